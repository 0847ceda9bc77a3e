/*
 * Passes a GoogleCertificationModel through the module's bindModel to expose it as EmptyModel,
 * throwing NullPointerException from checkNotNullFromProvides if the result is null.
 */
package app.di.account;

import app.account.contract.EmptyModel;

import com.ixlatix.mvp.model.account.GoogleCertificationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleCertificationModelFactory {

    public static EmptyModel provideGoogleCertificationModel(GoogleCertificationModule googleCertificationModule, GoogleCertificationModel impl) {
        return Preconditions.checkNotNullFromProvides(googleCertificationModule.bindModel(impl));
    }
}
