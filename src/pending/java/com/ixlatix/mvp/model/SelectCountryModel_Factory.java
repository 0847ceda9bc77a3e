package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * A new SelectCountryModel is made on each get(). The three c_2 holders are queried every time,
 * and no instance is cached.
 */
public final class SelectCountryModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  private SelectCountryModel_Factory(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SelectCountryModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new SelectCountryModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static construction for callers holding the dependencies directly. get() uses the same path,
   * so the results match.
   */
  public static SelectCountryModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new SelectCountryModel(repositoryManager, gson, application);
  }

  @Override
  public SelectCountryModel  get() {
    // Order of the get() calls follows the constructor parameters.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
