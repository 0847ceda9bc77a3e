package app.di3;

import app.contract.CountryModel;
import app.account.contract.SelectCountryView;
import com.ixlatix.mvp.model.SelectCountryModel;

/**
 * The view is set only in the constructor; provideModel returns its argument unchanged.
 */
public class SelectCountryModule
{
  private SelectCountryView view;

  public SelectCountryModule(SelectCountryView view)
  {
    this.view = view;
  }

  CountryModel provideModel(SelectCountryModel model)
  {
    return model;
  }

  SelectCountryView getView()
  {
    return this.view;
  }
}
