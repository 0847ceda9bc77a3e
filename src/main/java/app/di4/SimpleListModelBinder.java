/*
 * Exposes a SimpleListModel as MarketView through the module's package-private bindModel, with
 * Dagger's null check on the result.
 */
package app.di4;

import app.mvp.contract.MarketView;

import com.ixlatix.mvp.model.transaction.SimpleListModel;

public final class SimpleListModelBinder {

    public static MarketView bindSimpleListModel(SimpleListModule module, SimpleListModel model) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindModel(model));
    }
}
