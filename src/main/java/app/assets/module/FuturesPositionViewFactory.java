/*
 * Exposes FuturesAssetDetailModule's position view as a static call; checkNotNullFromProvides
 * throws if the module returns null.
 */
package app.assets.module;

import app.mvp.asset.FuturesPositionView;

import dagger.internal.Preconditions;

public final class FuturesPositionViewFactory {
    private FuturesPositionViewFactory() {
    }

    public static FuturesPositionView provideFuturesPositionView(FuturesAssetDetailModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFuturesPositionView());
    }
}
