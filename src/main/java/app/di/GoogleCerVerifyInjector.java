/*
 * Single-method contract for injecting a GoogleCerVerifyActivity.
 */
package app.di;

import com.ixlatix.app.usercenter.security.GoogleCerVerifyActivity;

public interface GoogleCerVerifyInjector {

    void inject(GoogleCerVerifyActivity context);
}
