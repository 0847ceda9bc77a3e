/*
 * Returns the ImageTextView stored in the module; checkNotNullFromProvides throws
 * NullPointerException when the module was constructed with null.
 */
package app.di.account;

import app.account.contract.ImageTextView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackupSecretKeyPresenterFactory {

    public static ImageTextView provideBackupSecretKeyPresenter(BackupSecretKeyModule backupSecretKeyModule) {
        return Preconditions.checkNotNullFromProvides(backupSecretKeyModule.getPresenter());
    }
}
