/*
 * Wires ResetPwdNextStepModel into the dependency graph. create() captures the repository manager,
 * Gson and Application holders, and get() resolves them one by one and forwards the values to
 * newInstance(). Only newInstance() runs the model constructor, so tests or manual wiring can call
 * it with concrete values.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * Creates a new ResetPwdNextStepModel on every get(), reading each Provider holder afresh each time.
 * Nothing is cached between calls.
 */
public final class ResetPwdNextStepModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Factories come only from create(), since this constructor is private, and create() passes the
   * holders through unchecked.
   */
  private ResetPwdNextStepModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ResetPwdNextStepModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ResetPwdNextStepModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ResetPwdNextStepModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new ResetPwdNextStepModel(repositoryManager, gson, application);
  }

  @Override
  public ResetPwdNextStepModel get() {
    // Whether two calls share a Gson or repository manager depends on what each holder returns,
    // not on this factory.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
