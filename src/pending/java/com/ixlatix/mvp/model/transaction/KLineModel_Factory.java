package com.ixlatix.mvp.model.transaction;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Builds a new KLineModel on every get(); this factory keeps no instance between calls.
 */
public final class KLineModel_Factory implements c_2 {
    private final c_2<RepositoryManager> repositoryManagerProvider;

    private final c_2<Gson> gsonProvider;

    private final c_2<Application> applicationProvider;

    private KLineModel_Factory(c_2<RepositoryManager> repositoryManagerProvider, c_2<Gson> gsonProvider,
            c_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public KLineModel get() {
        // All three providers are queried on each get(), so dependencies are resolved when get()
        // runs, not when create() runs.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static KLineModel_Factory create(c_2<RepositoryManager> repositoryManagerProvider,
            c_2<Gson> gsonProvider, c_2<Application> applicationProvider) {
        return new KLineModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Skips the providers and passes the arguments straight to the constructor.
     */
    public static KLineModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new KLineModel(repositoryManager, gson, application);
    }
}
