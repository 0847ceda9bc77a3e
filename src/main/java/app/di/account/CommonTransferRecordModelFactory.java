/*
 * Upcasts a CommonTransferRecordModel to TransferHistoryModel via the module's bindModel;
 * checkNotNullFromProvides throws NullPointerException if that returns null, so a null impl fails
 * here.
 */
package app.di.account;

import app.account.contract.TransferHistoryModel;

import com.ixlatix.mvp.model.account.CommonTransferRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonTransferRecordModelFactory {

    public static TransferHistoryModel provideCommonTransferRecordModel(CommonTransferRecordModule commonTransferRecordModule, CommonTransferRecordModel impl) {
        return Preconditions.checkNotNullFromProvides(commonTransferRecordModule.bindModel(impl));
    }
}
