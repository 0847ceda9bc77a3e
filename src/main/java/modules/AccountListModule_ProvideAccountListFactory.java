/*
 * Static provider that returns the module's spot PnL view, throwing through Preconditions if the
 * module hands back null.
 */
package modules;

import app.mvp.asset.SpotPnlView;

import dagger.internal.Preconditions;

public final class AccountListModule_ProvideAccountListFactory {
    private AccountListModule_ProvideAccountListFactory() {
    }

    public static SpotPnlView provideAccountList(FuturesAssetsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccountList());
    }
}
