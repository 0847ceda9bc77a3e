/*
 * Provides SymbolSwitchModel to the dependency graph. The factory made by create() keeps the three
 * holders, and each get() resolves them and routes the values through newInstance(), the single
 * place the constructor is called.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * Every get() produces a new SymbolSwitchModel, with each Provider holder read afresh. The factory
 * caches nothing.
 */
public final class SymbolSwitchModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The constructor is private, so instances exist only through create(), and no argument is
   * checked for null here.
   */
  private SymbolSwitchModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SymbolSwitchModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SymbolSwitchModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model straight from values, bypassing the holders.
   */
  public static SymbolSwitchModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new SymbolSwitchModel(repositoryManager, gson, application);
  }

  @Override
  public SymbolSwitchModel get() {
    // Each holder is read once per call, in the order repository manager, Gson, Application.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
