/*
 * Calls the module's provideModel and passes the result through Dagger's checkNotNullFromProvides,
 * which throws NullPointerException if it is null.
 */
package app.di3;

import app.contract.ResetPwdModel;
import com.ixlatix.mvp.model.ResetPwdNextStepModel;

public final class ResetPwdNextStepModule_ProvideModelFactory
{
  public static ResetPwdModel proxyProvideModel(ResetPwdNextStepModule module, ResetPwdNextStepModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
