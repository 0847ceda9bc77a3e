/*
 * Dagger factory that supplies a LoginListener by calling configProvider() on an ErrorSource.
 * Neither type is imported, so both come from this package. A null result is allowed and returned
 * as is.
 */
package app.di.providers;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class ConfigProviderFactory implements Factory<LoginListener> {
  private final ErrorSource module;

  private ConfigProviderFactory(ErrorSource module) {
    this.module = module;
  }

  @Override
  @Nullable
  public LoginListener get() {
    return provideConfig(module);
  }

  public static ConfigProviderFactory create(ErrorSource module) {
    return new ConfigProviderFactory(module);
  }

  @Nullable
  public static LoginListener provideConfig(ErrorSource instance) {
    return instance.configProvider();
  }
}
