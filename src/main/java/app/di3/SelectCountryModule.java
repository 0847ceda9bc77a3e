/*
 * Keeps the CountrySelectView it is built with and returns the given SelectCountryModel unchanged,
 * typed as the CountryModel contract, for the factory classes.
 */
package app.di3;

import app.contract.CountryModel;
import app.contract.CountrySelectView;
import com.ixlatix.mvp.model.SelectCountryModel;

public class SelectCountryModule
{
  private CountrySelectView view;

  public SelectCountryModule(CountrySelectView view)
  {
    this.view = view;
  }

  CountryModel provideModel(SelectCountryModel model)
  {
    return model;
  }

  CountrySelectView getView()
  {
    return this.view;
  }
}
