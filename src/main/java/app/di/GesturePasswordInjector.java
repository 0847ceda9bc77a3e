/*
 * Single-method contract for injecting a GesturePasswordActivity.
 */
package app.di;

import com.ixlatix.app.usercenter.security.GesturePasswordActivity;

public interface GesturePasswordInjector {

    void inject(GesturePasswordActivity context);
}
