package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.c_2;

import app.cache.result.RepositoryManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<Application> applicationProvider;

  // This constructor is private, so instances come only from create().
  private InitModel_Factory(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  // Each call reads all three providers and returns a new InitModel. Nothing is cached.
  @Override
  public InitModel get() {
    return newInstance(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static InitModel_Factory create(
      c_2<RepositoryManager> repositoryManagerProvider,
      c_2<Gson> gsonProvider,
      c_2<Application> applicationProvider) {
    return new InitModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  // Builds the model from ready values, without going through providers.
  public static InitModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new InitModel(repositoryManager, gson, application);
  }
}
