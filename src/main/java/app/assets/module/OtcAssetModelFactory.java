/*
 * Passes the fiat account model to FiatCurrencyAccountModule, which returns it unchanged as
 * OtcAssetModel; checkNotNullFromProvides throws on a null result.
 */
package app.assets.module;

import app.mvp.asset.OtcAssetModel;

import com.ixlatix.mvp.model.assets.FiatCurrencyAccountAssetModel;

import dagger.internal.Preconditions;

public final class OtcAssetModelFactory {
    private OtcAssetModelFactory() {
    }

    public static OtcAssetModel provideOtcAssetModel(FiatCurrencyAccountModule instance, FiatCurrencyAccountAssetModel model) {
        return Preconditions.checkNotNullFromProvides(instance.provideOtcAssetModel(model));
    }
}
