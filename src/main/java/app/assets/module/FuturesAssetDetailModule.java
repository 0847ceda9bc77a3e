package app.assets.module;

import app.mvp.asset.FuturesPositionModel;
import app.mvp.asset.FuturesPositionView;

import com.ixlatix.mvp.model.assets.FuturesAssetDetailModel;

/**
 * Hands the futures asset detail screen to its presenter as the view, and its model as the contract.
 */
public class FuturesAssetDetailModule {
    private final FuturesPositionView view;

    public FuturesAssetDetailModule(FuturesPositionView view) {
        this.view = view;
    }

    FuturesPositionModel provideFuturesPositionModel(FuturesAssetDetailModel model) {
        return model;
    }

    FuturesPositionView provideFuturesPositionView() {
        return view;
    }
}
