/*
 * Contract for injecting an InitActivity; InitComponent's built object implements it.
 */
package app.injection;

import com.ixlatix.app.InitActivity;

public interface InitActivityInjector {
  void inject(InitActivity instance);
}
