package com.ixlatix.app.usercenter.security;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class ResetSecurityViewProvider implements c_2 {

  /**
   * Delegates to the module. The view is passed through b_2.e before return.
   */
  public static ResetSecurityListView provideView(ResetSecurityModule2 instance) {
    return b_2.e(instance.provideView());
  }
}
