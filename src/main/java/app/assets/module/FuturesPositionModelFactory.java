/*
 * Passes the futures detail model to FuturesAssetDetailModule, which returns it unchanged as
 * FuturesPositionModel; checkNotNullFromProvides throws on a null result.
 */
package app.assets.module;

import app.mvp.asset.FuturesPositionModel;

import com.ixlatix.mvp.model.assets.FuturesAssetDetailModel;

import dagger.internal.Preconditions;

public final class FuturesPositionModelFactory {
    private FuturesPositionModelFactory() {
    }

    public static FuturesPositionModel provideFuturesPositionModel(FuturesAssetDetailModule instance, FuturesAssetDetailModel model) {
        return Preconditions.checkNotNullFromProvides(instance.provideFuturesPositionModel(model));
    }
}
