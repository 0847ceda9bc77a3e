/*
 * Builds the concrete AppComponent from three modules. The Builder collects them: AppModule and
 * GlobalConfigModule are required, and ClientModule falls back to a new instance. ComponentImpl
 * creates every provider in its constructor and wraps each one in Dagger's DoubleCheck, so each
 * object is built lazily on its first get() and then reused. Providers receive the providers they
 * depend on when they are created, so their assignment order follows the dependency graph. The
 * public accessors and inject only read from these memoized providers.
 */
package app.di5;

import android.app.Application;

import base.Injectable;
import base.InjectorBinder;

import app.cache.base.Cache;

import com.google.gson.Gson;
import com.jess.arms.http.RequestInterceptor;
import com.jess.arms.http.RequestInterceptor_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import hooks.LifecycleHooks;
import hooks.LifecycleHooks_Factory;

import app.net.glide.InterceptorHook;

import integration.ActivityLifecycle;
import integration.ActivityLifecycle_Factory;
import app.cache.result.ActivityRouter;
import integration.ActivityRouter_Factory;
import app.cache.result.RepositoryManager;
import integration.RepositoryManagerImpl;
import integration.RepositoryManagerImpl_Factory;

import java.io.File;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import module.AppModule;
import module.AppModule_BindRepositoryManagerFactory;
import module.AppModule_ProvideApplicationFactory;
import module.AppModule_ProvideExtrasFactory;
import module.AppModule_ProvideGsonFactory;
import module.ClientModule;
import module.ClientModule_ProvideClientBuilderFactory;
import module.ClientModule_ProvideClientFactory;
import module.ClientModule_ProvideInterceptorFactory;
import module.ClientModule_ProvideResponseCacheDirectoryFactory;
import module.ClientModule_ProvideResponseCacheFactory;
import module.ClientModule_ProvideRetrofitBuilderFactory;
import module.ClientModule_ProvideRetrofitFactory;
import module.ClientModule_ProvideRxErrorHandlerFactory;
import module.GlobalConfigModule;
import app.di.providers.HttpUrlFactory;
import app.di.providers.ClientConfigFactory;
import app.di.providers.CacheFileFactory;
import app.di.providers.BuilderFactory;
import module.GlobalConfigModule_ProvideGsonConfigurationFactory;
import app.di.providers.InterceptorsFactory;
import module.GlobalConfigModule_ProvideOkhttpConfigurationFactory;
import app.di.providers.LogLevelFactory;
import module.GlobalConfigModule_ProvideResponseCacheConfigurationFactory;
import app.di.providers.ListenerFactory;
import module.GlobalConfigModule_ProvideRetrofitConfigurationFactory;
import module.GlobalConfigModule_ProvideValueSourceFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import providers.HttpClientConfig;

import client.HttpClient;

import retrofit2.Retrofit;

import app.cache.ValueHolder;
import app.cache.ValueHolderFactory;
import app.cache.CacheValue;

public final class AppComponents {
  /**
   * Each call returns a fresh Builder, and each build makes a new ComponentImpl with its own set
   * of cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until its setter runs; build rejects the component if this is still unset.
     */
    private AppModule appModule;

    private ClientModule clientModule;

    /**
     * Required like appModule, but checked after the ClientModule default is filled in.
     */
    private GlobalConfigModule globalConfigModule;

    private Builder() {
    }

    /**
     * checkNotNull fails at this call on null input, not later at build time.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Checks run in order: a missing AppModule is reported before a missing GlobalConfigModule,
     * each as an exception naming the module class.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // ClientModule is the only optional module; a default instance is used when none was
      // supplied.
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      Preconditions.checkBuilderRequirement(globalConfigModule, GlobalConfigModule.class);
      return new ComponentImpl(appModule, clientModule, globalConfigModule);
    }

    public Builder clientModule(ClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }
  }

  private static final class ComponentImpl implements AppComponent {
    private final ComponentImpl componentImpl = this;

    /**
     * Each provider field is assigned exactly once during construction, to a DoubleCheck wrapper,
     * so every accessor and dependent factory shares one instance per type.
     */
    Provider<Application> applicationProvider;

    Provider<ClientModule.RetrofitConfiguration> retrofitConfigurationProvider;

    Provider<HttpClientConfig.Builder> okhttpConfigurationProvider;

    Provider<InterceptorHook> httpHandlerProvider;

    Provider<HttpUrl> httpUrlProvider;

    Provider<AppModule.GsonConfiguration> gsonConfigurationProvider;

    Provider<Gson> gsonProvider;

    Provider<ClientModule.ResponseCacheConfiguration> responseCacheConfigurationProvider;

