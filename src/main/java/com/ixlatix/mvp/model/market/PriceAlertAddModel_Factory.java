/*
 * Builds PriceAlertAddModel objects on demand from providers for the repository manager, Gson and
 * Application. create captures the providers, and get resolves all three on every call before
 * delegating to newInstance, which invokes the model constructor.
 */
package com.ixlatix.mvp.model.market;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class PriceAlertAddModel_Factory implements dagger.internal.Factory {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The fields are final and set once here. The factory keeps the same providers for its whole
     * life.
     */
    private PriceAlertAddModel_Factory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PriceAlertAddModel get() {
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static PriceAlertAddModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PriceAlertAddModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Because it is static, newInstance lets callers that already hold the three values create a
     * model without any providers.
     */
    public static PriceAlertAddModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new PriceAlertAddModel(repositoryManager, gson, application);
    }
}
