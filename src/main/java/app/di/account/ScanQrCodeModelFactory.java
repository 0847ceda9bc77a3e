/*
 * Passes a ScanQRCodeModel through the module's bindModel and returns it as EmptyModelThree,
 * throwing NullPointerException if the result is null.
 */
package app.di.account;

import app.account.contract.EmptyModelThree;

import com.ixlatix.mvp.model.account.ScanQRCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanQrCodeModelFactory {

    public static EmptyModelThree provideScanQrCodeModel(ScanQrCodeModule scanQrCodeModule, ScanQRCodeModel impl) {
        return Preconditions.checkNotNullFromProvides(scanQrCodeModule.bindModel(impl));
    }
}
