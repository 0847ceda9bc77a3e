package di.market;

import com.ixlatix.mvp.model.market.PriceAlertModel;

import market.contract.PriceAlertModel2;
import market.contract.PriceAlertView;

/**
 * Keeps the view from the constructor. createModel returns the injected model as PriceAlertModel2.
 */
public class PriceAlertModule {

    private PriceAlertView view;

    public PriceAlertModule(PriceAlertView view) {
        this.view = view;
    }

    PriceAlertModel2 createModel(PriceAlertModel model) {
        return model;
    }

    PriceAlertView getView() {
        return view;
    }
}
