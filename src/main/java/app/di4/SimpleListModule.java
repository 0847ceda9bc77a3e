/*
 * Keeps the ExtraMarketView passed to its constructor and, through package-private methods for the
 * static providers here, returns it and upcasts a SimpleListModel to MarketView.
 */
package app.di4;

import app.mvp.contract.ExtraMarketView;
import app.mvp.contract.MarketView;

import com.ixlatix.mvp.model.transaction.SimpleListModel;

public class SimpleListModule {
    private ExtraMarketView view;

    public SimpleListModule(ExtraMarketView view) {
        this.view = view;
    }

    MarketView bindModel(SimpleListModel model){
        return model;
    }

    ExtraMarketView getView(){
        return view;
    }

}
