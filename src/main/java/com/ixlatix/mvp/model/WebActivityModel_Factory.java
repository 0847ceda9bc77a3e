/*
 * Hands WebActivityModel to the dependency graph. create() records the repository manager, Gson
 * and Application holders, and get() pulls one value from each and forwards them to newInstance(),
 * which is the only code here that calls the model constructor.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * Produces a new WebActivityModel on each get(), reading all three Provider holders every time. Nothing
 * is retained.
 */
public final class WebActivityModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The constructor is private, so create() is the public entry point, and it stores the holders
   * without validation.
   */
  private WebActivityModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static WebActivityModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WebActivityModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static WebActivityModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new WebActivityModel(repositoryManager, gson, application);
  }

  @Override
  public WebActivityModel get() {
    // No value is reused from a prior call, since each one is fetched from its holder again.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
