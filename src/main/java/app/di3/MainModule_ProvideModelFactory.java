/*
 * Calls the module's provideModel, and Dagger's checkNotNullFromProvides throws if the model it
 * returns is null.
 */
package app.di3;

import app.contract.HomeDataModel;
import com.ixlatix.mvp.model.MainModel;

public final class MainModule_ProvideModelFactory
{
  public static HomeDataModel proxyProvideModel(MainModule module, MainModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
