/*
 * Makes RegisterModel for dagger. The private constructor stores a provider for each constructor
 * argument, and create is the way to obtain the factory. get resolves those providers on every
 * call and forwards them to newInstance, the sole place that calls the RegisterModel constructor.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * The suppression covers the raw Factory interface, which is implemented without a type argument.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private RegisterModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterModel get() {
    // Returns a newly built RegisterModel on each call, with arguments fetched in constructor
    // order.
    return newInstance(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static RegisterModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegisterModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static RegisterModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new RegisterModel(repositoryManager, gson, application);
  }
}
