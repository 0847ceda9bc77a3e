/*
 * Component contract that fills the injected fields of an UpdatePwdActivity.
 */
package app.account.security;

import com.ixlatix.app.account.UpdatePwdActivity;

public interface UpdatePwdActivityInjector {
    void inject(UpdatePwdActivity activity);
}
