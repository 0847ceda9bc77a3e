/*
 * Single-method contract for injecting a GestureGuidePageActivity.
 */
package app.di;

import com.ixlatix.app.usercenter.security.GestureGuidePageActivity;

public interface GestureGuideInjector {

    void inject(GestureGuidePageActivity context);
}
