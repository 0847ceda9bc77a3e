/*
 * Declares one injection entry point, which accepts a ScanQrLoginAuthorizeActivity.
 */
package app.di;

import com.ixlatix.app.account.ScanQrLoginAuthorizeActivity;

public interface ScanQrLoginAuthorizeInjector {
    void inject(ScanQrLoginAuthorizeActivity activity);
}
