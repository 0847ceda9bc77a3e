/*
 * Supplies MoreFunctionModel instances to dependency injection from three providers, for the
 * repository manager, Gson and the Application. Both create and the constructor only store the
 * providers. get builds a new model from them on every call, and newMoreFunctionModel builds one
 * from instances the caller already holds.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.cache.result.RepositoryManager;

public final class MoreFunctionModel_Factory implements Provider {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MoreFunctionModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Wraps the three providers in a factory without resolving any of them.
   */
  public static MoreFunctionModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MoreFunctionModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips the providers entirely and passes the given instances straight to the model constructor.
   */
  public static MoreFunctionModel newMoreFunctionModel(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new MoreFunctionModel(repositoryManager, gson, application);
  }

  @Override
  public MoreFunctionModel get() {
    // Calls get on each provider again and returns a fresh model each time. Nothing is cached
    // here, so any sharing comes only from the providers themselves.
    return new MoreFunctionModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
