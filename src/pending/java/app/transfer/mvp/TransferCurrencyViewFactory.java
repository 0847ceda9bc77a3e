package app.transfer.mvp;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Static provider that hands out the view held by the currency module.
 */
public final class TransferCurrencyViewFactory implements c_2 {
    public static TransferCurrencyView provideView(TransferCurrencyModule instance) {
        return b_2.e(instance.getView());
    }
}
