package app.di.providers;

import android.app.Application;

import app.cache.base.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientConfigFactory implements Factory<Cache.CacheFactory> {
  private final ErrorSource module;

  private final Factory<Application> application;

  private ClientConfigFactory(ErrorSource module, Factory<Application> application) {
    this.module = module;
    this.application = application;
  }

  @Override
  public Cache.CacheFactory get() {
    return provideClientConfig(module, application.get());
  }

  public static ClientConfigFactory create(ErrorSource module,
      Factory<Application> application) {
    return new ClientConfigFactory(module, application);
  }

  public static Cache.CacheFactory provideClientConfig(ErrorSource instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.clientConfig(application));
  }
}
