package modules;

import app.mvp.asset.SpotPnlModel;
import app.mvp.asset.SpotPnlView;

import com.ixlatix.mvp.model.assets.SpotPnlAnalysisModel;

/**
 * Hands the spot PnL analysis screen to its presenter as the view, and its model as the contract.
 */
public class FuturesAssetsModule {
    private final SpotPnlView view;

    public FuturesAssetsModule(SpotPnlView view) {
        this.view = view;
    }

    SpotPnlModel provideAccountAssets(SpotPnlAnalysisModel model) {
        return model;
    }

    SpotPnlView provideAccountList() {
        return view;
    }
}
