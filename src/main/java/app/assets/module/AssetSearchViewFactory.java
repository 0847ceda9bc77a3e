/*
 * Exposes FiatCurrencyAccountModule's search view as a static call; checkNotNullFromProvides
 * throws if the module returns null.
 */
package app.assets.module;

import app.mvp.asset.AssetSearchView;

import dagger.internal.Preconditions;

public final class AssetSearchViewFactory {
    private AssetSearchViewFactory() {
    }

    public static AssetSearchView provideAssetSearchView(FiatCurrencyAccountModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAssetSearchView());
    }
}
