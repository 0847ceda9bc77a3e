/*
 * Hands out Retrofit service implementations. It creates each one with the shared Retrofit on
 * first request and keeps it in a service cache keyed by the service's canonical name.
 */
package integration;

import android.app.Application;

import app.cache.base.Cache;
import app.cache.base.CacheType;
import app.cache.result.RepositoryManager;
import client.HttpClient;
import retrofit2.Retrofit;

/**
 * Creates each Retrofit service once, from the Retrofit the ClientModule builds, and keeps it.
 */
public final class RepositoryManagerImpl implements RepositoryManager {
    private final Retrofit retrofit;
    private final Cache<String, Object> services;

    public RepositoryManagerImpl(Retrofit retrofit, HttpClient responseCache, Application application,
            Cache.CacheFactory cacheFactory) {
        this.retrofit = retrofit;
        this.services = cacheFactory.build(CacheType.RETROFIT_SERVICE_CACHE);
    }

    @Override
    public Retrofit getRetrofit() {
        return retrofit;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object cached = services.get(service.getCanonicalName());
        if (cached == null) {
            cached = retrofit.create(service);
            services.put(service.getCanonicalName(), cached);
        }
        // cast throws ClassCastException if the object cached under that name is not of the
        // requested type.
        return service.cast(cached);
    }
}
