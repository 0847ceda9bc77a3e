/*
 * Provides AssetsCurrencyDetailsModel for injection by pulling a RepositoryManager, a Gson and an
 * Application from the three providers that create stores. Each get() builds a new model through
 * newInstance, and newInstance also lets callers build one from ready values without providers.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class AssetsCurrencyDetailsModel_Factory implements Provider<AssetsCurrencyDetailsModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Private, so instances come only from create.
     */
    private AssetsCurrencyDetailsModel_Factory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AssetsCurrencyDetailsModel get() {
        // Called once per injection. Each call asks every provider again and constructs a separate
        // model, so two calls never share a model object.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static AssetsCurrencyDetailsModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new AssetsCurrencyDetailsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static AssetsCurrencyDetailsModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new AssetsCurrencyDetailsModel(repositoryManager, gson, application);
    }
}
