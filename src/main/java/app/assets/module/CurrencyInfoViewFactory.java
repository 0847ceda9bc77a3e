/*
 * Exposes AssetsCurrencyDetailsModule's currency info view as a static call;
 * checkNotNullFromProvides throws if the module returns null.
 */
package app.assets.module;

import app.mvp.asset.CurrencyInfoView;

import dagger.internal.Preconditions;

public final class CurrencyInfoViewFactory {
    private CurrencyInfoViewFactory() {
    }

    public static CurrencyInfoView provideCurrencyInfoView(AssetsCurrencyDetailsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCurrencyInfoView());
    }
}
