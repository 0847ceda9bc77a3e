/*
 * Provides FuturesAssetDetailModel for injection by combining three providers that create stores.
 * Every get() reads a RepositoryManager, a Gson and an Application and hands them to newInstance,
 * which builds the model. The static newInstance also works without providers when the values are
 * already available.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class FuturesAssetDetailModel_Factory implements Provider<FuturesAssetDetailModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Private constructor, so create is the only way in.
     */
    private FuturesAssetDetailModel_Factory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FuturesAssetDetailModel get() {
        // The arguments follow the model constructor's order, and a fresh model is returned on
        // each call.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static FuturesAssetDetailModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new FuturesAssetDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static FuturesAssetDetailModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new FuturesAssetDetailModel(repositoryManager, gson, application);
    }
}
