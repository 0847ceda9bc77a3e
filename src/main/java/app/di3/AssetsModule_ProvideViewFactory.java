/*
 * Returns the module's stored view, and Dagger's check throws if that view is null.
 */
package app.di3;

import app.contract.EmptyView;

public final class AssetsModule_ProvideViewFactory
{
  public static EmptyView proxyProvideView(AssetsModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
