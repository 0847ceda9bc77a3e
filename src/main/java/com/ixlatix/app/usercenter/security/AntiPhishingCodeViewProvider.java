package com.ixlatix.app.usercenter.security;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AntiPhishingCodeViewProvider {

  /**
   * Delegates to the module. The result is passed through Preconditions.e before return.
   */
  public static ResetSecurityOneView provideView(AntiPhishingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
