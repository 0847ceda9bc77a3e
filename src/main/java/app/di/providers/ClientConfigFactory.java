/*
 * Dagger factory for the Cache.CacheFactory that GlobalConfigModule.clientConfig builds from the
 * Application. Each get() takes the Application from its Provider and asks the module again,
 * without storing the result.
 */
package app.di.providers;

import android.app.Application;

import app.cache.base.Cache;

import dagger.internal.Factory;
import dagger.internal.Provider;
import module.GlobalConfigModule;
import dagger.internal.Preconditions;

public final class ClientConfigFactory implements Factory<Cache.CacheFactory> {
  private final GlobalConfigModule module;

  private final Provider<Application> application;

  private ClientConfigFactory(GlobalConfigModule module, Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  @Override
  public Cache.CacheFactory get() {
    return provideClientConfig(module, application.get());
  }

  public static ClientConfigFactory create(GlobalConfigModule module,
      Provider<Application> application) {
    return new ClientConfigFactory(module, application);
  }

  public static Cache.CacheFactory provideClientConfig(GlobalConfigModule instance,
      Application application) {
    // A null from clientConfig is rejected here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.clientConfig(application));
  }
}
