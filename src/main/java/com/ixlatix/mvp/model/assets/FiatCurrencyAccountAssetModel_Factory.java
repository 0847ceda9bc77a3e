/*
 * Creates FiatCurrencyAccountAssetModel objects for dependency injection. The factory keeps three
 * providers given to create, and every get() reads a RepositoryManager, a Gson and an Application
 * from them and builds a new model through newInstance. newInstance is public and static, so tests
 * or other factories can build the model directly.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class FiatCurrencyAccountAssetModel_Factory implements Provider<FiatCurrencyAccountAssetModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Kept private so that create is the single entry point.
     */
    private FiatCurrencyAccountAssetModel_Factory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FiatCurrencyAccountAssetModel get() {
        // No instance is cached: each call asks the three providers again and returns a newly
        // built model.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static FiatCurrencyAccountAssetModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new FiatCurrencyAccountAssetModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static FiatCurrencyAccountAssetModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new FiatCurrencyAccountAssetModel(repositoryManager, gson, application);
    }
}
