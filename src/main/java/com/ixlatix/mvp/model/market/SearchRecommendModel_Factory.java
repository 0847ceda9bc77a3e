/*
 * Creates SearchRecommendModel objects from providers for the repository manager, Gson and
 * Application that are stored by create. get resolves each provider once per call and passes the
 * three values through newInstance to the model constructor.
 */
package com.ixlatix.mvp.model.market;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class SearchRecommendModel_Factory implements dagger.internal.Factory {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    private SearchRecommendModel_Factory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SearchRecommendModel get() {
        // Each call yields a separate model. Arguments are evaluated left to right, so the
        // repository manager provider is queried before Gson and Application.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static SearchRecommendModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SearchRecommendModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Static, so a model can be built directly from plain values without a factory or providers.
     */
    public static SearchRecommendModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new SearchRecommendModel(repositoryManager, gson, application);
    }
}
