/*
 * Keeps the CountryCodeView it is built with and returns the given ResetPasswordModel unchanged,
 * typed as the AccountCheckModel contract, for the factory classes.
 */
package app.di3;

import app.contract.AccountCheckModel;
import app.contract.CountryCodeView;
import com.ixlatix.mvp.model.ResetPasswordModel;

public class ResetPasswordModule
{
  private CountryCodeView view;

  public ResetPasswordModule(CountryCodeView view)
  {
    this.view = view;
  }

  AccountCheckModel provideModel(ResetPasswordModel model)
  {
    return model;
  }

  CountryCodeView getView()
  {
    return this.view;
  }
}
