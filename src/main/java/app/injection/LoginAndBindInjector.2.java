package app.injection;

import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.usercenter.security.UserAccountBindActivity;

/**
 * Has one method per activity type, so each gets its own injection entry point.
 */
public interface LoginAndBindInjector {
    void injectUserAccountBindActivity(UserAccountBindActivity activity);
    void injectLoginActivity(LoginActivity activity);
}
