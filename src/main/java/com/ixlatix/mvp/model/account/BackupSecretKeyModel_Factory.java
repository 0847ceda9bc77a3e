/*
 * Makes BackupSecretKeyModel available to the dependency graph. create() keeps the three holders,
 * get() resolves each one and passes the values to newInstance(), and newInstance() constructs the
 * model, so callers with ready objects can skip the holders entirely.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * Each get() yields a new BackupSecretKeyModel built from fresh reads of the three Provider holders. No
 * instance is kept.
 */
public final class BackupSecretKeyModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The only route in is create(), since this constructor is private, and create() forwards the
   * holders unchanged and checks none for null.
   */
  private BackupSecretKeyModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BackupSecretKeyModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BackupSecretKeyModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static BackupSecretKeyModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new BackupSecretKeyModel(repositoryManager, gson, application);
  }

  @Override
  public BackupSecretKeyModel get() {
    // Resolution order is repository manager, then Gson, then Application, matching the
    // constructor.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
