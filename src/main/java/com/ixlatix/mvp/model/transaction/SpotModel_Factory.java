/*
 * Dagger factory for SpotModel. get reads the repository manager, Gson and Application providers
 * and hands them to newInstance, though SpotModel keeps only the repository manager.
 */
package com.ixlatix.mvp.model.transaction;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class SpotModel_Factory implements dagger.internal.Factory {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Reachable only through create.
     */
    private SpotModel_Factory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SpotModel get() {
        // Each call constructs a new SpotModel; the factory caches nothing.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static SpotModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SpotModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds a model straight from values, bypassing the providers.
     */
    public static SpotModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new SpotModel(repositoryManager, gson, application);
    }
}
