/*
 * Dagger factory for SimpleListModel. It holds providers for the repository manager, Gson and
 * Application, and reads all three each time a model is requested.
 */
package com.ixlatix.mvp.model.transaction;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class SimpleListModel_Factory implements dagger.internal.Factory {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Private constructor; callers obtain a factory through create.
     */
    private SimpleListModel_Factory(Provider<RepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SimpleListModel get() {
        // Builds a fresh SimpleListModel on every call; nothing is cached between calls.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static SimpleListModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SimpleListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Direct construction path that skips the providers, used by get and open to callers that
     * already hold the values.
     */
    public static SimpleListModel newInstance(RepositoryManager repositoryManager, Gson gson,
            Application application) {
        return new SimpleListModel(repositoryManager, gson, application);
    }
}
