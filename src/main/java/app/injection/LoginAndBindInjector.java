/*
 * Contract injecting LoginActivity or UserAccountBindActivity; LoginComponent's built object
 * implements both methods.
 */
package app.injection;

import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.usercenter.security.UserAccountBindActivity;

public interface LoginAndBindInjector {
  void injectLoginActivity(LoginActivity instance);

  void injectUserAccountBindActivity(UserAccountBindActivity instance);
}
