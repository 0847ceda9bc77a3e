/*
 * Static provider helper: gets the model from the module and throws NullPointerException if the
 * module returns null.
 */
package app.transfer.mvp;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransferHistoryModelFactory {
    public static TransferHistoryModel provideModel(TransferHistoryModule instance, TransferHistoryModelImpl modelImpl) {
        return Preconditions.checkNotNullFromProvides(instance.provideModel(modelImpl));
    }
}
