/*
 * Calls the module's provideModel and passes the result through Dagger's checkNotNullFromProvides,
 * which throws NullPointerException if it is null.
 */
package app.di3;

import app.contract.AccountCheckModel;
import com.ixlatix.mvp.model.ResetPasswordModel;

public final class ResetPasswordModule_ProvideModelFactory
{
  public static AccountCheckModel proxyProvideModel(ResetPasswordModule module, ResetPasswordModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
