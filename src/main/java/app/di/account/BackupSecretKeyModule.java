/*
 * Keeps the ImageTextView supplied at construction without checking it for null, and returns
 * BackupSecretKeyModel unchanged as the GoogleAuthInfoModel contract for the provider factories.
 */
package app.di.account;

import app.account.contract.GoogleAuthInfoModel;
import app.account.contract.ImageTextView;

import com.ixlatix.mvp.model.account.BackupSecretKeyModel;

public class BackupSecretKeyModule {

    private ImageTextView presenter;

    public BackupSecretKeyModule(ImageTextView presenter) {
        this.presenter = presenter;
    }

    GoogleAuthInfoModel bindModel(BackupSecretKeyModel model) {
        return model;
    }


    ImageTextView getPresenter() {
        return presenter;
    }

}
