/*
 * Supplies the module's SpotTradeView; Dagger's checkNotNullFromProvides throws if the module
 * holds null.
 */
package app.di4;

import app.mvp.contract.SpotTradeView;

public final class SpotViewProvider {
//封装获取View的方法

    public static SpotTradeView provideSpotView(SpotModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
    }

}
