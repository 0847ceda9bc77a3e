/*
 * Stores the EmptyViewThree given at construction, accepting null, and returns ScanQRCodeModel
 * unchanged as the EmptyModelThree contract for the provider factories.
 */
package app.di.account;

import app.account.contract.EmptyModelThree;
import app.account.contract.EmptyViewThree;

import com.ixlatix.mvp.model.account.ScanQRCodeModel;

public class ScanQrCodeModule {

    private EmptyViewThree presenter;

    public ScanQrCodeModule(EmptyViewThree presenter) {
        this.presenter = presenter;
    }

    EmptyModelThree bindModel(ScanQRCodeModel model) {
        return model;
    }


    EmptyViewThree getPresenter() {
        return presenter;
    }

}
