/*
 * Contract for filling the injected members of a ResetPasswordActivity instance.
 */
package app.injection;

import com.ixlatix.app.login.ResetPasswordActivity;

public interface ResetPasswordActivityMembersInjector {
  void injectMembers(ResetPasswordActivity instance);
}
