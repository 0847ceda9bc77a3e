package app.assets.module;

import app.mvp.asset.AssetOverviewModel;
import app.mvp.asset.AssetOverviewView;

import com.ixlatix.mvp.model.assets.AccountOverviewAssetModel;

/**
 * Hands the account overview fragment to its presenter as the view, and its model as the contract.
 */
public class AccountOverviewModule {
    private final AssetOverviewView view;

    public AccountOverviewModule(AssetOverviewView view) {
        this.view = view;
    }

    AssetOverviewModel provideAssetOverviewModel(AccountOverviewAssetModel model) {
        return model;
    }

    AssetOverviewView provideAssetOverviewView() {
        return view;
    }
}
