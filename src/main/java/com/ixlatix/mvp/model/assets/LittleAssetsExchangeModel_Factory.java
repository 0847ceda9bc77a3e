/*
 * Supplies LittleAssetsExchangeModel to dependency injection from providers of the repository
 * manager, Gson and the Application. Construction and create only keep the providers. get resolves
 * them and builds a new model on every call, while newLittleAssetsExchangeModel accepts instances
 * that were already resolved.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.cache.result.RepositoryManager;

public final class LittleAssetsExchangeModel_Factory implements Provider {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LittleAssetsExchangeModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Wraps the providers without invoking them.
   */
  public static LittleAssetsExchangeModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LittleAssetsExchangeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model from the given instances and bypasses the providers.
   */
  public static LittleAssetsExchangeModel newLittleAssetsExchangeModel(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new LittleAssetsExchangeModel(repositoryManager, gson, application);
  }

  @Override
  public LittleAssetsExchangeModel get() {
    // No caching, so each call resolves the providers and constructs a separate model.
    return new LittleAssetsExchangeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
