/*
 * Supplies the module's stored view, throwing NullPointerException when the module holds null.
 */
package app.transfer.mvp;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransferCurrencyViewFactory {
    public static TransferCurrencyView provideView(TransferCurrencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
