/*
 * Contract that BackupSecretKeyComponent's implementation fulfils to give a
 * BindingGoogleAuthActivity its presenter.
 */
package app.di;

import com.ixlatix.app.usercenter.security.BindingGoogleAuthActivity;

public interface BindingGoogleAuthInjector {
    void inject(BindingGoogleAuthActivity context);
}
