/*
 * Returns the module's MarketDetailView; Dagger's checkNotNullFromProvides throws if that view is
 * null.
 */
package app.di4;

import app.mvp.contract.MarketDetailView;

public final class KLineViewProvider {
//封装获取View的方法

    public static MarketDetailView provideKLineView(KLineModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
    }

}
