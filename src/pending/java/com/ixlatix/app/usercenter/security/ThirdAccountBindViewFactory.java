package com.ixlatix.app.usercenter.security;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * get() delegates to the module every time. The result is always the view passed to the module's
 * constructor.
 */
public final class ThirdAccountBindViewFactory implements c_2<ThirdAccountBindView> {
  private final ThirdAccountBindModule module;

  public ThirdAccountBindViewFactory(ThirdAccountBindModule module) {
    this.module = module;
  }

  @Override
  public ThirdAccountBindView get() {
    return provideView(module);
  }

  public static ThirdAccountBindView provideView(ThirdAccountBindModule instance) {
    return b_2.e(instance.provideView());
  }
}
