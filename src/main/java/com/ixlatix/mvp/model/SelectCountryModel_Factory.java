/*
 * Supplies SelectCountryModel to the dependency graph in three steps: create() stores the holders,
 * get() reads them, and newInstance() runs the constructor with the values. Code that already
 * holds the three objects can call newInstance() and build a model without any holders.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * A new SelectCountryModel is made on each get(). The three Provider holders are queried every time,
 * and no instance is cached.
 */
public final class SelectCountryModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This constructor is reachable only through create(), and the three holders are kept exactly as
   * passed in.
   */
  private SelectCountryModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SelectCountryModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SelectCountryModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SelectCountryModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new SelectCountryModel(repositoryManager, gson, application);
  }

  @Override
  public SelectCountryModel  get() {
    // Values go to the constructor in the order repository manager, Gson, Application, matching
    // the parameters of newInstance().
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
