package config;

import android.content.Context;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixlatix.appconfig.data.AppCommonConfig;
import com.ixlatix.appconfig.data.AppLocalizedConfig;
import com.ixlatix.appconfig.data.AppOriginalConfig;
import com.ixlatix.appconfig.data.AppUrlConfig;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.TestConfigManager;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.TestConfigEntity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.net.ssl.X509TrustManager;

import app.context.AppContext;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import localconfig.ConfigFiles;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the app's four configuration files (common, url, original and localized). Each is read
 * from the copy saved in the cache folder, else from the one shipped in the assets, else starts
 * empty with its built-in defaults. At start each file, and the Flutter toggles (the A/B model
 * that FlutterBoostInit reads at the next start), is fetched again from the app's host under
 * config/ and saved in the cache; then the files are read again. The callback hears each step;
 * loadFile fetches further files from a host with the headers and TLS setup that the app supplies.
 */
public final class ConfigProvider {
    public interface ConfigCallback {
        void onStartup();

        void onBootstrap();

        void onReport(@NonNull String name, @NonNull String stringValue);

        void onCommonConfig(@NonNull AppCommonConfig commonConfig);

        void onAfterConfig();

        void onNetworkReady();

        Headers.Builder getHeaders();
    }

    public interface SslCallback {
        boolean useCommonConfig();

        X509TrustManager getTrustManager();

        OkHttpClient.Builder getOkHttpBuilder();
    }

    private static volatile ConfigProvider instance;
    /** The key under which FlutterBoostInit reads the Flutter toggles. */
    private static final String AB_MODEL = "android_flutter_toggle_v4";
    private static final String[] FILES = {"CommonConfigure.json", "UrlConfigure.json", "OriginalConfigure.json",
            "LocalizedConfigure.json", AB_MODEL + ".json"};

    private final Context context;
    private final Gson gson = new Gson();
    private ConfigCallback callback;
    private SslCallback sslCallback;
    private OkHttpClient client;
    private AppCommonConfig commonConfig = new AppCommonConfig();
    private AppUrlConfig urlConfig = new AppUrlConfig();
    private AppOriginalConfig originalConfig = new AppOriginalConfig();
    private AppLocalizedConfig localizedConfig = new AppLocalizedConfig();

    private ConfigProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConfigProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigProvider.class) {
                if (instance == null) {
                    instance = new ConfigProvider(context != null ? context : AppContext.getApp());
                }
            }
        }
        return instance;
    }

    public void setCallback(ConfigCallback callback) {
        this.callback = callback;
    }

    /** Called before initialize, so that every request is built with the app's TLS setup. */
    public void configure(SslCallback sslCallback) {
        this.sslCallback = sslCallback;
        this.client = null;
    }

    public void initialize() {
        readAll();
        fetch();
    }

    private void readAll() {
        commonConfig = read("CommonConfigure.json", AppCommonConfig.class, commonConfig);
        urlConfig = read("UrlConfigure.json", AppUrlConfig.class, urlConfig);
        originalConfig = read("OriginalConfigure.json", AppOriginalConfig.class, originalConfig);
        localizedConfig = read("LocalizedConfigure.json", AppLocalizedConfig.class, localizedConfig);
        if (callback == null) {
            return;
        }
        callback.onBootstrap();
        callback.onStartup();
        callback.onCommonConfig(commonConfig);
        callback.onAfterConfig();
        callback.onNetworkReady();
    }

    @NonNull
    public AppCommonConfig getCommonConfig() {
        return commonConfig;
    }

    @NonNull
    public AppUrlConfig getUrlConfig() {
        return urlConfig;
    }

    @NonNull
    public AppOriginalConfig getOriginalConfig() {
        return originalConfig;
    }

    @NonNull
    public AppLocalizedConfig getLocalizedConfig() {
        return localizedConfig;
    }

    /** The text of baseUrl + "/" + path; an answer other than 2xx ends the stream with an error. */
    public Observable<String> loadFile(String baseUrl, String path) {
        return Observable.fromCallable(() -> {
            String url = baseUrl.endsWith("/") ? baseUrl + path : baseUrl + "/" + path;
            Request.Builder request = new Request.Builder().url(url);
            if (callback != null && callback.getHeaders() != null) {
                request.headers(callback.getHeaders().build());
            }
            try (Response response = client().newCall(request.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                return response.body().string();
            }
        });
    }

    /** A file that the host does not give keeps its copy. */
    private void fetch() {
        TestConfigEntity test = Api.DEBUG_MODE ? TestConfigManager.getInstance().getConfig() : null;
        String host = test != null && !TextUtils.isEmpty(test.getBaseUrl()) ? test.getBaseUrl() : Api.getBaseUrl();
        Observable.fromArray(FILES).concatMap(name -> loadFile(host, "config/" + name)
                        .doOnNext(text -> save(name, text)).onErrorResumeNext(Observable.empty()))
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::readAll, e -> { });
    }

    private void save(String name, String text) throws IOException {
        if (name.equals(AB_MODEL + ".json")) {
            CacheManager.getKeyValueCache().putString(AB_MODEL, text);
        } else {
            Files.write(new File(context.getCacheDir(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = (sslCallback != null ? sslCallback.getOkHttpBuilder() : new OkHttpClient.Builder()).build();
        }
        return client;
    }

    private <T> T read(String name, Class<T> type, T fallback) {
        String text = ConfigFiles.readCacheFile(context.getCacheDir(), name);
        if (text == null || text.isEmpty()) {
            text = ConfigFiles.readAsset(context, name);
        }
        if (text.isEmpty()) {
            return fallback;
        }
        try {
            T value = gson.fromJson(text, type);
            return value != null ? value : fallback;
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onReport("config_parse_error", name);
            }
            return fallback;
        }
    }

    /** Reads the cached common config again and hands it to the callback. */
    public void reloadCommonConfig() {
        commonConfig = read("CommonConfigure.json", AppCommonConfig.class, commonConfig);
        if (callback != null) {
            callback.onCommonConfig(commonConfig);
        }
    }
}
