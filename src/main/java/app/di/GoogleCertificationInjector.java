/*
 * Single-method contract for injecting a GoogleCertificationActivity.
 */
package app.di;

import com.ixlatix.app.usercenter.security.GoogleCertificationActivity;

public interface GoogleCertificationInjector {

    void inject(GoogleCertificationActivity context);
}
