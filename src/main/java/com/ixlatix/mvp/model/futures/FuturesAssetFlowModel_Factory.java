/*
 * Builds FuturesAssetFlowModel instances for dependency injection from three providers: one for
 * the repository manager, one for Gson and one for Application. create wraps the providers, and
 * each get call asks every provider once and passes the results to newInstance. As a result, every
 * get call makes a new model.
 */
package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class FuturesAssetFlowModel_Factory implements dagger.internal.Factory {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;//Gson：相当于JSON的解释器
    private final Provider<Application> applicationProvider;

    /**
     * The constructor is private, so create is the only way to obtain a factory.
     */
    private FuturesAssetFlowModel_Factory(Provider<RepositoryManager> repositoryManagerProvider,
                                          Provider<Gson> gsonProvider,
                                          Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static FuturesAssetFlowModel_Factory create(
            Provider<RepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new FuturesAssetFlowModel_Factory(repositoryManagerProvider,
                gsonProvider, applicationProvider);
    }

    /**
     * Being static, this lets a caller build a model directly from values it already holds,
     * without any providers.
     */
    public static FuturesAssetFlowModel newInstance(RepositoryManager repositoryManager, Gson gson,
                                                    Application application) {
        return new FuturesAssetFlowModel(repositoryManager, gson, application);
    }

    @Override
    public FuturesAssetFlowModel get() {
        // Providers are read in the constructor's parameter order: repository manager, Gson,
        // Application.
        return newInstance(
                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }
}
