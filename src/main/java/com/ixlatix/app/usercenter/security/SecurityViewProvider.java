package com.ixlatix.app.usercenter.security;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SecurityViewProvider {

  /**
   * Delegates to the module. The view is passed through Preconditions.e before return.
   */
  public static SecurityView provideView(SecurityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
