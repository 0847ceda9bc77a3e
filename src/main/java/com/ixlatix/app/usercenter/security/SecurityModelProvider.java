package com.ixlatix.app.usercenter.security;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SecurityModelProvider {

  /**
   * Delegates to the module. The result is passed through Preconditions.e before return.
   */
  public static SecurityModel provideModel(SecurityModule instance, AntiPhishingModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(model));
  }
}
