/*
 * Dagger factory for the extras map: it keeps no instance, so each get() calls
 * AppModule.provideExtras and yields a new empty HashMap, which always passes the non-null check.
 */
package module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;

public final class AppModule_ProvideExtrasFactory implements Factory<Map<String, Object>> {
  private final AppModule module;

  private AppModule_ProvideExtrasFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Object> get() {
    return provideExtras(module);
  }

  public static AppModule_ProvideExtrasFactory create(AppModule module) {
    return new AppModule_ProvideExtrasFactory(module);
  }

  public static Map<String, Object> provideExtras(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideExtras());
  }
}
