/*
 * Stores the FuturesOrderView given at construction and hands it out. It also passes a
 * FuturesKLineModel through unchanged as a FuturesOrderModel.
 */
package app.di.futures;

import app.futures.mvp.FuturesOrderModel;
import app.futures.mvp.FuturesOrderView;

import com.ixlatix.mvp.model.futures.FuturesKLineModel;

public class FuturesKLineModule {
    private FuturesOrderView view;
    public FuturesKLineModule(FuturesOrderView view) {
        this.view = view;
    }

    FuturesOrderModel provideKLineModel(FuturesKLineModel model) {
        return model;
    }
    FuturesOrderView provideKLineView() {
        return view;
    }
}
