package di.market;

import com.ixlatix.mvp.model.market.PriceAlertAddModel;

import contract.IPriceAlertAddModel;
import contract.PriceAlertAddView;

/**
 * Keeps the view from the constructor. createModel returns the injected model under the
 * IPriceAlertAddModel type.
 */
public class PriceAlertAddModule {

    private PriceAlertAddView view;

    public PriceAlertAddModule(PriceAlertAddView view) {
        this.view = view;
    }

    IPriceAlertAddModel createModel(PriceAlertAddModel model) {
        return model;
    }

    PriceAlertAddView getView() {
        return view;
    }
}
