/*
 * Returns the module's stored view, and Dagger's check throws if that view is null.
 */
package app.di3;

import app.contract.MarketView;

public final class SymbolSwitchModule_ProvideViewFactory
{
  public static MarketView proxyProvideView(SymbolSwitchModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
