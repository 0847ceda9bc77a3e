/*
 * Provides CommonTransferRecordModel to the dependency graph. create() stores the three holders,
 * and get() draws one value from each and hands them to newInstance(). newInstance() is the single
 * place the model constructor runs, and it can also be called directly with concrete objects.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * A new CommonTransferRecordModel comes from each get(), with all three Provider holders read afresh.
 * Nothing is cached here.
 */
public final class CommonTransferRecordModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The constructor is private, so factories come only from create(), which keeps the holders
   * without validating them.
   */
  private CommonTransferRecordModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CommonTransferRecordModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommonTransferRecordModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static CommonTransferRecordModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new CommonTransferRecordModel(repositoryManager, gson, application);
  }

  @Override
  public CommonTransferRecordModel get() {
    // Holders are read in the order repository manager, Gson, Application, and any exception from
    // a holder propagates so that no model is built.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
