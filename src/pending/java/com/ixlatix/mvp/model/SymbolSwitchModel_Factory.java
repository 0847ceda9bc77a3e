package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

/**
 * Every get() produces a new SymbolSwitchModel, with each c_2 holder read afresh. The factory
 * caches nothing.
 */
public final class SymbolSwitchModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  private SymbolSwitchModel_Factory(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SymbolSwitchModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new SymbolSwitchModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Direct construction from ready dependencies. get() delegates here so both paths stay in step.
   */
  public static SymbolSwitchModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new SymbolSwitchModel(repositoryManager, gson, application);
  }

  @Override
  public SymbolSwitchModel get() {
    // Holders are read in constructor order: repository manager, Gson, Application.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
