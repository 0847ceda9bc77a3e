/*
 * Dagger factory that supplies the cache File by calling GlobalConfigModule.cacheFile with the
 * Application. Each get() takes the Application from its Provider and calls the module again, so
 * this factory stores nothing between calls.
 */
package app.di.providers;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import module.GlobalConfigModule;
import dagger.internal.Preconditions;

import java.io.File;

public final class CacheFileFactory implements Factory<File> {
  private final GlobalConfigModule module;

  private final Provider<Application> application;

  private CacheFileFactory(GlobalConfigModule module, Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  @Override
  public File get() {
    return provideCacheFile(module, application.get());
  }

  public static CacheFileFactory create(GlobalConfigModule module, Provider<Application> application) {
    return new CacheFileFactory(module, application);
  }

  public static File provideCacheFile(GlobalConfigModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because
    // this binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.cacheFile(application));
  }
}
