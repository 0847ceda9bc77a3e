package app.di.account;

import app.account.contract.DeleteAccountModel2;

import com.ixlatix.mvp.model.account.DeleteAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountModelFactory {

    /**
     * Exposes the given DeleteAccountModel as DeleteAccountModel2 through the module's bindModel,
     * then Preconditions.e.
     */
    public static DeleteAccountModel2 provideDeleteAccountModel(DeleteAccountModule deleteAccountModule, DeleteAccountModel impl) {
        return Preconditions.checkNotNullFromProvides(deleteAccountModule.bindModel(impl));
    }
}
