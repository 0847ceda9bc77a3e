/*
 * Contract for injecting a MainActivity; MainComponent's built object implements it.
 */
package app.injection;

import com.ixlatix.app.MainActivity;

public interface MainActivityMembersInjector {
  void injectMembers(MainActivity instance);
}
