/*
 * Dagger factory for RepositoryManagerImpl. create stores four providers. Each get reads the
 * Retrofit, HTTP client, application and cache factory from them and builds a new manager through
 * newInstance.
 */
package integration;

import android.app.Application;

import app.cache.base.Cache;
import client.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class RepositoryManagerImpl_Factory implements Factory<RepositoryManagerImpl> {
  /**
   * Supplies the Retrofit that every service the manager creates comes from.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HttpClient> responseCacheProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the factory the manager uses to build its service cache.
   */
  private final Provider<Cache.CacheFactory> cacheFactoryProvider;

  /**
   * Private, so the factory is made only through create.
   */
  private RepositoryManagerImpl_Factory(Provider<Retrofit> retrofitProvider, Provider<HttpClient> responseCacheProvider, Provider<Application> applicationProvider, Provider<Cache.CacheFactory> cacheFactoryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.responseCacheProvider = responseCacheProvider;
    this.applicationProvider = applicationProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public RepositoryManagerImpl get() {
    // All four providers are read on each call, in constructor order.
    return newInstance(retrofitProvider.get(), responseCacheProvider.get(), applicationProvider.get(), cacheFactoryProvider.get());
  }

  public static RepositoryManagerImpl_Factory create(Provider<Retrofit> retrofitProvider, Provider<HttpClient> responseCacheProvider, Provider<Application> applicationProvider, Provider<Cache.CacheFactory> cacheFactoryProvider) {
    return new RepositoryManagerImpl_Factory(retrofitProvider, responseCacheProvider, applicationProvider, cacheFactoryProvider);
  }

  /**
   * Builds a manager directly from values already in hand, without providers.
   */
  public static RepositoryManagerImpl newInstance(Retrofit retrofit, HttpClient responseCache, Application application, Cache.CacheFactory cacheFactory) {
    return new RepositoryManagerImpl(retrofit, responseCache, application, cacheFactory);
  }
}
