/*
 * Builds FuturesKLineModel instances for dependency injection. create stores the three providers,
 * and get draws one repository manager, one Gson and one Application from them and hands them to
 * newInstance. As a result, every get call produces a new model.
 */
package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class FuturesKLineModel_Factory implements dagger.internal.Factory {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private FuturesKLineModel_Factory(Provider<RepositoryManager> repositoryManagerProvider,
                                      Provider<Gson> gsonProvider,
                                      Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static FuturesKLineModel_Factory create(
            Provider<RepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new FuturesKLineModel_Factory(repositoryManagerProvider,
                gsonProvider, applicationProvider);
    }

    /**
     * This lets a caller build the model from values it already holds, without going through
     * providers.
     */
    public static FuturesKLineModel newInstance(RepositoryManager repositoryManager, Gson gson,
                                                Application application) {
        return new FuturesKLineModel(repositoryManager, gson, application);
    }

    @Override
    public FuturesKLineModel get() {
        // Arguments are drawn in the constructor's order, and each provider is asked once per get
        // call.
        return newInstance(
                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }
}
