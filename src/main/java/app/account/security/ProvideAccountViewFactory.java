/*
 * Returns the AccountView held by AccountModule, and throws NullPointerException if that view is
 * null.
 */
package app.account.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountViewFactory {
  
  public static AccountView provideAccountView(AccountModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountView());
  }
}
