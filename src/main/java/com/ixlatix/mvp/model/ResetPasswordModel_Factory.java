/*
 * Supplies ResetPasswordModel instances to the dependency graph. create() stores three Provider
 * holders, and get() asks each holder for its value and passes the results to newInstance(), which
 * calls the model constructor. newInstance() can also be called directly with ready values, which
 * skips the holders.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * Builds a ResetPasswordModel from three stored Provider holders. The factory keeps no instance, so
 * each get() yields a new model.
 */
public final class ResetPasswordModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory, and the holders
   * are stored as given without null checks.
   */
  private ResetPasswordModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ResetPasswordModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ResetPasswordModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ResetPasswordModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new ResetPasswordModel(repositoryManager, gson, application);
  }

  @Override
  public ResetPasswordModel get() {
    // Holders are read in constructor-argument order: repository manager, Gson, then Application.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
