/*
 * Exposes FuturesAccountAssetsModule's list view as a static call; checkNotNullFromProvides throws
 * on a null result.
 */
package app.assets.module;

import app.mvp.asset.AssetListView;

import dagger.internal.Preconditions;

public final class AssetListViewFactory {
    private AssetListViewFactory() {
    }

    public static AssetListView provideAssetListView(FuturesAccountAssetsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAssetListView());
    }
}
