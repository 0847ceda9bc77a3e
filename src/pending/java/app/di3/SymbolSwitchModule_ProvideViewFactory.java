package app.di3;

import app.account.contract.CountdownView2;

public final class SymbolSwitchModule_ProvideViewFactory
{
  /**
   * The module must be non-null, because getView is called on it directly.
   */
  public static CountdownView2 proxyProvideView(SymbolSwitchModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
