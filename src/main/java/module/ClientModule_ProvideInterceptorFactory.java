/*
 * Dagger factory that exposes the RequestInterceptor under the plain OkHttp Interceptor type:
 * get() takes one from its provider and ClientModule returns it unchanged, with a non-null check.
 * This is the interceptor provideClient adds as a network interceptor.
 */
package module;

import com.jess.arms.http.RequestInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.Interceptor;

public final class ClientModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  private final ClientModule module;

  private final Provider<RequestInterceptor> interceptorProvider;

  private ClientModule_ProvideInterceptorFactory(ClientModule module, Provider<RequestInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Interceptor get() {
    // Whether repeated calls share one RequestInterceptor is decided by interceptorProvider, not
    // here.
    return provideInterceptor(module, interceptorProvider.get());
  }

  public static ClientModule_ProvideInterceptorFactory create(ClientModule module, Provider<RequestInterceptor> interceptorProvider) {
    return new ClientModule_ProvideInterceptorFactory(module, interceptorProvider);
  }

  public static Interceptor provideInterceptor(ClientModule instance, RequestInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor(interceptor));
  }
}
