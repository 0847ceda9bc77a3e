/*
 * Passes the futures account model to FuturesAccountAssetsModule, which returns it unchanged as
 * ContractAccountModel; checkNotNullFromProvides throws if that result is null.
 */
package app.assets.module;

import app.mvp.asset.ContractAccountModel;

import com.ixlatix.mvp.model.assets.FuturesAccountAssetsModel;

import dagger.internal.Preconditions;

public final class ContractAccountModelFactory {
    private ContractAccountModelFactory() {
    }

    public static ContractAccountModel provideContractAccountModel(FuturesAccountAssetsModule instance, FuturesAccountAssetsModel model) {
        return Preconditions.checkNotNullFromProvides(instance.provideContractAccountModel(model));
    }
}
