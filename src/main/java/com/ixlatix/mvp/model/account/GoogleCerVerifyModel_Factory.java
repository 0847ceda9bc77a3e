/*
 * Produces GoogleCerVerifyModel instances from providers of a RepositoryManager, a Gson and an
 * Application. create captures the providers in a new factory object. On every get call the
 * factory reads each provider once and passes the three values to newInstance, which calls the
 * model constructor.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import app.cache.result.RepositoryManager;

import com.google.gson.Gson;

import dagger.internal.Provider;

public final class GoogleCerVerifyModel_Factory implements dagger.internal.Factory {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    private GoogleCerVerifyModel_Factory(Provider<RepositoryManager> repositoryManagerProvider,
                                         Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GoogleCerVerifyModel get() {
        // No caching takes place, so each get call returns a fresh model built from whatever the
        // providers supply at that moment.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static GoogleCerVerifyModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider,
                                                      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new GoogleCerVerifyModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds the model directly from ready dependencies, with the arguments in the constructor's
     * order.
     */
    public static GoogleCerVerifyModel newInstance(RepositoryManager repositoryManager, Gson gson,
                                                   Application application) {
        return new GoogleCerVerifyModel(repositoryManager, gson, application);
    }
}
