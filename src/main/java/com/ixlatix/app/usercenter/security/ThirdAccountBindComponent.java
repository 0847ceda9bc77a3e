/*
 * Injection contract that fills an SSOActivity; DaggerThirdAccountBindComponent's implementation
 * provides it.
 */
package com.ixlatix.app.usercenter.security;

public interface ThirdAccountBindComponent {
  void inject(SSOActivity activity);
}
