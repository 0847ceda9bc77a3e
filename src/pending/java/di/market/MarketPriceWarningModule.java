package di.market;

import com.ixlatix.mvp.model.market.MarketPriceWarningModel;

import market.contract.MarketPriceWarningModel2;
import market.contract.MarketPriceWarningView;

/**
 * Keeps the view from the constructor. createModel returns the injected model under the
 * MarketPriceWarningModel2 contract type.
 */
public class MarketPriceWarningModule {

    private MarketPriceWarningView view;

    public MarketPriceWarningModule(MarketPriceWarningView view) {
        this.view = view;
    }

    MarketPriceWarningModel2 createModel(MarketPriceWarningModel model) {
        return model;
    }

    MarketPriceWarningView getView() {
        return view;
    }
}
