/*
 * Calls the module's provideModel, and Dagger's checkNotNullFromProvides throws if the model it
 * returns is null.
 */
package app.di3;

import app.contract.EmptyModel;
import com.ixlatix.mvp.model.InitModel;

public final class InitModule_ProvideModelFactory
{
  public static EmptyModel proxyProvideModel(InitModule module, InitModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
