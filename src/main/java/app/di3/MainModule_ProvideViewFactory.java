/*
 * Returns the module's view through provideView, and Dagger's check throws if that view is null.
 */
package app.di3;

import app.contract.MainTabView;

public final class MainModule_ProvideViewFactory
{
  public static MainTabView proxyProvideView(MainModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
