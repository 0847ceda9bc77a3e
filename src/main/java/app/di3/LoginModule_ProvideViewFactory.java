/*
 * Returns the module's stored view, and Dagger's check throws if that view is null.
 */
package app.di3;

import app.contract.LoginView;

public final class LoginModule_ProvideViewFactory
{
  public static LoginView proxyProvideView(LoginModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
