/*
 * Declares one method that takes a TransferCurrencyChoseActivity for injection.
 */
package app.transfer.mvp;

import com.ixlatix.app.assets.transfer.TransferCurrencyChoseActivity;

public interface TransferCurrencyChoseInjector {
    void inject(TransferCurrencyChoseActivity activity);
}
