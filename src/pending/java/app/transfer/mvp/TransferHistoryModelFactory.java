package app.transfer.mvp;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Static provider that returns the module's model for transfer history.
 */
public final class TransferHistoryModelFactory implements c_2 {
    public static TransferHistoryModel provideModel(TransferHistoryModule instance, TransferHistoryModelImpl modelImpl) {
        return b_2.e(instance.provideModel(modelImpl));
    }
}
