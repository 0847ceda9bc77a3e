/*
 * Returns the EmptyViewThree held by ScanQrCodeModule; checkNotNullFromProvides throws
 * NullPointerException if it is null.
 */
package app.di.account;

import app.account.contract.EmptyViewThree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanQrCodePresenterFactory {

    public static EmptyViewThree provideScanQrCodePresenter(ScanQrCodeModule scanQrCodeModule) {
        return Preconditions.checkNotNullFromProvides(scanQrCodeModule.getPresenter());
    }
}
