/*
 * Keeps the ProgressView passed to its constructor, without a null check, and returns
 * ScanQrLoginAuthorizeModel unchanged as QrLoginModel for the two provider factories beside it.
 */
package app.di.account;

import app.account.contract.ProgressView;
import app.account.contract.QrLoginModel;

import com.ixlatix.mvp.model.account.ScanQrLoginAuthorizeModel;

public class ScanQrLoginAuthorizeModule {

    private ProgressView presenter;

    public ScanQrLoginAuthorizeModule(ProgressView presenter) {
        this.presenter = presenter;
    }

    QrLoginModel bindModel(ScanQrLoginAuthorizeModel model) {
        return model;
    }


    ProgressView getPresenter() {
        return presenter;
    }

}
