/*
 * Creates ExchangeTabModel for dependency injection from providers of the repository manager, Gson
 * and the Application. The factory only holds those providers. get resolves them and builds a
 * fresh model on each call, and newExchangeTabModel takes instances the caller already resolved.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.cache.result.RepositoryManager;

public final class ExchangeTabModel_Factory implements Provider {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ExchangeTabModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Stores the given providers in a new factory and resolves none of them.
   */
  public static ExchangeTabModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ExchangeTabModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Direct construction from ready instances, without the providers.
   */
  public static ExchangeTabModel newExchangeTabModel(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new ExchangeTabModel(repositoryManager, gson, application);
  }

  @Override
  public ExchangeTabModel get() {
    // Asks every provider again, so each call yields a new model.
    return new ExchangeTabModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
