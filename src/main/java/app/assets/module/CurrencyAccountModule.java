package app.assets.module;

import app.mvp.asset.CurrencyAssetModel;
import app.mvp.asset.AssetFragmentView;

import com.ixlatix.mvp.model.account.CurrencyAccountAssetsModel;

/**
 * Hands the spot account fragment to its presenter as the view, and its model as the contract.
 */
public class CurrencyAccountModule {
    private final AssetFragmentView view;

    public CurrencyAccountModule(AssetFragmentView view) {
        this.view = view;
    }

    CurrencyAssetModel provideCurrencyAssetModel(CurrencyAccountAssetsModel model) {
        return model;
    }

    AssetFragmentView provideAssetFragmentView() {
        return view;
    }
}
