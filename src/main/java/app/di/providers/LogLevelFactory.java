/*
 * Dagger factory that supplies the RequestInterceptor log Level from
 * GlobalConfigModule.logLevel(). The value may be null and is returned unchecked, and each get()
 * asks the module again.
 */
package app.di.providers;

import androidx.annotation.Nullable;

import com.jess.arms.http.RequestInterceptor;

import dagger.internal.Factory;
import module.GlobalConfigModule;

public final class LogLevelFactory implements Factory<RequestInterceptor.Level> {
  private final GlobalConfigModule module;

  private LogLevelFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RequestInterceptor.Level get() {
    return provideLogLevel(module);
  }

  public static LogLevelFactory create(GlobalConfigModule module) {
    return new LogLevelFactory(module);
  }

  @Nullable
  public static RequestInterceptor.Level provideLogLevel(GlobalConfigModule instance) {
    return instance.logLevel();
  }
}
