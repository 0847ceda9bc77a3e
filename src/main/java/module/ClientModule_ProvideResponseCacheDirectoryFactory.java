/*
 * Dagger factory for the response cache directory: get() takes the base cache directory from its
 * provider and returns its ResponseCache child, e.g. base cache gives cache/ResponseCache, without
 * creating the folder.
 */
package module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.io.File;

public final class ClientModule_ProvideResponseCacheDirectoryFactory implements Factory<File> {
  private final ClientModule module;

  private final Provider<File> cacheDirProvider;

  private ClientModule_ProvideResponseCacheDirectoryFactory(ClientModule module, Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public File get() {
    // new File never returns null, so the check in provideResponseCacheDirectory always passes.
    return provideResponseCacheDirectory(module, cacheDirProvider.get());
  }

  public static ClientModule_ProvideResponseCacheDirectoryFactory create(ClientModule module, Provider<File> cacheDirProvider) {
    return new ClientModule_ProvideResponseCacheDirectoryFactory(module, cacheDirProvider);
  }

  public static File provideResponseCacheDirectory(ClientModule instance, File cacheDir) {
    return Preconditions.checkNotNullFromProvides(instance.provideResponseCacheDirectory(cacheDir));
  }
}
