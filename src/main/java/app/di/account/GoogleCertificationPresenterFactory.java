/*
 * Returns the EmptyView stored in GoogleCertificationModule; if the module was built with null,
 * checkNotNullFromProvides throws NullPointerException.
 */
package app.di.account;

import app.account.contract.EmptyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleCertificationPresenterFactory {

    public static EmptyView provideGoogleCertificationPresenter(GoogleCertificationModule googleCertificationModule) {
        return Preconditions.checkNotNullFromProvides(googleCertificationModule.getPresenter());
    }
}
