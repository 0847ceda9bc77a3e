/*
 * Stores the settings passed to its constructor and exposes each through a provider method,
 * filling in defaults where a value is optional: an empty error listener, the ALL log level and
 * the app cache directory. Network setup reads the base URL as an HttpUrl, the request hook, and
 * the Gson, Retrofit, OkHttp and response-cache configurations, any of which may be null.
 * clientConfig makes in-memory caches sized by the type given. The fields are final, so settings
 * are fixed once the module exists.
 */
package module;

import android.app.Application;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.jess.arms.http.RequestInterceptor;

import java.io.File;
import java.util.List;

import app.cache.CacheValue;
import app.cache.base.Cache;
import app.net.glide.InterceptorHook;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import providers.HttpClientConfig;

/**
 * Holds what GlobalConfig.Builder was given and hands it to the AppComponent, with defaults for
 * what the app left unset.
 */
public final class GlobalConfigModule {
    private final String baseUrl;
    private final InterceptorHook httpHandler;
    private final ResponseErrorListener errorListener;
    private final AppModule.GsonConfiguration gsonConfiguration;
    private final ClientModule.RetrofitConfiguration retrofitConfiguration;
    private final HttpClientConfig.Builder okhttpConfiguration;
    private final ClientModule.ResponseCacheConfiguration responseCacheConfiguration;
    private final RequestInterceptor.Level logLevel;

    public GlobalConfigModule(String baseUrl, InterceptorHook httpHandler, ResponseErrorListener errorListener,
            AppModule.GsonConfiguration gsonConfiguration, ClientModule.RetrofitConfiguration retrofitConfiguration,
            HttpClientConfig.Builder okhttpConfiguration, ClientModule.ResponseCacheConfiguration responseCacheConfiguration,
            RequestInterceptor.Level logLevel) {
        this.baseUrl = baseUrl;
        this.httpHandler = httpHandler;
        this.errorListener = errorListener;
        this.gsonConfiguration = gsonConfiguration;
        this.retrofitConfiguration = retrofitConfiguration;
        this.okhttpConfiguration = okhttpConfiguration;
        this.responseCacheConfiguration = responseCacheConfiguration;
        this.logLevel = logLevel;
    }

    public HttpUrl httpUrl() {
        // HttpUrl.parse returns null for a malformed or non-http(s) string instead of throwing, so
        // a bad base URL is not reported here.
        return HttpUrl.parse(baseUrl);
    }

    @Nullable
    public InterceptorHook builder() {
        return httpHandler;
    }

    @Nullable
    public List<Interceptor> interceptors() {
        // ClientModule.provideClient skips a null list, so no extra interceptors are added.
        return null;
    }

    public ResponseErrorListener listener() {
        // Falls back to ResponseErrorListener.EMPTY so the error handler always gets a listener.
        return errorListener != null ? errorListener : ResponseErrorListener.EMPTY;
    }

    public File cacheFile(Application application) {
        return application.getCacheDir();
    }

    public Cache.CacheFactory clientConfig(Application application) {
        // Each Cache has its own LruCache with capacity type.getSize(); with default sizing every
        // entry counts as one, so a size of 100 keeps the 100 most recently used entries. LruCache
        // throws for a size of zero or less, and its get and put reject null keys and values.
        return type -> new Cache<Object, Object>() {
            private final LruCache<Object, Object> values = new LruCache<>(type.getSize());

            @Override
            public Object get(Object key) {
                return values.get(key);
            }

            @Override
            public Object put(Object key, Object value) {
                // Returns the value previously stored under the key, or null.
                return values.put(key, value);
            }
        };
    }

    public RequestInterceptor.Level logLevel() {
        // A null level means full logging.
        return logLevel != null ? logLevel : RequestInterceptor.Level.ALL;
    }

    @Nullable
    public AppModule.GsonConfiguration gsonConfiguration() {
        return gsonConfiguration;
    }

    @Nullable
    public ClientModule.RetrofitConfiguration retrofitConfiguration() {
        return retrofitConfiguration;
    }

    @Nullable
    public HttpClientConfig.Builder okhttpConfiguration() {
        return okhttpConfiguration;
    }

    @Nullable
    public ClientModule.ResponseCacheConfiguration responseCacheConfiguration() {
        return responseCacheConfiguration;
    }

    @Nullable
    public CacheValue valueSource() {
        // No cache value source is supplied.
        return null;
    }
}
