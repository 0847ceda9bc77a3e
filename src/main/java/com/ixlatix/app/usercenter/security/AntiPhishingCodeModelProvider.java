package com.ixlatix.app.usercenter.security;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AntiPhishingCodeModelProvider {

  /**
   * Delegates to the module. The model is passed through Preconditions.e before return.
   */
  public static AntiPhishingCodeContractModel provideModel(AntiPhishingModule instance, AntiPhishingCodeModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(model));
  }
}
