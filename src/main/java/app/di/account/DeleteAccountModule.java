package app.di.account;

import app.account.contract.DeleteAccountModel2;
import app.account.contract.DeleteAccountView;

import com.ixlatix.mvp.model.account.DeleteAccountModel;

/**
 * Supplies the DeleteAccountView fixed at construction and binds DeleteAccountModel to the
 * DeleteAccountModel2 contract.
 */
public class DeleteAccountModule {

    private DeleteAccountView presenter;

    public DeleteAccountModule(DeleteAccountView presenter) {
        this.presenter = presenter;
    }

    DeleteAccountModel2 bindModel(DeleteAccountModel model) {
        return model;
    }


    DeleteAccountView getPresenter() {
        return presenter;
    }

}
