package app.account.bind;

import com.ixlatix.mvp.presenter.BasePresenter;

import app.account.contract.SecurityStatusModel;
import app.account.contract.SecurityStatusView;

public class SecurityStatusPresenter extends BasePresenter<SecurityStatusModel, SecurityStatusView> {

    public SecurityStatusPresenter(SecurityStatusModel model, SecurityStatusView view) {
        super(model, view);
    }

    /**
     * This always returns false, so this presenter stays out of the event bus handling in
     * BasePresenter.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
}
