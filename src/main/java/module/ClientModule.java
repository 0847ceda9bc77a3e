/*
 * Builds the app's networking stack from injected pieces: provideClient turns an
 * OkHttpClient.Builder into a client with timeouts and interceptors, provideRetrofit binds that
 * client, the base URL and the Gson converter into a Retrofit, and provideResponseCache yields the
 * HttpClient cache from the app's configuration or the default. Each method applies its own
 * settings before the optional app configuration, so the configuration can change them.
 */
package module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.http.RequestInterceptor;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.glide.InterceptorHook;
import client.HttpClient;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import providers.HttpClientConfig;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network objects: the OkHttp client with the app's interceptors, Retrofit on the base URL,
 * the response cache and the error handler.
 */
public final class ClientModule {
    /**
     * Seconds, for both connect and read timeouts: a server silent for more than 10 s fails the
     * read.
     */
    private static final int TIME_OUT = 10;

    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    public OkHttpClient.Builder provideClientBuilder() {
        return new OkHttpClient.Builder();
    }

    public Interceptor provideInterceptor(RequestInterceptor interceptor) {
        return interceptor;
    }

    /**
     * The global hook rewrites each request before it goes out; the app's configuration runs
     * last, so its timeouts win.
     */
    public OkHttpClient provideClient(Application application, @Nullable HttpClientConfig.Builder configuration,
            OkHttpClient.Builder builder, Interceptor intercept, @Nullable List<Interceptor> interceptors,
            @Nullable InterceptorHook handler) {
        // As a network interceptor, RequestInterceptor runs after the application interceptors
        // added below, seeing each request as it goes to the network.
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(intercept);
        if (handler != null) {
            // The hook's rewritten request replaces the original for the rest of the chain; a null
            // hook adds nothing.
            builder.addInterceptor(chain -> chain.proceed(handler.rewriteRequest(chain, chain.request())));
        }
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        if (configuration != null) {
            configuration.configureOkHttp(application, builder);
        }
        return builder.build();
    }

    public Retrofit provideRetrofit(Application application, @Nullable RetrofitConfiguration configuration,
            Retrofit.Builder builder, OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        // The RxJava2 adapter lets service methods return Rx types, and the converter parses
        // bodies with the injected Gson.
        builder.baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (configuration != null) {
            // Runs after the defaults, so the app can override or add to them.
            configuration.configRetrofit(application, builder);
        }
        return builder.build();
    }

    public File provideResponseCacheDirectory(File cacheDir) {
        // A path only, e.g. cacheDir/ResponseCache; nothing creates the folder here.
        return new File(cacheDir, "ResponseCache");
    }

    /** The app may build the cache itself; when it returns null the default one is used. */
    public HttpClient provideResponseCache(Application application, @Nullable ResponseCacheConfiguration configuration,
            File cacheDirectory) {
        HttpClient.Builder builder = new HttpClient.Builder();
        if (configuration != null) {
            HttpClient cache = configuration.configure(application, builder);
            if (cache != null) {
                return cache;
            }
        }
        // Reached with no configuration or a null result; it is the same builder the configuration
        // received, with any settings it made.
        return builder.persistence(cacheDirectory);
    }

    public RxErrorHandler provideRxErrorHandler(Application application, ResponseErrorListener listener) {
        // GlobalConfigModule.listener gives ResponseErrorListener.EMPTY when the app set none.
        return RxErrorHandler.builder().with(application).responseErrorListener(listener).build();
    }

    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    public interface ResponseCacheConfiguration {
        @Nullable
        HttpClient configure(@NonNull Context context, @NonNull HttpClient.Builder builder);
    }
}
