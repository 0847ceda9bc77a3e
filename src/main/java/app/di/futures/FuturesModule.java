/*
 * Holds the FuturesTradeView passed in and returns it on request. It also returns a FuturesModel
 * unchanged as a FuturesContractModel for this package's factories.
 */
package app.di.futures;

import app.futures.mvp.FuturesContractModel;
import app.futures.mvp.FuturesTradeView;

import com.ixlatix.mvp.model.futures.FuturesModel;

public class FuturesModule {
    private FuturesTradeView view;
    public FuturesModule(FuturesTradeView view) {
        this.view = view;
    }

    FuturesContractModel provideFuturesModel(FuturesModel model) {
        return model;
    }
    FuturesTradeView provideFuturesView() {
        return view;
    }
}
