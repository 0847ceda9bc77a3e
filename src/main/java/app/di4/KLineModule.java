/*
 * Keeps the market-detail view given at construction and, through package-private methods for the
 * static providers here, returns it and upcasts a KLineModel to MarketDataApi.
 */
package app.di4;

import app.mvp.contract.MarketDataApi;
import app.mvp.contract.MarketDetailView;

import com.ixlatix.mvp.model.transaction.KLineModel;

public class KLineModule {
    private MarketDetailView view;

    public KLineModule(MarketDetailView view) {
        this.view = view;
    }

    MarketDataApi bindModel(KLineModel model){
        return model;
    }

    MarketDetailView getView(){
        return view;
    }

}
