/*
 * Provider wrapper that exposes a KLineModel as MarketDataApi through the module, failing fast
 * through Dagger's null check.
 */
package app.di4;

import app.mvp.contract.MarketDataApi;

import com.ixlatix.mvp.model.transaction.KLineModel;

public final class KLineModelBinder {

    public static MarketDataApi bindKLineModel(KLineModule module, KLineModel model) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindModel(model));
    }
}
