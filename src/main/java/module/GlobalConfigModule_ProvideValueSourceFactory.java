/*
 * Dagger factory for the nullable CacheValue binding: get() returns
 * GlobalConfigModule.valueSource, which is always null, and no non-null check runs, so this
 * factory always yields null.
 */
package module;

import androidx.annotation.Nullable;
import app.cache.CacheValue;
import dagger.internal.Factory;

public final class GlobalConfigModule_ProvideValueSourceFactory implements Factory<CacheValue> {
  private final GlobalConfigModule module;

  private GlobalConfigModule_ProvideValueSourceFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public CacheValue get() {
    return provideValueSource(module);
  }

  public static GlobalConfigModule_ProvideValueSourceFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideValueSourceFactory(module);
  }

  @Nullable
  public static CacheValue provideValueSource(GlobalConfigModule instance) {
    return instance.valueSource();
  }
}
