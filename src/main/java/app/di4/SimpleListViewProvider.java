/*
 * Returns the ExtraMarketView stored in the module; Dagger's checkNotNullFromProvides throws if
 * that view is null.
 */
package app.di4;

import app.mvp.contract.ExtraMarketView;

public final class SimpleListViewProvider {
//封装获取View的方法

    public static ExtraMarketView provideSimpleListView(SimpleListModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
    }

}
