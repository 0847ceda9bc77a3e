/*
 * Lets dependency injection obtain ValuationMethodModel from providers of the repository manager,
 * Gson and the Application. Construction and create only store those providers. get resolves all
 * three and builds a new model on every call, and newValuationMethodModel takes ready instances
 * instead.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.cache.result.RepositoryManager;

public final class ValuationMethodModel_Factory implements Provider {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ValuationMethodModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry point that stores the providers without calling any of them.
   */
  public static ValuationMethodModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ValuationMethodModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model from instances the caller already has, leaving the providers unused.
   */
  public static ValuationMethodModel newValuationMethodModel(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new ValuationMethodModel(repositoryManager, gson, application);
  }

  @Override
  public ValuationMethodModel get() {
    // Each call resolves all three providers and returns a distinct model instance.
    return new ValuationMethodModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
