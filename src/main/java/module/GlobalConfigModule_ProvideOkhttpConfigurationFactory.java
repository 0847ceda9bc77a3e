/*
 * Dagger factory for the HttpClientConfig.Builder passed to GlobalConfigModule; it returns the
 * stored value without a non-null check, since the binding is nullable and
 * ClientModule.provideClient then keeps only its own timeouts and interceptors.
 */
package module;

import androidx.annotation.Nullable;
import dagger.internal.Factory;
import providers.HttpClientConfig;

public final class GlobalConfigModule_ProvideOkhttpConfigurationFactory implements Factory<HttpClientConfig.Builder> {
  private final GlobalConfigModule module;

  private GlobalConfigModule_ProvideOkhttpConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public HttpClientConfig.Builder get() {
    return provideOkhttpConfiguration(module);
  }

  public static GlobalConfigModule_ProvideOkhttpConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideOkhttpConfigurationFactory(module);
  }

  @Nullable
  public static HttpClientConfig.Builder provideOkhttpConfiguration(GlobalConfigModule instance) {
    return instance.okhttpConfiguration();
  }
}
