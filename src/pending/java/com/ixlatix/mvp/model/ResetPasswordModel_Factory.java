package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Builds a ResetPasswordModel from three stored c_2 holders. The factory keeps no instance, so
 * each get() yields a new model.
 */
public final class ResetPasswordModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  private ResetPasswordModel_Factory(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ResetPasswordModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new ResetPasswordModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. get() also goes through here, so
   * both paths build the model the same way.
   */
  public static ResetPasswordModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new ResetPasswordModel(repositoryManager, gson, application);
  }

  @Override
  public ResetPasswordModel get() {
    // Dependencies are read in constructor order: repository manager, Gson, then Application.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
