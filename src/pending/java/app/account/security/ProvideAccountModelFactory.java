package app.account.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountModelFactory implements Factory<AccountModel> {
  
  public static AccountModel provideAccountModel(AccountModule module, AccountModelImpl model) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountModel(model));
  }
}
