/*
 * Single-method contract for injecting a LoginSecondVerifyActivity.
 */
package app.di;

import com.ixlatix.app.account.LoginSecondVerifyActivity;

public interface LoginSecondVerifyInjector {

    void inject(LoginSecondVerifyActivity context);
}
