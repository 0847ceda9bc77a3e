/*
 * Passes the currency details model to AssetsCurrencyDetailsModule, which returns it unchanged as
 * ContractAssetModel; checkNotNullFromProvides throws on a null result.
 */
package app.assets.module;

import app.mvp.asset.ContractAssetModel;

import com.ixlatix.mvp.model.assets.AssetsCurrencyDetailsModel;

import dagger.internal.Preconditions;

public final class ContractAssetModelFactory {
    private ContractAssetModelFactory() {
    }

    public static ContractAssetModel provideContractAssetModel(AssetsCurrencyDetailsModule instance, AssetsCurrencyDetailsModel model) {
        return Preconditions.checkNotNullFromProvides(instance.provideContractAssetModel(model));
    }
}
