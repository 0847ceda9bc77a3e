/*
 * Exposes CurrencyAccountModule's view binding as a static call; checkNotNullFromProvides throws
 * if the module returns null.
 */
package app.assets.module;

import app.mvp.asset.AssetFragmentView;

import dagger.internal.Preconditions;

public final class AssetFragmentViewFactory {
    private AssetFragmentViewFactory() {
    }

    public static AssetFragmentView provideAssetFragmentView(CurrencyAccountModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAssetFragmentView());
    }
}
