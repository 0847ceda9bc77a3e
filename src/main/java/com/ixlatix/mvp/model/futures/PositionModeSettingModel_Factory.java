/*
 * Builds PositionModeSettingModel instances from providers for the repository manager, Gson and
 * Application. create only stores the providers. Each get call resolves all three and hands them
 * to newPositionModeSettingModel, which invokes the constructor.
 */
package com.ixlatix.mvp.model.futures;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.cache.result.RepositoryManager;

/**
 * A factory for creating PositionModeSettingModel instances.
 */
public final class PositionModeSettingModel_Factory implements Provider {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PositionModeSettingModel_Factory(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PositionModeSettingModel get() {
    // Resolves all three providers in constructor argument order on every call, so each get
    // returns a distinct model even when the providers return shared dependencies.
    return newPositionModeSettingModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PositionModeSettingModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PositionModeSettingModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static entry point that builds a model from dependencies already resolved, without going
   * through the providers.
   */
  public static PositionModeSettingModel newPositionModeSettingModel(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new PositionModeSettingModel(repositoryManager, gson, application);
  }
}
