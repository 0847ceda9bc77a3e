package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;

import provider.ObjectProvider;

import repository.RepositoryManager;

/**
 * Provides ValuationMethodModel instances.
 */
public final class ValuationMethodModel_Factory implements ObjectProvider {
  private final ObjectProvider<RepositoryManager> repositoryManagerProvider;

  private final ObjectProvider<Gson> gsonProvider;

  private final ObjectProvider<Application> applicationProvider;

  public ValuationMethodModel_Factory(
      ObjectProvider<RepositoryManager> repositoryManagerProvider,
      ObjectProvider<Gson> gsonProvider,
      ObjectProvider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ValuationMethodModel_Factory create(
      ObjectProvider<RepositoryManager> repositoryManagerProvider,
      ObjectProvider<Gson> gsonProvider,
      ObjectProvider<Application> applicationProvider) {
    // Only stores the providers. No model is built until get() is called.
    return new ValuationMethodModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds a model directly from the given objects, bypassing the providers.
   */
  public static ValuationMethodModel newValuationMethodModel(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new ValuationMethodModel(repositoryManager, gson, application);
  }

  @Override
  public ValuationMethodModel get() {
    // Builds a new model on every call, reading each dependency from its provider at that moment.
    // Nothing is cached.
    return new ValuationMethodModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
