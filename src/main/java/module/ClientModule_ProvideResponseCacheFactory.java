/*
 * Dagger factory for the HttpClient response cache: get() resolves the application, the optional
 * ResponseCacheConfiguration and the ResponseCache directory, then lets
 * ClientModule.provideResponseCache choose between the configuration's own cache and the default
 * persisted to that directory. A null configuration selects the default; the result is checked to
 * be non-null. Each get() repeats this, with no instance kept here.
 */
package module;

import android.app.Application;
import client.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.io.File;

public final class ClientModule_ProvideResponseCacheFactory implements Factory<HttpClient> {
  private final ClientModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ClientModule.ResponseCacheConfiguration> configurationProvider;

  private final Provider<File> cacheDirectoryProvider;

  private ClientModule_ProvideResponseCacheFactory(ClientModule module, Provider<Application> applicationProvider, Provider<ClientModule.ResponseCacheConfiguration> configurationProvider, Provider<File> cacheDirectoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.cacheDirectoryProvider = cacheDirectoryProvider;
  }

  @Override
  public HttpClient get() {
    // The directory is resolved even when the configuration returns its own cache and it goes
    // unused.
    return provideResponseCache(module, applicationProvider.get(), configurationProvider.get(), cacheDirectoryProvider.get());
  }

  public static ClientModule_ProvideResponseCacheFactory create(ClientModule module, Provider<Application> applicationProvider, Provider<ClientModule.ResponseCacheConfiguration> configurationProvider, Provider<File> cacheDirectoryProvider) {
    return new ClientModule_ProvideResponseCacheFactory(module, applicationProvider, configurationProvider, cacheDirectoryProvider);
  }

  public static HttpClient provideResponseCache(ClientModule instance, Application application, ClientModule.ResponseCacheConfiguration configuration, File cacheDirectory) {
    return Preconditions.checkNotNullFromProvides(instance.provideResponseCache(application, configuration, cacheDirectory));
  }
}
