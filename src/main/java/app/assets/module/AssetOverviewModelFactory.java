/*
 * Passes the overview model to AccountOverviewModule, which returns it unchanged as the contract
 * type; checkNotNullFromProvides throws if that result is null.
 */
package app.assets.module;

import app.mvp.asset.AssetOverviewModel;

import com.ixlatix.mvp.model.assets.AccountOverviewAssetModel;

import dagger.internal.Preconditions;

public final class AssetOverviewModelFactory {
    private AssetOverviewModelFactory() {
    }

    public static AssetOverviewModel provideAssetOverviewModel(AccountOverviewModule instance, AccountOverviewAssetModel model) {
        return Preconditions.checkNotNullFromProvides(instance.provideAssetOverviewModel(model));
    }
}
