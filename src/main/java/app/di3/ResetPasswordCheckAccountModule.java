/*
 * Keeps the EmailInputView it is built with and returns the given ResetPasswordCheckAccountModel
 * unchanged, typed as the VerificationCodeModel contract. The factory classes reach the view
 * through getView and the model through provideModel.
 */
package app.di3;

import app.contract.EmailInputView;
import app.contract.VerificationCodeModel;
import com.ixlatix.mvp.model.ResetPasswordCheckAccountModel;

public class ResetPasswordCheckAccountModule
{
  private EmailInputView view;

  public ResetPasswordCheckAccountModule(EmailInputView view)
  {
    this.view = view;
  }

  EmailInputView getView()
  {
    return this.view;
  }

  VerificationCodeModel provideModel(ResetPasswordCheckAccountModel model)
  {
    return model;
  }
}
