package com.ixlatix.app.usercenter.security;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResetSecurityLostModelProvider {

  /**
   * Delegates to the module. The result is passed through Preconditions.e before return.
   */
  public static ResetSecurityLostApi provideModel(ResetSecurityLostModule instance, ResetSecurityLostModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(model));
  }
}
