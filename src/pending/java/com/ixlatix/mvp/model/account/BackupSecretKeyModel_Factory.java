package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Each get() yields a new BackupSecretKeyModel built from fresh reads of the three c_2 holders. No
 * instance is kept.
 */
public final class BackupSecretKeyModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  private BackupSecretKeyModel_Factory(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BackupSecretKeyModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new BackupSecretKeyModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static construction from dependencies already held. get() routes here so both paths match.
   */
  public static BackupSecretKeyModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new BackupSecretKeyModel(repositoryManager, gson, application);
  }

  @Override
  public BackupSecretKeyModel get() {
    // The holders are read in constructor parameter order.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
