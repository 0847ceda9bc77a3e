/*
 * Dagger factory for OkHttpClient.Builder: each get() returns a fresh builder from ClientModule,
 * so the builder provideClient mutates is not shared between separate lookups through this
 * factory.
 */
package module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ClientModule_ProvideClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ClientModule module;

  private ClientModule_ProvideClientBuilderFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideClientBuilder(module);
  }

  public static ClientModule_ProvideClientBuilderFactory create(ClientModule module) {
    return new ClientModule_ProvideClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideClientBuilder(ClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientBuilder());
  }
}
