/*
 * Builds FuturesModel for Dagger. The create method stores the three providers, and each get call
 * reads every provider afresh and hands the values to newInstance, which calls the constructor.
 * The newInstance method can also be called directly when all three dependencies are already at
 * hand.
 */
package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class FuturesModel_Factory implements Provider<FuturesModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private FuturesModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are read in the constructor's parameter order. Each call yields a new
   * FuturesModel, so any reuse of one instance has to come from the caller's scoping.
   */
  @Override
  public FuturesModel get() {
    return newInstance(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static FuturesModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FuturesModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static FuturesModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new FuturesModel(repositoryManager, gson, application);
  }
}
