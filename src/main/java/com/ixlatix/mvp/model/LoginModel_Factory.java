/*
 * Hands LoginModel to dagger. The private constructor stores providers for the repository manager,
 * Gson and Application, and create is the public way to make the factory. get resolves all three
 * providers on each call and passes them to newInstance, which alone invokes the LoginModel
 * constructor.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * Needed because Factory is implemented as a raw type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private LoginModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginModel get() {
    // Every call yields a new LoginModel built from freshly fetched provider values.
    return newInstance(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LoginModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LoginModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new LoginModel(repositoryManager, gson, application);
  }
}
