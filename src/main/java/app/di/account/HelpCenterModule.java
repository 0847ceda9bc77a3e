/*
 * Holds the EmptyViewTwo from its constructor without a null check and returns HelpCenterModel
 * unchanged as the EmptyModelTwo contract for the provider factories.
 */
package app.di.account;

import app.account.contract.EmptyModelTwo;
import app.account.contract.EmptyViewTwo;

import com.ixlatix.mvp.model.account.HelpCenterModel;

public class HelpCenterModule {

    private EmptyViewTwo presenter;

    public HelpCenterModule(EmptyViewTwo presenter) {
        this.presenter = presenter;
    }

    EmptyModelTwo bindModel(HelpCenterModel model) {
        return model;
    }


    EmptyViewTwo getPresenter() {
        return presenter;
    }

}
