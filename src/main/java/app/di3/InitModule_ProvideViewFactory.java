/*
 * Returns the module's stored view, and Dagger's check throws if that view is null.
 */
package app.di3;

import app.contract.HomeFunctionView;

public final class InitModule_ProvideViewFactory
{
  public static HomeFunctionView proxyProvideView(InitModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
