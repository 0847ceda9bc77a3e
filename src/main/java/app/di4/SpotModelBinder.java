/*
 * Returns a SpotModel as SpotTradeApi through the module's bindModel, throwing through Dagger's
 * null check on a null result.
 */
package app.di4;

import app.mvp.contract.SpotTradeApi;

import com.ixlatix.mvp.model.transaction.SpotModel;

public final class SpotModelBinder {

    public static SpotTradeApi bindSpotModel(SpotModule module, SpotModel model) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindModel(model));
    }
}
