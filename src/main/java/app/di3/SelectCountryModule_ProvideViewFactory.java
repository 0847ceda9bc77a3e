/*
 * Returns the module's stored view, and Dagger's checkNotNullFromProvides throws if that view is
 * null.
 */
package app.di3;

import app.contract.CountrySelectView;

public final class SelectCountryModule_ProvideViewFactory
{
  public static CountrySelectView proxyProvideView(SelectCountryModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
