package com.ixlatix.mvp.model.transaction;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Builds a new SpotModel on every get(); no instance is cached here.
 */
public final class SpotModel_Factory implements c_2 {
    private final c_2<RepositoryManager> repositoryManagerProvider;

    private final c_2<Gson> gsonProvider;

    private final c_2<Application> applicationProvider;

    private SpotModel_Factory(c_2<RepositoryManager> repositoryManagerProvider, c_2<Gson> gsonProvider,
            c_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SpotModel get() {
        // The Gson and Application providers are still called on each get(), even though SpotModel
        // does not keep those values.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static SpotModel_Factory create(c_2<RepositoryManager> repositoryManagerProvider,
            c_2<Gson> gsonProvider, c_2<Application> applicationProvider) {
        return new SpotModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Bypasses the providers and hands the arguments directly to the constructor.
     */
    public static SpotModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new SpotModel(repositoryManager, gson, application);
    }
}
