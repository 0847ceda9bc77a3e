/*
 * Component contract that fills the injected fields of a VerifyActivity.
 */
package app.account.security;

import com.ixlatix.app.account.VerifyActivity;

public interface VerifyActivityInjector {
    void inject(VerifyActivity activity);
}
