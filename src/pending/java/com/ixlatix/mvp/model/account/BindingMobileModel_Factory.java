package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Every get() builds a new BindingMobileModel from fresh reads of its three c_2 holders. The
 * factory stores no model.
 */
public final class BindingMobileModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  private BindingMobileModel_Factory(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BindingMobileModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new BindingMobileModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static construction from ready dependencies. get() uses this same method, so both paths agree.
   */
  public static BindingMobileModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new BindingMobileModel(repositoryManager, gson, application);
  }

  @Override
  public BindingMobileModel get() {
    // Dependencies are read in the order the constructor lists them.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
