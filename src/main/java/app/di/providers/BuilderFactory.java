/*
 * Dagger factory that supplies the InterceptorHook from GlobalConfigModule.builder(). Each get()
 * calls the static provideBuilder again, so no value is stored, and a null from the module is
 * passed on as the @Nullable return.
 */
package app.di.providers;

import androidx.annotation.Nullable;

import app.net.glide.InterceptorHook;

import dagger.internal.Factory;
import module.GlobalConfigModule;

public final class BuilderFactory implements Factory<InterceptorHook> {
  private final GlobalConfigModule module;

  /**
   * The constructor is private, so instances come only from create.
   */
  private BuilderFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public InterceptorHook get() {
    return provideBuilder(module);
  }

  public static BuilderFactory create(GlobalConfigModule module) {
    return new BuilderFactory(module);
  }

  @Nullable
  public static InterceptorHook provideBuilder(GlobalConfigModule instance) {
    return instance.builder();
  }
}
