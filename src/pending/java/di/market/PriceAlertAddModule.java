package di.market;

import com.ixlatix.mvp.model.market.PriceAlertAddModel;

import market.contract.PriceAlertAddModel2;
import market.contract.PriceAlertAddView;

/**
 * Keeps the view from the constructor. createModel returns the injected model under the
 * PriceAlertAddModel2 type.
 */
public class PriceAlertAddModule {

    private PriceAlertAddView view;

    public PriceAlertAddModule(PriceAlertAddView view) {
        this.view = view;
    }

    PriceAlertAddModel2 createModel(PriceAlertAddModel model) {
        return model;
    }

    PriceAlertAddView getView() {
        return view;
    }
}
