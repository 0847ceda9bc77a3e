/*
 * Stores a SpotTradeView at construction and, through package-private methods for the providers
 * here, returns it and upcasts a SpotModel to SpotTradeApi.
 */
package app.di4;

import app.mvp.contract.SpotTradeApi;
import app.mvp.contract.SpotTradeView;

import com.ixlatix.mvp.model.transaction.SpotModel;

public class SpotModule {
    private SpotTradeView view;

    public SpotModule(SpotTradeView view) {
        this.view = view;
    }

    SpotTradeApi bindModel(SpotModel model){
        return model;
    }

    SpotTradeView getView(){
        return view;
    }

}
