/*
 * Returns AccountModule's AccountModel for the given implementation, and throws
 * NullPointerException if the module returns null.
 */
package app.account.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountModelFactory {
  
  public static AccountModel provideAccountModel(AccountModule module, AccountModelImpl model) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountModel(model));
  }
}
