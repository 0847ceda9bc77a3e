/*
 * Presenter that only passes its model and view to the base class and returns false from
 * isEventBusEnabled, which opts out of the base event-bus setting.
 */
package app.account.bind;

import com.ixlatix.mvp.presenter.BasePresenter;

import app.account.contract.EmptyModelTwo;
import app.account.contract.EmptyViewTwo;

public class SecurityStatusPresenter extends BasePresenter<EmptyModelTwo, EmptyViewTwo> {

    public SecurityStatusPresenter(EmptyModelTwo model, EmptyViewTwo view) {
        super(model, view);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
}
