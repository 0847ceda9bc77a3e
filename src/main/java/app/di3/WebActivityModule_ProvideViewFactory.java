/*
 * Returns the module's stored view, and Dagger's check throws if that view is null.
 */
package app.di3;

import app.contract.StubView;

public final class WebActivityModule_ProvideViewFactory
{
  public static StubView proxyProvideView(WebActivityModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
