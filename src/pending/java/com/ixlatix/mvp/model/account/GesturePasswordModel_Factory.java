package com.ixlatix.mvp.model.account;

import android.app.Application;

import app.cache.result.RepositoryManager;

import com.google.gson.Gson;

import dagger.internal.c_2;

/**
 * Builds GesturePasswordModel from three stored sources. The constructor is private, so instances
 * come only from create().
 */
public final class GesturePasswordModel_Factory implements c_2 {
    private final c_2<RepositoryManager> repositoryManagerProvider;

    private final c_2<Gson> gsonProvider;

    private final c_2<Application> applicationProvider;

    private GesturePasswordModel_Factory(c_2<RepositoryManager> repositoryManagerProvider,
                                         c_2<Gson> gsonProvider, c_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GesturePasswordModel get() {
        // Each call makes a new model. Arguments are fetched in constructor order: repository
        // manager, Gson, application.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static GesturePasswordModel_Factory create(c_2<RepositoryManager> repositoryManagerProvider,
                                                      c_2<Gson> gsonProvider, c_2<Application> applicationProvider) {
        return new GesturePasswordModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds from ready values and bypasses the stored fields.
     */
    public static GesturePasswordModel newInstance(RepositoryManager repositoryManager, Gson gson,
                                                   Application application) {
        return new GesturePasswordModel(repositoryManager, gson, application);
    }
}
