/*
 * Supplies app-wide objects for injection: it returns the application it was built with, builds a
 * Gson from a fresh GsonBuilder that an optional GsonConfiguration adjusts first, passes the
 * repository manager implementation through as its interface, and creates the extras map.
 */
package module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import app.cache.result.RepositoryManager;
import integration.RepositoryManagerImpl;

/**
 * App-wide objects: the application, the Gson the app configures, the repository manager and a
 * map of extras shared through the AppComponent.
 */
public final class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application provideApplication() {
        return application;
    }

    /**
     * With a null configuration the Gson has only GsonBuilder's defaults; otherwise the
     * configuration sees the builder before create() fixes its settings.
     */
    public Gson provideGson(Application application, GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        if (configuration != null) {
            configuration.configGson(application, builder);
        }
        return builder.create();
    }

    public RepositoryManager bindRepositoryManager(RepositoryManagerImpl repositoryManager) {
        return repositoryManager;
    }

    /**
     * Each call creates a new, empty map.
     */
    public Map<String, Object> provideExtras() {
        return new HashMap<>();
    }

    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }
}
