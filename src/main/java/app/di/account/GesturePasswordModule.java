/*
 * Holds the GestureLockView passed at construction, without checking it for null, and returns
 * GesturePasswordModel unchanged as PlaceholderModelTwo for the provider factories.
 */
package app.di.account;

import app.account.contract.GestureLockView;
import app.account.contract.PlaceholderModelTwo;

import com.ixlatix.mvp.model.account.GesturePasswordModel;

public class GesturePasswordModule {

    private GestureLockView presenter;

    public GesturePasswordModule(GestureLockView presenter) {
        this.presenter = presenter;
    }

    PlaceholderModelTwo bindModel(GesturePasswordModel model) {
        return model;
    }


    GestureLockView getPresenter() {
        return presenter;
    }

}
