/*
 * Dagger factory for the RepositoryManager binding: get() pulls a RepositoryManagerImpl from its
 * provider and passes it through AppModule.bindRepositoryManager, which returns it unchanged. The
 * static bindRepositoryManager serves direct callers too, and
 * Preconditions.checkNotNullFromProvides throws if the module returns null.
 */
package module;

import app.cache.result.RepositoryManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import integration.RepositoryManagerImpl;

public final class AppModule_BindRepositoryManagerFactory implements Factory<RepositoryManager> {
  private final AppModule module;

  private final Provider<RepositoryManagerImpl> repositoryManagerProvider;

  private AppModule_BindRepositoryManagerFactory(AppModule module, Provider<RepositoryManagerImpl> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RepositoryManager get() {
    // Each call asks the provider again; whether that yields the same instance is up to the
    // provider.
    return bindRepositoryManager(module, repositoryManagerProvider.get());
  }

  public static AppModule_BindRepositoryManagerFactory create(AppModule module, Provider<RepositoryManagerImpl> repositoryManagerProvider) {
    return new AppModule_BindRepositoryManagerFactory(module, repositoryManagerProvider);
  }

  public static RepositoryManager bindRepositoryManager(AppModule instance, RepositoryManagerImpl repositoryManager) {
    return Preconditions.checkNotNullFromProvides(instance.bindRepositoryManager(repositoryManager));
  }
}
