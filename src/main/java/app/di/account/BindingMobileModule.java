/*
 * Stores the SelectCountryView given to the constructor, without a null check, and returns
 * BindingMobileModel unchanged as the AccountBindModel contract for the factories beside it.
 */
package app.di.account;

import app.account.contract.AccountBindModel;
import app.account.contract.SelectCountryView;

import com.ixlatix.mvp.model.account.BindingMobileModel;

public class BindingMobileModule {

    private SelectCountryView presenter;

    public BindingMobileModule(SelectCountryView presenter) {
        this.presenter = presenter;
    }

    AccountBindModel bindModel(BindingMobileModel model) {
        return model;
    }


    SelectCountryView getPresenter() {
        return presenter;
    }

}
