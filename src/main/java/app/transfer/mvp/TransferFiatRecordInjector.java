/*
 * Declares one method that takes a TransferFiatCurrencyRecordActivity for injection.
 */
package app.transfer.mvp;

import com.ixlatix.app.assets.transfer.TransferFiatCurrencyRecordActivity;

public interface TransferFiatRecordInjector {
    void inject(TransferFiatCurrencyRecordActivity activity);
}
