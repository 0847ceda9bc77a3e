/*
 * Provider that reads the ThirdAccountBindView held by a ThirdAccountBindModule, with each get
 * calling provideView again.
 */
package com.ixlatix.app.usercenter.security;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ThirdAccountBindViewFactory implements Provider<ThirdAccountBindView> {
  private final ThirdAccountBindModule module;

  public ThirdAccountBindViewFactory(ThirdAccountBindModule module) {
    this.module = module;
  }

  @Override
  public ThirdAccountBindView get() {
    return provideView(module);
  }

  public static ThirdAccountBindView provideView(ThirdAccountBindModule instance) {
    // A module built with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
