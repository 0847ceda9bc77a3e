/*
 * Dagger factory that returns GlobalConfigModule's ResponseCacheConfiguration unchecked, because
 * the binding is nullable: with null, ClientModule.provideResponseCache persists the default
 * HttpClient into the ResponseCache directory. Each get() reads the same final field, so every
 * call returns the same object.
 */
package module;

import androidx.annotation.Nullable;
import dagger.internal.Factory;

public final class GlobalConfigModule_ProvideResponseCacheConfigurationFactory implements Factory<ClientModule.ResponseCacheConfiguration> {
  private final GlobalConfigModule module;

  private GlobalConfigModule_ProvideResponseCacheConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public ClientModule.ResponseCacheConfiguration get() {
    return provideResponseCacheConfiguration(module);
  }

  public static GlobalConfigModule_ProvideResponseCacheConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideResponseCacheConfigurationFactory(module);
  }

  @Nullable
  public static ClientModule.ResponseCacheConfiguration provideResponseCacheConfiguration(GlobalConfigModule instance) {
    return instance.responseCacheConfiguration();
  }
}
