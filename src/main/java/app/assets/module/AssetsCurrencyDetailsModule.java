package app.assets.module;

import app.mvp.asset.ContractAssetModel;
import app.mvp.asset.CurrencyInfoView;

import com.ixlatix.mvp.model.assets.AssetsCurrencyDetailsModel;

/**
 * Hands the currency details fragment to its presenter as the view, and its model as the contract.
 */
public class AssetsCurrencyDetailsModule {
    private final CurrencyInfoView view;

    public AssetsCurrencyDetailsModule(CurrencyInfoView view) {
        this.view = view;
    }

    ContractAssetModel provideContractAssetModel(AssetsCurrencyDetailsModel model) {
        return model;
    }

    CurrencyInfoView provideCurrencyInfoView() {
        return view;
    }
}
