/*
 * Stores the VerificationCodeView given to the constructor, accepting null, and returns
 * GoogleCerVerifyModel unchanged as the GoogleAuthActionModel contract read by the provider
 * factories.
 */
package app.di.account;

import app.account.contract.GoogleAuthActionModel;
import app.account.contract.VerificationCodeView;

import com.ixlatix.mvp.model.account.GoogleCerVerifyModel;

public class GoogleCerVerifyModule {

    private VerificationCodeView presenter;

    public GoogleCerVerifyModule(VerificationCodeView presenter) {
        this.presenter = presenter;
    }

    GoogleAuthActionModel bindModel(GoogleCerVerifyModel model) {
        return model;
    }


    VerificationCodeView getPresenter() {
        return presenter;
    }

}
