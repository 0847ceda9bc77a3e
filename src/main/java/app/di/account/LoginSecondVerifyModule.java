package app.di.account;

import app.account.contract.SecondAuthView;
import app.account.contract.SecondAuthModel;

import com.ixlatix.mvp.model.account.LoginSecondVerifyModel;

/**
 * Supplies the SecondAuthView fixed at construction and binds LoginSecondVerifyModel to the
 * SecondAuthModel contract.
 */
public class LoginSecondVerifyModule {

    private SecondAuthView presenter;

    public LoginSecondVerifyModule(SecondAuthView presenter) {
        this.presenter = presenter;
    }

    SecondAuthModel bindModel(LoginSecondVerifyModel model) {
        return model;
    }


    SecondAuthView getPresenter() {
        return presenter;
    }

}
