/*
 * Returns the module's stored view, and Dagger's checkNotNullFromProvides throws if that view is
 * null.
 */
package app.di3;

import app.contract.PasswordView;

public final class ResetPwdNextStepModule_ProvideViewFactory
{
  public static PasswordView proxyProvideView(ResetPwdNextStepModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
