package app.transfer.mvp;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Static provider that hands out the view held by the history module.
 */
public final class TransferHistoryViewFactory implements c_2 {
    public static TransferHistoryView provideView(TransferHistoryModule instance) {
        return b_2.e(instance.getView());
    }
}
