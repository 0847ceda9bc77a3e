/*
 * Upcasts a ScanQrLoginAuthorizeModel to QrLoginModel through the module's bindModel, and
 * checkNotNullFromProvides throws NullPointerException if the result is null.
 */
package app.di.account;

import app.account.contract.QrLoginModel;

import com.ixlatix.mvp.model.account.ScanQrLoginAuthorizeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanQrLoginAuthorizeModelFactory {

    public static QrLoginModel provideScanQrLoginAuthorizeModel(ScanQrLoginAuthorizeModule scanQrLoginAuthorizeModule, ScanQrLoginAuthorizeModel impl) {
        return Preconditions.checkNotNullFromProvides(scanQrLoginAuthorizeModule.bindModel(impl));
    }
}
