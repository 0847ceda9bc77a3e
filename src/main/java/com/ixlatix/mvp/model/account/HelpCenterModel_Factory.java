/*
 * Produces HelpCenterModel instances from a single RepositoryManager provider. get reads the
 * provider on each call and passes the result to newInstance, so every call returns a new model.
 */
package com.ixlatix.mvp.model.account;

import app.cache.result.RepositoryManager;

import dagger.internal.Provider;

public final class HelpCenterModel_Factory implements dagger.internal.Factory {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private HelpCenterModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HelpCenterModel get() {
    // No Gson or Application is needed, because the model constructor takes only the repository
    // manager.
    return newInstance(repositoryManagerProvider.get());
  }

  public static HelpCenterModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider) {
    return new HelpCenterModel_Factory(repositoryManagerProvider);
  }

  public static HelpCenterModel newInstance(RepositoryManager repositoryManager) {
    return new HelpCenterModel(repositoryManager);
  }
}
