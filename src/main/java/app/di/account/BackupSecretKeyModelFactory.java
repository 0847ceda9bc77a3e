/*
 * Exposes a BackupSecretKeyModel as GoogleAuthInfoModel by passing it through the module's
 * bindModel, then requires the result to be non-null before returning it.
 */
package app.di.account;

import app.account.contract.GoogleAuthInfoModel;

import com.ixlatix.mvp.model.account.BackupSecretKeyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackupSecretKeyModelFactory {

    public static GoogleAuthInfoModel provideBackupSecretKeyModel(BackupSecretKeyModule backupSecretKeyModule, BackupSecretKeyModel impl) {
        return Preconditions.checkNotNullFromProvides(backupSecretKeyModule.bindModel(impl));
    }
}
