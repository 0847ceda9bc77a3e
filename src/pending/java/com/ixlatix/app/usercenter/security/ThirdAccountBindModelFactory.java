package com.ixlatix.app.usercenter.security;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Each get() call pulls a fresh value from modelProvider and passes it through the module's
 * provideModel, which returns the impl unchanged.
 */
public final class ThirdAccountBindModelFactory implements c_2<ThirdAccountBindModel> {
  private final ThirdAccountBindModule module;

  private final c_2<ThirdAccountBindModelImpl> modelProvider;

  public ThirdAccountBindModelFactory(ThirdAccountBindModule module,
      c_2<ThirdAccountBindModelImpl> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThirdAccountBindModel get() {
    return provideModel(module, modelProvider.get());
  }

  /**
   * This static form is what the switching provider calls directly, bypassing any factory
   * instance.
   */
  public static ThirdAccountBindModel provideModel(ThirdAccountBindModule instance,
      ThirdAccountBindModelImpl model) {
    return b_2.e(instance.provideModel(model));
  }
}
