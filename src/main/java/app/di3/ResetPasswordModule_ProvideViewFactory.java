/*
 * Returns the module's stored view, and Dagger's checkNotNullFromProvides throws if that view is
 * null.
 */
package app.di3;

import app.contract.CountryCodeView;

public final class ResetPasswordModule_ProvideViewFactory
{
  public static CountryCodeView proxyProvideView(ResetPasswordModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
