package app.assets.module;

import app.mvp.asset.ContractAccountModel;
import app.mvp.asset.AssetListView;

import com.ixlatix.mvp.model.assets.FuturesAccountAssetsModel;

/**
 * Hands the futures account fragment to its presenter as the view, and its model as the contract.
 */
public class FuturesAccountAssetsModule {
    private final AssetListView view;

    public FuturesAccountAssetsModule(AssetListView view) {
        this.view = view;
    }

    ContractAccountModel provideContractAccountModel(FuturesAccountAssetsModel model) {
        return model;
    }

    AssetListView provideAssetListView() {
        return view;
    }
}
