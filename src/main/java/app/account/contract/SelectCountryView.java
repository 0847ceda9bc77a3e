/*
 * View contract for choosing a country. It reads and sets a selected index, reports the country
 * count and a country code, and shows one CountryEntity.
 */
package app.account.contract;

import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.CountryEntity;

public abstract interface SelectCountryView extends IView
{
  public abstract void setSelectedIndex(int index);

  public abstract int getSelectedIndex();

  public abstract int getCountryCount();

  public abstract void showCountry(CountryEntity country);

  public abstract String getCountryCode();
}
