/*
 * Single-method contract for injecting a GestureSetActivity.
 */
package app.di;

import com.ixlatix.app.usercenter.security.GestureSetActivity;

public interface GestureSetInjector {

    void inject(GestureSetActivity context);
}
