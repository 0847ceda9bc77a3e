/*
 * Calls the module's provideModel, so the ResetPasswordCheckAccountModel comes back as a
 * VerificationCodeModel. Dagger's checkNotNullFromProvides throws NullPointerException if it is
 * null.
 */
package app.di3;

import app.contract.VerificationCodeModel;
import com.ixlatix.mvp.model.ResetPasswordCheckAccountModel;

public final class ResetPasswordCheckAccountModule_ProvideModelFactory
{
  public static VerificationCodeModel proxyProvideModel(ResetPasswordCheckAccountModule module, ResetPasswordCheckAccountModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
