/*
 * Calls the module's provideModel and passes the result through Dagger's checkNotNullFromProvides,
 * which throws if it is null.
 */
package app.di3;

import app.contract.LoginContractModel;
import com.ixlatix.mvp.model.LoginModel;

public final class LoginModule_ProvideModelFactory
{
  public static LoginContractModel proxyProvideModel(LoginModule module, LoginModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
