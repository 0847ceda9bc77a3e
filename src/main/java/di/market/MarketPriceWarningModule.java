package di.market;

import com.ixlatix.mvp.model.market.MarketPriceWarningModel;

import contract.IMarketPriceWarningModel;
import contract.MarketPriceWarningView;

/**
 * Keeps the view from the constructor. createModel returns the injected model under the
 * IMarketPriceWarningModel contract type.
 */
public class MarketPriceWarningModule {

    private MarketPriceWarningView view;

    public MarketPriceWarningModule(MarketPriceWarningView view) {
        this.view = view;
    }

    IMarketPriceWarningModel createModel(MarketPriceWarningModel model) {
        return model;
    }

    MarketPriceWarningView getView() {
        return view;
    }
}
