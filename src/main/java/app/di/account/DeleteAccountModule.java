package app.di.account;

import app.account.contract.DeleteAccountContractModel;
import app.account.contract.DeleteAccountView;

import com.ixlatix.mvp.model.account.DeleteAccountModel;

/**
 * Supplies the DeleteAccountView fixed at construction and binds DeleteAccountModel to the
 * DeleteAccountContractModel contract.
 */
public class DeleteAccountModule {

    private DeleteAccountView presenter;

    public DeleteAccountModule(DeleteAccountView presenter) {
        this.presenter = presenter;
    }

    DeleteAccountContractModel bindModel(DeleteAccountModel model) {
        return model;
    }


    DeleteAccountView getPresenter() {
        return presenter;
    }

}
