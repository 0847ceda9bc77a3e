/*
 * Builds AssetsModel instances for dagger from three providers, one for each constructor argument.
 * create wraps the providers in a factory, and get pulls one value from each provider and passes
 * them to newInstance. newInstance is the single place that calls the AssetsModel constructor, and
 * it can be used directly when the arguments are already at hand.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * Unchecked and raw-type warnings are suppressed because the class implements dagger.internal.Factory without a type
 * argument.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssetsModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private AssetsModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetsModel get() {
    // Providers are read on each call rather than at create time, in argument order: repository
    // manager, Gson, Application. Each call constructs a new AssetsModel.
    return newInstance(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AssetsModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AssetsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AssetsModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new AssetsModel(repositoryManager, gson, application);
  }
}
