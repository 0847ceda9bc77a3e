package com.ixlatix.app.usercenter.security;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class AntiPhishingCodeViewProvider implements c_2 {

  /**
   * Delegates to the module. The result is passed through b_2.e before return.
   */
  public static ResetSecurityOneView provideView(AntiPhishingModule instance) {
    return b_2.e(instance.provideView());
  }
}
