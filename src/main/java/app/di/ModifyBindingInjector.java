/*
 * Implemented by BindingMobileComponent's implementation, which injects both the mobile-binding
 * and the mail-binding activity.
 */
package app.di;

import com.ixlatix.app.usercenter.security.ModifyBindingMailActivity;
import com.ixlatix.app.usercenter.security.ModifyBindingMobileActivity;

public interface ModifyBindingInjector {

    void inject(ModifyBindingMobileActivity context);

    void inject(ModifyBindingMailActivity context);
}
