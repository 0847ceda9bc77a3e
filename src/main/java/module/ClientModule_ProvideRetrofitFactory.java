/*
 * Dagger factory for Retrofit: get() resolves the application, optional RetrofitConfiguration, a
 * builder, the OkHttpClient, the base HttpUrl and Gson, passes them to
 * ClientModule.provideRetrofit and rejects a null result. Each get() calls every provider again,
 * including the client's, and the factory caches no Retrofit.
 */
package module;

import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ClientModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ClientModule.RetrofitConfiguration> configurationProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * A null HttpUrl, as HttpUrl.parse gives for a malformed string, makes Retrofit.Builder.baseUrl
   * throw.
   */
  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<Gson> gsonProvider;

  private ClientModule_ProvideRetrofitFactory(ClientModule module, Provider<Application> applicationProvider, Provider<ClientModule.RetrofitConfiguration> configurationProvider, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.httpUrlProvider = httpUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are obtained left to right, so the client is resolved before the URL and Gson.
    return provideRetrofit(module, applicationProvider.get(), configurationProvider.get(), builderProvider.get(), clientProvider.get(), httpUrlProvider.get(), gsonProvider.get());
  }

  public static ClientModule_ProvideRetrofitFactory create(ClientModule module, Provider<Application> applicationProvider, Provider<ClientModule.RetrofitConfiguration> configurationProvider, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
    return new ClientModule_ProvideRetrofitFactory(module, applicationProvider, configurationProvider, builderProvider, clientProvider, httpUrlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(ClientModule instance, Application application, ClientModule.RetrofitConfiguration configuration, Retrofit.Builder builder, OkHttpClient client, HttpUrl httpUrl, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(application, configuration, builder, client, httpUrl, gson));
  }
}
