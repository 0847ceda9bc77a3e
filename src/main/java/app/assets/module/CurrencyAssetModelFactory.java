/*
 * Passes the spot account model to CurrencyAccountModule, which returns it unchanged as
 * CurrencyAssetModel; checkNotNullFromProvides throws if that result is null.
 */
package app.assets.module;

import app.mvp.asset.CurrencyAssetModel;

import com.ixlatix.mvp.model.account.CurrencyAccountAssetsModel;

import dagger.internal.Preconditions;

public final class CurrencyAssetModelFactory {
    private CurrencyAssetModelFactory() {
    }

    public static CurrencyAssetModel provideCurrencyAssetModel(CurrencyAccountModule instance, CurrencyAccountAssetsModel model) {
        return Preconditions.checkNotNullFromProvides(instance.provideCurrencyAssetModel(model));
    }
}
