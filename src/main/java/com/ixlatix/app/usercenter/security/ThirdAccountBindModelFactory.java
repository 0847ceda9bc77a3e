/*
 * Provider that turns a ThirdAccountBindModelImpl into a ThirdAccountBindModel by delegating to
 * the module's provideModel method. Its get pulls a fresh value from modelProvider on every call.
 */
package com.ixlatix.app.usercenter.security;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ThirdAccountBindModelFactory implements Provider<ThirdAccountBindModel> {
  private final ThirdAccountBindModule module;

  private final Provider<ThirdAccountBindModelImpl> modelProvider;

  public ThirdAccountBindModelFactory(ThirdAccountBindModule module,
      Provider<ThirdAccountBindModelImpl> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThirdAccountBindModel get() {
    return provideModel(module, modelProvider.get());
  }

  public static ThirdAccountBindModel provideModel(ThirdAccountBindModule instance,
      ThirdAccountBindModelImpl model) {
    // The switching provider also uses this static form. If the module returns null,
    // checkNotNullFromProvides throws NullPointerException; as shown, the module returns the
    // argument itself.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(model));
  }
}
