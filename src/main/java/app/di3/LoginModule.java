/*
 * Keeps the LoginView it is built with and returns the given LoginModel unchanged, typed as the
 * LoginContractModel contract.
 */
package app.di3;

import app.contract.LoginContractModel;
import app.contract.LoginView;
import com.ixlatix.mvp.model.LoginModel;

public class LoginModule
{
  private LoginView view;

  public LoginModule(LoginView view)
  {
    this.view = view;
  }

  LoginContractModel provideModel(LoginModel model)
  {
    return model;
  }

  LoginView getView()
  {
    return this.view;
  }
}
