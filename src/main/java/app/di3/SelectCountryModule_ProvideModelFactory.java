/*
 * Calls the module's provideModel and passes the result through Dagger's checkNotNullFromProvides,
 * which throws NullPointerException if it is null.
 */
package app.di3;

import app.contract.CountryModel;
import com.ixlatix.mvp.model.SelectCountryModel;

public final class SelectCountryModule_ProvideModelFactory
{
  public static CountryModel proxyProvideModel(SelectCountryModule module, SelectCountryModel model)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(model));
  }
}
