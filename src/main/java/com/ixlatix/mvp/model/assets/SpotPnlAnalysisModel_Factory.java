/*
 * Builds SpotPnlAnalysisModel for dependency injection. create stores one provider per constructor
 * argument, and get asks each provider for a value and passes the values on in constructor order.
 * newInstance lets code that already has the three values build a model without providers.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class SpotPnlAnalysisModel_Factory implements Provider<SpotPnlAnalysisModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Private, so create is the only way to get a factory.
     */
    private SpotPnlAnalysisModel_Factory(
            Provider<RepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider
    ) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static SpotPnlAnalysisModel_Factory create(
            Provider<RepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider
    ) {
        return new SpotPnlAnalysisModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static SpotPnlAnalysisModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new SpotPnlAnalysisModel(repositoryManager, gson, application);
    }

    /**
     * Builds a new model on every call and does not cache it. Each provider is asked again, so the
     * instance the model receives depends on each provider's own scoping.
     */
    @Override
    public SpotPnlAnalysisModel get() {
        return newInstance(
                repositoryManagerProvider.get(),
                gsonProvider.get(),
                applicationProvider.get()
        );
    }

}