    Provider<RequestInterceptor.Level> logLevelProvider;

    Provider<File> cacheFileProvider;

    Provider<ActivityRouter> activityRouterProvider;

    Provider<File> responseCacheDirProvider;

    Provider<HttpClient> responseCacheProvider;

    Provider<Cache.CacheFactory> cacheFactoryProvider;

    Provider<RepositoryManagerImpl> repositoryManagerImplProvider;

    Provider<Retrofit.Builder> retrofitBuilderProvider;

    Provider<Retrofit> retrofitProvider;

    Provider<Interceptor> interceptorProvider;

    Provider<RequestInterceptor> requestInterceptorProvider;

    Provider<Map<String, Object>> extrasProvider;

    Provider<ActivityLifecycle> activityLifecycleProvider;

    Provider<LifecycleHooks> lifecycleHooksProvider;

    Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    Provider<OkHttpClient> okHttpClientProvider;

    Provider<ResponseErrorListener> responseErrorListenerProvider;

    Provider<RxErrorHandler> rxErrorHandlerProvider;

    Provider<RepositoryManager> repositoryManagerProvider;

    Provider<CacheValue> valueSourceProvider;

    Provider<ValueHolder> valueHolderProvider;

    Provider<List<Interceptor>> interceptorsProvider;

    /**
     * initializeSecond reads valueSourceProvider and applicationProvider, which initializeFirst
     * assigns, so the two calls must stay in this order.
     */
    ComponentImpl(AppModule appModule, ClientModule clientModule, GlobalConfigModule globalConfigModule) {

      initializeFirst(appModule, clientModule, globalConfigModule);
      initializeSecond(appModule, clientModule, globalConfigModule);
    }

