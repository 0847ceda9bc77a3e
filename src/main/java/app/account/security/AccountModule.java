/*
 * Supplies the view it was built with, and exposes AccountModelImpl as AccountModel for the
 * provider factories.
 */
package app.account.security;

public class AccountModule {
  private AccountView view;

  public AccountModule(AccountView view) {
    this.view = view;
  }

  AccountView provideAccountView() {
    return this.view;
  }

  AccountModel provideAccountModel(AccountModelImpl model) {
    return model;
  }

}
