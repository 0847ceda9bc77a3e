package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Produces a new WebActivityModel on each get(), reading all three c_2 holders every time. Nothing
 * is retained.
 */
public final class WebActivityModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  private WebActivityModel_Factory(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static WebActivityModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new WebActivityModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * For callers with the dependencies in hand. get() builds through this method too.
   */
  public static WebActivityModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new WebActivityModel(repositoryManager, gson, application);
  }

  @Override
  public WebActivityModel get() {
    // Dependencies are fetched in constructor order.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
