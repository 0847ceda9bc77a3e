package app.di3;

import app.account.contract.SecondAuthModel;
import com.ixlatix.mvp.model.SymbolSwitchModel;

public final class SymbolSwitchModule_ProvideModelFactory
{
  /**
   * The model passes through unchanged as SecondAuthModel; a null module throws
   * NullPointerException.
   */
  public static SecondAuthModel proxyProvideModel(SymbolSwitchModule module, SymbolSwitchModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
