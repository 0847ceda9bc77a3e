/*
 * Returns the module's stored view, and Dagger's checkNotNullFromProvides throws if that view is
 * null.
 */
package app.di3;

import app.contract.EmailInputView;

public final class ResetPasswordCheckAccountModule_ProvideViewFactory
{
  public static EmailInputView proxyProvideView(ResetPasswordCheckAccountModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
