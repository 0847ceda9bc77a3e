package com.ixlatix.mvp.model.account;

import android.app.Application;

import app.cache.result.RepositoryManager;

import com.google.gson.Gson;

import dagger.internal.c_2;

/**
 * Builds LoginSecondVerifyModel from three stored sources. The constructor is private, so
 * instances come only from create().
 */
public final class LoginSecondVerifyModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  private LoginSecondVerifyModel_Factory(c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider, c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginSecondVerifyModel get() {
    // Each call makes a new model. Arguments are fetched in constructor order.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LoginSecondVerifyModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider, c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new LoginSecondVerifyModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds from ready values and bypasses the stored fields.
   */
  public static LoginSecondVerifyModel newInstance(RepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new LoginSecondVerifyModel(repositoryManager, gson, application);
  }
}
