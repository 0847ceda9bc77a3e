/*
 * Contract for filling the injected members of a ResetPwdNextStepActivity instance.
 */
package app.injection;

import com.ixlatix.app.login.ResetPwdNextStepActivity;

public interface ResetPwdNextStepActivityMembersInjector {
  void injectMembers(ResetPwdNextStepActivity instance);
}
