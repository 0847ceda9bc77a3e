/*
 * Exposes AccountOverviewModule's overview view as a static call; checkNotNullFromProvides throws
 * if the module returns null.
 */
package app.assets.module;

import app.mvp.asset.AssetOverviewView;

import dagger.internal.Preconditions;

public final class AssetOverviewViewFactory {
    private AssetOverviewViewFactory() {
    }

    public static AssetOverviewView provideAssetOverviewView(AccountOverviewModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAssetOverviewView());
    }
}
