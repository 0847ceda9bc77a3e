package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * A new CommonTransferRecordModel comes from each get(), with all three c_2 holders read afresh.
 * Nothing is cached here.
 */
public final class CommonTransferRecordModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  private CommonTransferRecordModel_Factory(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CommonTransferRecordModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new CommonTransferRecordModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * For callers that already hold the repository manager, Gson and Application. get() delegates
   * here.
   */
  public static CommonTransferRecordModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new CommonTransferRecordModel(repositoryManager, gson, application);
  }

  @Override
  public CommonTransferRecordModel get() {
    // The holders are queried in constructor parameter order.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
