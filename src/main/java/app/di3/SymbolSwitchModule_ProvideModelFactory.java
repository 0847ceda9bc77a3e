package app.di3;

import app.contract.StubModel;
import com.ixlatix.mvp.model.SymbolSwitchModel;

public final class SymbolSwitchModule_ProvideModelFactory
{
  /**
   * The model passes through unchanged as StubModel; a null module throws
   * NullPointerException.
   */
  public static StubModel proxyProvideModel(SymbolSwitchModule module, SymbolSwitchModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
