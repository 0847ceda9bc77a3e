/*
 * Returns the ProgressView stored in ScanQrLoginAuthorizeModule; a module constructed with null
 * makes checkNotNullFromProvides throw NullPointerException.
 */
package app.di.account;

import app.account.contract.ProgressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanQrLoginAuthorizePresenterFactory {

    public static ProgressView provideScanQrLoginAuthorizePresenter(ScanQrLoginAuthorizeModule scanQrLoginAuthorizeModule) {
        return Preconditions.checkNotNullFromProvides(scanQrLoginAuthorizeModule.getPresenter());
    }
}
