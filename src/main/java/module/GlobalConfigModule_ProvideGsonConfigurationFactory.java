/*
 * Dagger factory that returns the GsonConfiguration stored in GlobalConfigModule without a
 * non-null check, because the binding is nullable; a null makes AppModule.provideGson build a Gson
 * with GsonBuilder's defaults.
 */
package module;

import androidx.annotation.Nullable;
import dagger.internal.Factory;

public final class GlobalConfigModule_ProvideGsonConfigurationFactory implements Factory<AppModule.GsonConfiguration> {
  private final GlobalConfigModule module;

  private GlobalConfigModule_ProvideGsonConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public AppModule.GsonConfiguration get() {
    return provideGsonConfiguration(module);
  }

  public static GlobalConfigModule_ProvideGsonConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideGsonConfigurationFactory(module);
  }

  @Nullable
  public static AppModule.GsonConfiguration provideGsonConfiguration(GlobalConfigModule instance) {
    return instance.gsonConfiguration();
  }
}
