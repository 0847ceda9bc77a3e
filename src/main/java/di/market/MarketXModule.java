/*
 * Holds the MarketXView from the constructor for getView, and createModel returns the injected
 * MarketXModel unchanged as IMarketXModel.
 */
package di.market;

import com.ixlatix.mvp.model.market.MarketXModel;

import contract.IMarketXModel;
import contract.MarketXView;

public class MarketXModule {

    private MarketXView view;

    public MarketXModule(MarketXView view) {
        this.view = view;
    }

    IMarketXModel createModel(MarketXModel model) {
        return model;
    }

    MarketXView getView() {
        return view;
    }
}
