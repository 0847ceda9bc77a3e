package com.ixlatix.app.usercenter.security;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class SecurityModelProvider implements c_2 {

  /**
   * Delegates to the module. The result is passed through b_2.e before return.
   */
  public static SecurityModel provideModel(SecurityModule instance, AntiPhishingModel model) {
    return b_2.e(instance.provideModel(model));
  }
}
