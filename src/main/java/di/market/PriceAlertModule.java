package di.market;

import com.ixlatix.mvp.model.market.PriceAlertModel;

import contract.IPriceAlertModel;
import contract.PriceAlertView;

/**
 * Keeps the view from the constructor. createModel returns the injected model as IPriceAlertModel.
 */
public class PriceAlertModule {

    private PriceAlertView view;

    public PriceAlertModule(PriceAlertView view) {
        this.view = view;
    }

    IPriceAlertModel createModel(PriceAlertModel model) {
        return model;
    }

    PriceAlertView getView() {
        return view;
    }
}
