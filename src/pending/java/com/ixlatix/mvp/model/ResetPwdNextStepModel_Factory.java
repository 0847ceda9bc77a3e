package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Creates a new ResetPwdNextStepModel on every get(), reading each c_2 holder afresh each time.
 * Nothing is cached between calls.
 */
public final class ResetPwdNextStepModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  private ResetPwdNextStepModel_Factory(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ResetPwdNextStepModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new ResetPwdNextStepModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Lets callers that already have the three dependencies skip the holders. get() builds through
   * this same method.
   */
  public static ResetPwdNextStepModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new ResetPwdNextStepModel(repositoryManager, gson, application);
  }

  @Override
  public ResetPwdNextStepModel get() {
    // Arguments are fetched in the order the constructor declares them.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
