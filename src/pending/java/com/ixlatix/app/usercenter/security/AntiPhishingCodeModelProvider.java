package com.ixlatix.app.usercenter.security;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class AntiPhishingCodeModelProvider implements c_2 {

  /**
   * Delegates to the module. The model is passed through b_2.e before return.
   */
  public static AntiPhishingModel2 provideModel(AntiPhishingModule instance, AntiPhishingCodeModel model) {
    return b_2.e(instance.provideModel(model));
  }
}
