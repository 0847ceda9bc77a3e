package app.account.security;

/**
 * Keeps the view given at construction and exposes the concrete model as ChangePasswordContractModel.
 */
public class AccountVerifyModule {

    private AccountVerifyView accountView;

    public AccountVerifyModule(AccountVerifyView view) {
        this.accountView = view;
    }

    ChangePasswordContractModel bindAccountModel(ChangePasswordModel accountModel) {
        return accountModel;
    }

    AccountVerifyView getAccountView() {
        return accountView;
    }
}
