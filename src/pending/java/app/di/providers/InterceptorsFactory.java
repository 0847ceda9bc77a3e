package app.di.providers;

import androidx.annotation.Nullable;

import java.util.List;

import dagger.internal.Factory;
import okhttp3.Interceptor;

public final class InterceptorsFactory implements Factory<List<Interceptor>> {
  private final ErrorSource module;

  private InterceptorsFactory(ErrorSource module) {
    this.module = module;
  }

  @Override
  @Nullable
  public List<Interceptor> get() {
    return provideInterceptors(module);
  }

  public static InterceptorsFactory create(ErrorSource module) {
    return new InterceptorsFactory(module);
  }

  @Nullable
  public static List<Interceptor> provideInterceptors(ErrorSource instance) {
    return instance.interceptors();
  }
}
