/*
 * Hands back the RecyclerListView held by the module; a module built with null makes
 * checkNotNullFromProvides throw NullPointerException at provision time.
 */
package app.di.account;

import app.account.contract.RecyclerListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonTransferRecordPresenterFactory {

    public static RecyclerListView provideCommonTransferRecordPresenter(CommonTransferRecordModule commonTransferRecordModule) {
        return Preconditions.checkNotNullFromProvides(commonTransferRecordModule.getPresenter());
    }
}
