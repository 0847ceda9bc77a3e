/*
 * Makes CurrencyAccountAssetsModel injectable. create() keeps the repository manager, Gson and
 * Application holders, and get() reads each and forwards the values to newInstance().
 * newInstance() runs the constructor, which also serves callers that already have the three
 * objects.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * Each get() builds a new CurrencyAccountAssetsModel from fresh reads of the Provider holders. No
 * instance survives between calls.
 */
public final class CurrencyAccountAssetsModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Because the constructor is private, create() is the only way to build the factory, and it
   * stores the holders unchanged, nulls included.
   */
  private CurrencyAccountAssetsModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CurrencyAccountAssetsModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CurrencyAccountAssetsModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static CurrencyAccountAssetsModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new CurrencyAccountAssetsModel(repositoryManager, gson, application);
  }

  @Override
  public CurrencyAccountAssetsModel get() {
    // Holders are resolved in the order repository manager, Gson, Application, and a failure in
    // any of them stops the call before the model exists.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
