/*
 * Dagger factory for KLineModel. create wraps three providers, and each get call pulls a value
 * from every provider and passes them to newInstance, so each get yields a new model.
 */
package com.ixlatix.mvp.model.transaction;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class KLineModel_Factory implements dagger.internal.Factory {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Private, so instances come only from create.
     */
    private KLineModel_Factory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public KLineModel get() {
        // Providers are read in constructor-argument order, and no instance is cached, so two get
        // calls give two separate models.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static KLineModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new KLineModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Static path that builds a model from ready values without touching any provider.
     */
    public static KLineModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new KLineModel(repositoryManager, gson, application);
    }
}
