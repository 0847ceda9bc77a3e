/*
 * Builds FuturesStopLossListAcModel for Dagger in the same way FuturesModel_Factory builds
 * FuturesModel. The create method wraps three providers, and each get call reads all of them and
 * passes the values through newInstance to the constructor. The Gson and Application providers are
 * still read on every get, because the constructor's signature takes those values even though the
 * model keeps only the repository manager.
 */
package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

public final class FuturesStopLossListAcModel_Factory implements Provider<FuturesStopLossListAcModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private FuturesStopLossListAcModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call reads all three providers and returns a new model instance.
   */
  @Override
  public FuturesStopLossListAcModel get() {
    return newInstance(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static FuturesStopLossListAcModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FuturesStopLossListAcModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static FuturesStopLossListAcModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new FuturesStopLossListAcModel(repositoryManager, gson, application);
  }
}
