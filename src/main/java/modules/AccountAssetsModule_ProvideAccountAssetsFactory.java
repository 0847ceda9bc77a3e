/*
 * Static provider helper: it asks a FuturesAssetsModule to turn a SpotPnlAnalysisModel into a
 * SpotPnlModel and throws if the module returns null.
 */
package modules;

import app.mvp.asset.SpotPnlModel;

import com.ixlatix.mvp.model.assets.SpotPnlAnalysisModel;

import dagger.internal.Preconditions;

public final class AccountAssetsModule_ProvideAccountAssetsFactory {
    private AccountAssetsModule_ProvideAccountAssetsFactory() {
    }

    public static SpotPnlModel provideAccountAssets(FuturesAssetsModule instance, SpotPnlAnalysisModel model) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccountAssets(model));
    }
}
