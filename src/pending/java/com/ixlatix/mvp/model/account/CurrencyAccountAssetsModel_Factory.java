package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Each get() builds a new CurrencyAccountAssetsModel from fresh reads of the c_2 holders. No
 * instance survives between calls.
 */
public final class CurrencyAccountAssetsModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  private CurrencyAccountAssetsModel_Factory(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CurrencyAccountAssetsModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new CurrencyAccountAssetsModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Direct construction for callers with dependencies already resolved. get() builds through the
   * same method.
   */
  public static CurrencyAccountAssetsModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new CurrencyAccountAssetsModel(repositoryManager, gson, application);
  }

  @Override
  public CurrencyAccountAssetsModel get() {
    // Order of reads matches the constructor: repository manager, Gson, Application.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
