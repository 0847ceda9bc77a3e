package app.di.providers;

import androidx.annotation.Nullable;

import com.jess.arms.http.RequestInterceptor;

import dagger.internal.Factory;

public final class LogLevelFactory implements Factory<RequestInterceptor.Level> {
  private final ErrorSource module;

  private LogLevelFactory(ErrorSource module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RequestInterceptor.Level get() {
    return provideLogLevel(module);
  }

  public static LogLevelFactory create(ErrorSource module) {
    return new LogLevelFactory(module);
  }

  @Nullable
  public static RequestInterceptor.Level provideLogLevel(ErrorSource instance) {
    return instance.logLevel();
  }
}
