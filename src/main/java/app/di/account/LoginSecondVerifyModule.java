package app.di.account;

import app.account.contract.CountdownView2;
import app.account.contract.SecondAuthModel;

import com.ixlatix.mvp.model.account.LoginSecondVerifyModel;

/**
 * Supplies the CountdownView2 fixed at construction and binds LoginSecondVerifyModel to the
 * SecondAuthModel contract.
 */
public class LoginSecondVerifyModule {

    private CountdownView2 presenter;

    public LoginSecondVerifyModule(CountdownView2 presenter) {
        this.presenter = presenter;
    }

    SecondAuthModel bindModel(LoginSecondVerifyModel model) {
        return model;
    }


    CountdownView2 getPresenter() {
        return presenter;
    }

}
