/*
 * Supplies the view held by the module for injection, and throws if the module returns null.
 */
package app.account.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountViewFactory {
  public static AccountVerifyView provideAccountView(AccountVerifyModule module) {
    return Preconditions.checkNotNullFromProvides(module.getAccountView());
  }
}
