/*
 * Returns the module's stored view, and Dagger's check throws if that view is null.
 */
package app.di3;

import app.contract.RegisterView;

public final class RegisterModule_ProvideViewFactory
{
  public static RegisterView proxyProvideView(RegisterModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
