/*
 * Supplies the change-password model for injection by passing it through the module's binding and
 * rejecting a null result.
 */
package app.account.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModelFactory {
  public static ChangePasswordContractModel provideAccountModel(AccountVerifyModule module,
      ChangePasswordModel accountModel) {
    return Preconditions.checkNotNullFromProvides(module.bindAccountModel(accountModel));
  }
}
