/*
 * Declares the application-wide dependency graph as accessor methods for the HTTP client, JSON
 * mapper, error handler, cache factory, repository manager and related objects. It also declares
 * an inject method that fills in an Injectable. The trailing default methods are alternate names
 * for those accessors.
 */
package app.di5;

import android.app.Application;

import base.Injectable;

import app.cache.base.Cache;

import com.google.gson.Gson;

import app.cache.result.ActivityRouter;
import app.cache.result.RepositoryManager;

import java.io.File;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

import app.cache.ValueHolder;

public interface AppComponent {
    OkHttpClient okHttpClient();
    ActivityRouter activityRouter();
    Cache.CacheFactory cacheFactory();
    Application application();
    Gson gson();
    RxErrorHandler rxErrorHandler();
    ValueHolder valueHolder();

    void inject(Injectable injectable);

    File cacheFile();
    RepositoryManager repositoryManager();
    Map<String, Object> extras();

    /**
     * Each alias below only forwards to its abstract accessor, so it returns whatever instance the
     * implementation hands out there.
     */
    default ActivityRouter getActivityRouter() {
        return activityRouter();
    }

    default ActivityRouter appManager() {
        return activityRouter();
    }

    default RepositoryManager getRepositoryManager() {
        return repositoryManager();
    }

    default RepositoryManager serviceManager() {
        return repositoryManager();
    }

    default ValueHolder imageLoader() {
        return valueHolder();
    }

    default Map<String, Object> getConfigMap() {
        return extras();
    }
}
