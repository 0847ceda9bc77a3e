package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Each get() builds a new FuturesAssetFlowModel. No instance is cached or shared between calls.
 */
public final class FuturesAssetFlowModel_Factory implements c_2 {
    private final c_2<RepositoryManager> repositoryManagerProvider;
    private final c_2<Gson> gsonProvider;//Gson：相当于JSON的解释器
    private final c_2<Application> applicationProvider;

    /**
     * Private, so instances come only from create().
     */
    private FuturesAssetFlowModel_Factory(c_2<RepositoryManager> repositoryManagerProvider,
                                          c_2<Gson> gsonProvider,
                                          c_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static FuturesAssetFlowModel_Factory create(
            c_2<RepositoryManager> repositoryManagerProvider,
            c_2<Gson> gsonProvider,
            c_2<Application> applicationProvider) {
        return new FuturesAssetFlowModel_Factory(repositoryManagerProvider,
                gsonProvider, applicationProvider);
    }

    /**
     * Lets callers build the model from ready dependencies without going through providers.
     */
    public static FuturesAssetFlowModel newInstance(RepositoryManager repositoryManager, Gson gson,
                                                    Application application) {
        return new FuturesAssetFlowModel(repositoryManager, gson, application);
    }

    @Override
    public FuturesAssetFlowModel get() {
        // Providers are queried on every get(), not when the factory is created, so each model
        // receives whatever those providers return at that moment.
        return newInstance(
                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }
}
