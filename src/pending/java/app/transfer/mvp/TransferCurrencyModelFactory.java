package app.transfer.mvp;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Static provider that returns the module's model for the currency chooser.
 */
public final class TransferCurrencyModelFactory implements c_2 {
    public static TransferCurrencyModel provideModel(TransferCurrencyModule instance, TransferCurrencyModelImpl modelImpl) {
        return b_2.e(instance.provideModel(modelImpl));
    }
}
