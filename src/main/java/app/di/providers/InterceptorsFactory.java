/*
 * Dagger factory that returns GlobalConfigModule.interceptors() on each get(). The result is
 * @Nullable and is not null-checked, so consumers must handle a null list as well as an empty one.
 */
package app.di.providers;

import androidx.annotation.Nullable;

import java.util.List;

import dagger.internal.Factory;
import module.GlobalConfigModule;
import okhttp3.Interceptor;

public final class InterceptorsFactory implements Factory<List<Interceptor>> {
  private final GlobalConfigModule module;

  private InterceptorsFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public List<Interceptor> get() {
    return provideInterceptors(module);
  }

  public static InterceptorsFactory create(GlobalConfigModule module) {
    return new InterceptorsFactory(module);
  }

  @Nullable
  public static List<Interceptor> provideInterceptors(GlobalConfigModule instance) {
    return instance.interceptors();
  }
}
