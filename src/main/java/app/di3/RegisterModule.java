/*
 * Keeps the RegisterView it is built with and returns the given RegisterModel unchanged, typed as
 * the RegisterContractModel contract, for the factory classes.
 */
package app.di3;

import app.contract.RegisterContractModel;
import app.contract.RegisterView;
import com.ixlatix.mvp.model.RegisterModel;

public class RegisterModule
{
  private RegisterView view;

  public RegisterModule(RegisterView view)
  {
    this.view = view;
  }

  RegisterContractModel provideModel(RegisterModel model)
  {
    return model;
  }

  RegisterView getView()
  {
    return this.view;
  }
}
