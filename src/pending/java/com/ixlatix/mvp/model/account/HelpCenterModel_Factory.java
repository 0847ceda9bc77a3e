package com.ixlatix.mvp.model.account;

import app.cache.result.RepositoryManager;

import dagger.internal.c_2;

/**
 * Needs only a repository manager, because HelpCenterModel takes no Gson or Application.
 */
public final class HelpCenterModel_Factory implements c_2 {
  private final c_2<RepositoryManager> repositoryManagerProvider;

  private HelpCenterModel_Factory(c_2<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HelpCenterModel get() {
    // Each call builds a new HelpCenterModel.
    return newInstance(repositoryManagerProvider.get());
  }

  public static HelpCenterModel_Factory create(c_2<RepositoryManager> repositoryManagerProvider) {
    return new HelpCenterModel_Factory(repositoryManagerProvider);
  }

  public static HelpCenterModel newInstance(RepositoryManager repositoryManager) {
    return new HelpCenterModel(repositoryManager);
  }
}
