/*
 * Keeps the EmptyView supplied at construction, null or not, and returns GoogleCertificationModel
 * unchanged as the EmptyModel contract for its two provider factories.
 */
package app.di.account;

import app.account.contract.EmptyModel;
import app.account.contract.EmptyView;

import com.ixlatix.mvp.model.account.GoogleCertificationModel;

public class GoogleCertificationModule {

    private EmptyView presenter;

    public GoogleCertificationModule(EmptyView presenter) {
        this.presenter = presenter;
    }

    EmptyModel bindModel(GoogleCertificationModel model) {
        return model;
    }


    EmptyView getPresenter() {
        return presenter;
    }

}
