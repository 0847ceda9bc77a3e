/*
 * Contract for filling the injected members of a ResetPasswordCheckAccountActivity instance.
 */
package app.injection;

import com.ixlatix.app.login.ResetPasswordCheckAccountActivity;

public interface ResetPasswordCheckAccountActivityMembersInjector {
  void injectMembers(ResetPasswordCheckAccountActivity instance);
}
