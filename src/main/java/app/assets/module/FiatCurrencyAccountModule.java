package app.assets.module;

import app.mvp.asset.OtcAssetModel;
import app.mvp.asset.AssetSearchView;

import com.ixlatix.mvp.model.assets.FiatCurrencyAccountAssetModel;

/**
 * Hands the fiat account fragment to its presenter as the view, and its model as the contract.
 */
public class FiatCurrencyAccountModule {
    private final AssetSearchView view;

    public FiatCurrencyAccountModule(AssetSearchView view) {
        this.view = view;
    }

    OtcAssetModel provideOtcAssetModel(FiatCurrencyAccountAssetModel model) {
        return model;
    }

    AssetSearchView provideAssetSearchView() {
        return view;
    }
}
