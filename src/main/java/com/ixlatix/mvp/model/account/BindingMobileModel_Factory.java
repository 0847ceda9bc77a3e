/*
 * Feeds BindingMobileModel into the dependency graph. create() wraps the repository manager, Gson
 * and Application holders in a factory, and get() reads each holder and forwards the values to
 * newInstance(). newInstance() calls the constructor and can be used on its own when the objects
 * are already at hand.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Provider;

import app.cache.result.RepositoryManager;

/**
 * Every get() builds a new BindingMobileModel from fresh reads of its three Provider holders. The
 * factory stores no model.
 */
public final class BindingMobileModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The constructor is reachable only through create(), and the holders are stored as passed,
   * without checks.
   */
  private BindingMobileModel_Factory(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BindingMobileModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BindingMobileModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static BindingMobileModel newInstance(
      RepositoryManager repositoryManager, Gson gson, Application application) {
    return new BindingMobileModel(repositoryManager, gson, application);
  }

  @Override
  public BindingMobileModel get() {
    // Each call reads all three holders again in constructor order: repository manager, Gson,
    // Application.
    return
        newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
