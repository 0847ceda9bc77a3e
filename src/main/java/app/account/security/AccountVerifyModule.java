package app.account.security;

/**
 * Keeps the view given at construction and exposes the concrete model as AccountModel2.
 */
public class AccountVerifyModule {

    private AccountVerifyView accountView;

    public AccountVerifyModule(AccountVerifyView view) {
        this.accountView = view;
    }

    AccountModel2 bindAccountModel(AccountModelImpl2 accountModel) {
        return accountModel;
    }

    AccountVerifyView getAccountView() {
        return accountView;
    }
}
