/*
 * Single-method contract for injecting a ScanQRCodeActivity.
 */
package app.di;

import com.ixlatix.app.ScanQRCodeActivity;

public interface ScanQRCodeInjector {
    void inject(ScanQRCodeActivity context);
}
