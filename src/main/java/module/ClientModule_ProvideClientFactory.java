/*
 * Dagger factory for the OkHttpClient: get() resolves all six inputs from their providers and
 * hands them to ClientModule.provideClient, then rejects a null result. The configuration,
 * interceptor list and hook may be null, which provideClient treats as absent; the builder must be
 * non-null because provideClient calls it directly. The factory stores nothing, so each get()
 * builds a new client from a new builder lookup.
 */
package module;

import android.app.Application;
import app.net.glide.InterceptorHook;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.List;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import providers.HttpClientConfig;

public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ClientModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<HttpClientConfig.Builder> configurationProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Interceptor> interceptProvider;

  /**
   * May give null, as GlobalConfigModule.interceptors does, meaning no extra interceptors.
   */
  private final Provider<List<Interceptor>> interceptorsProvider;

  private final Provider<InterceptorHook> handlerProvider;

  private ClientModule_ProvideClientFactory(ClientModule module, Provider<Application> applicationProvider, Provider<HttpClientConfig.Builder> configurationProvider, Provider<OkHttpClient.Builder> builderProvider, Provider<Interceptor> interceptProvider, Provider<List<Interceptor>> interceptorsProvider, Provider<InterceptorHook> handlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.builderProvider = builderProvider;
    this.interceptProvider = interceptProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right; if any provider throws, no client is built.
    return provideClient(module, applicationProvider.get(), configurationProvider.get(), builderProvider.get(), interceptProvider.get(), interceptorsProvider.get(), handlerProvider.get());
  }

  public static ClientModule_ProvideClientFactory create(ClientModule module, Provider<Application> applicationProvider, Provider<HttpClientConfig.Builder> configurationProvider, Provider<OkHttpClient.Builder> builderProvider, Provider<Interceptor> interceptProvider, Provider<List<Interceptor>> interceptorsProvider, Provider<InterceptorHook> handlerProvider) {
    return new ClientModule_ProvideClientFactory(module, applicationProvider, configurationProvider, builderProvider, interceptProvider, interceptorsProvider, handlerProvider);
  }

  public static OkHttpClient provideClient(ClientModule instance, Application application, HttpClientConfig.Builder configuration, OkHttpClient.Builder builder, Interceptor intercept, List<Interceptor> interceptors, InterceptorHook handler) {
    return Preconditions.checkNotNullFromProvides(instance.provideClient(application, configuration, builder, intercept, interceptors, handler));
  }
}
