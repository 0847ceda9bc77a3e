/*
 * Contract for injecting a RegisterActivity; RegisterComponent's built object implements it.
 */
package app.injection;

import com.ixlatix.app.login.RegisterActivity;

public interface RegisterActivityMembersInjector {
  void injectMembers(RegisterActivity instance);
}
