/*
 * Keeps the PasswordView it is built with and returns the given ResetPwdNextStepModel unchanged,
 * typed as the ResetPwdModel contract, for the factory classes.
 */
package app.di3;

import app.contract.PasswordView;
import app.contract.ResetPwdModel;
import com.ixlatix.mvp.model.ResetPwdNextStepModel;

public class ResetPwdNextStepModule
{
  private PasswordView view;

  public ResetPwdNextStepModule(PasswordView view)
  {
    this.view = view;
  }

  ResetPwdModel provideModel(ResetPwdNextStepModel model)
  {
    return model;
  }

  PasswordView getView()
  {
    return this.view;
  }
}