    /**
     * A factory's create receives the current value of each provider field passed to it. Every
     * field must therefore be assigned before the line that passes it on; a field still null at
     * that point would be captured as null.
     */
    private void initializeFirst(final AppModule appModule, final ClientModule clientModule,     final GlobalConfigModule globalConfigModule) {
      this.applicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));
      this.retrofitConfigurationProvider = DoubleCheck.provider(GlobalConfigModule_ProvideRetrofitConfigurationFactory.create(globalConfigModule));
      this.retrofitBuilderProvider = DoubleCheck.provider(ClientModule_ProvideRetrofitBuilderFactory.create(clientModule));
      this.okhttpConfigurationProvider = DoubleCheck.provider(GlobalConfigModule_ProvideOkhttpConfigurationFactory.create(globalConfigModule));
      this.okHttpBuilderProvider = DoubleCheck.provider(ClientModule_ProvideClientBuilderFactory.create(clientModule));
      this.httpHandlerProvider = DoubleCheck.provider(BuilderFactory.create(globalConfigModule));
      this.logLevelProvider = DoubleCheck.provider(LogLevelFactory.create(globalConfigModule));
      // The request interceptor uses the http handler and log level providers assigned on the two
      // lines above.
      this.requestInterceptorProvider = DoubleCheck.provider(RequestInterceptor_Factory.create(httpHandlerProvider, logLevelProvider));
      this.interceptorProvider = DoubleCheck.provider(ClientModule_ProvideInterceptorFactory.create(clientModule, requestInterceptorProvider));
      this.interceptorsProvider = DoubleCheck.provider(InterceptorsFactory.create(globalConfigModule));
      // The client is assembled from the application, okhttp configuration, builder, single
      // interceptor, interceptor list and http handler. All of these are assigned above, and the
      // http handler instance is the same one the request interceptor received.
      this.okHttpClientProvider = DoubleCheck.provider(ClientModule_ProvideClientFactory.create(clientModule, applicationProvider, okhttpConfigurationProvider, okHttpBuilderProvider, interceptorProvider, interceptorsProvider, httpHandlerProvider));
      this.httpUrlProvider = DoubleCheck.provider(HttpUrlFactory.create(globalConfigModule));
      this.gsonConfigurationProvider = DoubleCheck.provider(GlobalConfigModule_ProvideGsonConfigurationFactory.create(globalConfigModule));
      // Gson is built from the application and the Gson configuration; retrofitProvider below
      // needs it, so it is assigned first.
      this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModule, applicationProvider, gsonConfigurationProvider));
      // Retrofit needs the client, base URL and Gson, which is why it comes after all three.
      this.retrofitProvider = DoubleCheck.provider(ClientModule_ProvideRetrofitFactory.create(clientModule, applicationProvider, retrofitConfigurationProvider, retrofitBuilderProvider, okHttpClientProvider, httpUrlProvider, gsonProvider));
      this.responseCacheConfigurationProvider = DoubleCheck.provider(GlobalConfigModule_ProvideResponseCacheConfigurationFactory.create(globalConfigModule));
      // The cache root File is derived from the global config and the application. cacheFile() and
      // the response cache directory below both resolve to this one memoized File.
      this.cacheFileProvider = DoubleCheck.provider(CacheFileFactory.create(globalConfigModule, applicationProvider));
      this.responseCacheDirProvider = DoubleCheck.provider(ClientModule_ProvideResponseCacheDirectoryFactory.create(clientModule, cacheFileProvider));
      // The response cache combines its configuration with the directory derived from cacheFile.
      this.responseCacheProvider = DoubleCheck.provider(ClientModule_ProvideResponseCacheFactory.create(clientModule, applicationProvider, responseCacheConfigurationProvider, responseCacheDirProvider));
      this.cacheFactoryProvider = DoubleCheck.provider(ClientConfigFactory.create(globalConfigModule, applicationProvider));
      // The repository manager implementation pulls together Retrofit, the response cache, the
      // application and the cache factory, all assigned above.
      this.repositoryManagerImplProvider = DoubleCheck.provider(RepositoryManagerImpl_Factory.create(retrofitProvider, responseCacheProvider, applicationProvider, cacheFactoryProvider));
      // Exposes the implementation under the RepositoryManager interface. Because both levels are
      // memoized, repositoryManager() always returns the same object.
      this.repositoryManagerProvider = DoubleCheck.provider(AppModule_BindRepositoryManagerFactory.create(appModule, repositoryManagerImplProvider));
      this.responseErrorListenerProvider = DoubleCheck.provider(ListenerFactory.create(globalConfigModule));
      // The error handler takes the application and the listener from the global config.
      this.rxErrorHandlerProvider = DoubleCheck.provider(ClientModule_ProvideRxErrorHandlerFactory.create(clientModule, applicationProvider, responseErrorListenerProvider));
      // Assigned here because ValueHolderFactory in initializeSecond consumes it.
      this.valueSourceProvider = DoubleCheck.provider(GlobalConfigModule_ProvideValueSourceFactory.create(globalConfigModule));
    }

    private void initializeSecond(final AppModule appModule, final ClientModule clientModule,     final GlobalConfigModule globalConfigModule) {
      // valueHolder() and the imageLoader() alias both return this provider's single instance.
      this.valueHolderProvider = DoubleCheck.provider(ValueHolderFactory.create(valueSourceProvider));
      this.activityRouterProvider = DoubleCheck.provider(ActivityRouter_Factory.create(applicationProvider));
      this.extrasProvider = DoubleCheck.provider(AppModule_ProvideExtrasFactory.create(appModule));
      // The activity lifecycle depends on the router, the application and the extras map from the
      // two lines above.
      this.activityLifecycleProvider = DoubleCheck.provider(ActivityLifecycle_Factory.create(activityRouterProvider, applicationProvider, extrasProvider));
      this.lifecycleHooksProvider = DoubleCheck.provider(LifecycleHooks_Factory.create());
    }

    /**
     * Every injected object receives the same memoized ActivityLifecycle and LifecycleHooks
     * instances. The first injection creates them, along with the router, application and extras
     * they depend on.
     */
    private Injectable injectInjectable(Injectable instance) {
      InjectorBinder.bindActivityLifecycle(instance, activityLifecycleProvider.get());
      InjectorBinder.bindLifecycleHooks(instance, lifecycleHooksProvider.get());
      return instance;
    }

    /**
     * Each accessor below calls get() on its provider: the first call builds the object and any
     * dependencies not yet built, and later calls return the cached instance.
     */
    @Override
    public ActivityRouter activityRouter() {
      return activityRouterProvider.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
      return okHttpClientProvider.get();
    }

    @Override
    public Cache.CacheFactory cacheFactory() {
      return cacheFactoryProvider.get();
    }

    @Override
    public Application application() {
      return applicationProvider.get();
    }

    @Override
    public Gson gson() {
      return gsonProvider.get();
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
      return rxErrorHandlerProvider.get();
    }

    @Override
    public ValueHolder valueHolder() {
      return valueHolderProvider.get();
    }

    @Override
    public void inject(Injectable arg0) {
      injectInjectable(arg0);
    }

    @Override
    public File cacheFile() {
      return cacheFileProvider.get();
    }

    @Override
    public RepositoryManager repositoryManager() {
      // Returns the interface-typed binding; it wraps the same RepositoryManagerImpl instance that
      // repositoryManagerImplProvider caches.
      return repositoryManagerProvider.get();
    }

    @Override
    public Map<String, Object> extras() {
      return extrasProvider.get();
    }
  }
}
