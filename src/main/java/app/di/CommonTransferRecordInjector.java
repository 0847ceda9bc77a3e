/*
 * Single-method contract for injecting a CommonTransferRecordActivity.
 */
package app.di;

import com.ixlatix.app.assets.CommonTransferRecordActivity;

public interface CommonTransferRecordInjector {

    void inject(CommonTransferRecordActivity context);
}
