/*
 * Calls the module's provideModel and passes the result through Dagger's checkNotNullFromProvides,
 * which throws NullPointerException if it is null.
 */
package app.di3;

import app.contract.RegisterContractModel;
import com.ixlatix.mvp.model.RegisterModel;

public final class RegisterModule_ProvideModelFactory
{
  public static RegisterContractModel proxyProvideModel(RegisterModule module, RegisterModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
