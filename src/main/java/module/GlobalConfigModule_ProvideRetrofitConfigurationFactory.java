/*
 * Dagger factory that returns the RetrofitConfiguration held by GlobalConfigModule, null included,
 * with no non-null check; with null, ClientModule.provideRetrofit builds Retrofit with only its
 * base URL, client, RxJava2 adapter and Gson converter.
 */
package module;

import androidx.annotation.Nullable;
import dagger.internal.Factory;

public final class GlobalConfigModule_ProvideRetrofitConfigurationFactory implements Factory<ClientModule.RetrofitConfiguration> {
  private final GlobalConfigModule module;

  private GlobalConfigModule_ProvideRetrofitConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public ClientModule.RetrofitConfiguration get() {
    return provideRetrofitConfiguration(module);
  }

  public static GlobalConfigModule_ProvideRetrofitConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideRetrofitConfigurationFactory(module);
  }

  @Nullable
  public static ClientModule.RetrofitConfiguration provideRetrofitConfiguration(GlobalConfigModule instance) {
    return instance.retrofitConfiguration();
  }
}
