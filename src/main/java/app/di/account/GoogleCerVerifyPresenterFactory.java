/*
 * Returns the VerificationCodeView held by GoogleCerVerifyModule; a null stored view makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package app.di.account;

import app.account.contract.VerificationCodeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleCerVerifyPresenterFactory {

    public static VerificationCodeView provideGoogleCerVerifyPresenter(GoogleCerVerifyModule googleCerVerifyModule) {
        return Preconditions.checkNotNullFromProvides(googleCerVerifyModule.getPresenter());
    }
}
