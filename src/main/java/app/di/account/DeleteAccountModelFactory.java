package app.di.account;

import app.account.contract.DeleteAccountContractModel;

import com.ixlatix.mvp.model.account.DeleteAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountModelFactory {

    /**
     * Exposes the given DeleteAccountModel as DeleteAccountContractModel through the module's bindModel,
     * then Preconditions.e.
     */
    public static DeleteAccountContractModel provideDeleteAccountModel(DeleteAccountModule deleteAccountModule, DeleteAccountModel impl) {
        return Preconditions.checkNotNullFromProvides(deleteAccountModule.bindModel(impl));
    }
}
