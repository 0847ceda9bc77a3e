package com.ixlatix.app.usercenter.security;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResetSecurityViewProvider {

  /**
   * Delegates to the module. The view is passed through Preconditions.e before return.
   */
  public static ResetSecurityListView provideView(ResetSecurityLostModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
