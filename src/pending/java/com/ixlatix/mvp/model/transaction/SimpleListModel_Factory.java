package com.ixlatix.mvp.model.transaction;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Builds a new SimpleListModel on every get(); no instance is kept here.
 */
public final class SimpleListModel_Factory implements c_2 {
    private final c_2<RepositoryManager> repositoryManagerProvider;

    private final c_2<Gson> gsonProvider;

    private final c_2<Application> applicationProvider;

    private SimpleListModel_Factory(c_2<RepositoryManager> repositoryManagerProvider,
            c_2<Gson> gsonProvider, c_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SimpleListModel get() {
        // Providers are asked for their values each time get() runs, not once at creation.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static SimpleListModel_Factory create(c_2<RepositoryManager> repositoryManagerProvider,
            c_2<Gson> gsonProvider, c_2<Application> applicationProvider) {
        return new SimpleListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Direct construction that bypasses the providers; arguments go to the constructor unchanged.
     */
    public static SimpleListModel newInstance(RepositoryManager repositoryManager, Gson gson,
            Application application) {
        return new SimpleListModel(repositoryManager, gson, application);
    }
}
