/*
 * Supplies a FuturesPositionView and a FuturesStopOrderModel through package-private methods. The
 * view is final, so the one given at construction is the only one this module ever returns.
 */
package app.di.futures;

import app.futures.mvp.FuturesPositionView;
import app.futures.mvp.FuturesStopOrderModel;

import com.ixlatix.mvp.model.futures.FuturesStopLossListAcModel;

public class FuturesStopLossListModule {
    private final FuturesPositionView view;
    public FuturesStopLossListModule(FuturesPositionView view) {
        this.view = view;
    }

    FuturesStopOrderModel provideStopLossModel(FuturesStopLossListAcModel model) {
        return model;
    }
    FuturesPositionView provideStopLossView() {
        return view;
    }
}
