/*
 * Returns a GoogleCerVerifyModel typed as GoogleAuthActionModel by way of the module's bindModel,
 * and throws NullPointerException from checkNotNullFromProvides when that is null.
 */
package app.di.account;

import app.account.contract.GoogleAuthActionModel;

import com.ixlatix.mvp.model.account.GoogleCerVerifyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleCerVerifyModelFactory {

    public static GoogleAuthActionModel provideGoogleCerVerifyModel(GoogleCerVerifyModule googleCerVerifyModule, GoogleCerVerifyModel impl) {
        return Preconditions.checkNotNullFromProvides(googleCerVerifyModule.bindModel(impl));
    }
}
