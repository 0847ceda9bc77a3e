package app.di.providers;

import androidx.annotation.Nullable;

import app.net.glide.InterceptorHook;

import dagger.internal.Factory;

public final class BuilderFactory implements Factory<InterceptorHook> {
  private final ErrorSource module;

  private BuilderFactory(ErrorSource module) {
    this.module = module;
  }

  @Override
  @Nullable
  public InterceptorHook get() {
    return provideBuilder(module);
  }

  public static BuilderFactory create(ErrorSource module) {
    return new BuilderFactory(module);
  }

  @Nullable
  public static InterceptorHook provideBuilder(ErrorSource instance) {
    return instance.builder();
  }
}
