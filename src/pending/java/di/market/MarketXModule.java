package di.market;

import com.ixlatix.mvp.model.market.MarketXModel;

import market.contract.MarketXModel2;
import market.contract.MarketXView;

/**
 * Keeps the view from the constructor. createModel returns the injected model unchanged.
 */
public class MarketXModule {

    private MarketXView view;

    public MarketXModule(MarketXView view) {
        this.view = view;
    }

    MarketXModel2 createModel(MarketXModel model) {
        return model;
    }

    MarketXView getView() {
        return view;
    }
}
