package app.di.account;

import app.account.contract.EmptyViewThree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanQrCodePresenterFactory implements Factory<EmptyViewThree> {

    /**
     * Returns the EmptyViewThree held by the module, after Preconditions.e.
     */
    public static EmptyViewThree provideScanQrCodePresenter(ScanQrCodeModule scanQrCodeModule) {
        return Preconditions.checkNotNullFromProvides(scanQrCodeModule.getPresenter());
    }
}
