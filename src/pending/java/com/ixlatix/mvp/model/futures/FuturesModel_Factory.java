package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Every get() builds a new FuturesModel; no instance is cached. Each call reads all three
 * providers again.
 */
public final class FuturesModel_Factory implements c_2<FuturesModel> {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  /**
   * Private, so instances come only from create().
   */
  private FuturesModel_Factory(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FuturesModel get() {
    return newInstance(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static FuturesModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new FuturesModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a model without going through
   * providers.
   */
  public static FuturesModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new FuturesModel(repositoryManager, gson, application);
  }
}
