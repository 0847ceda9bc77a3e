package delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.base.Cache;
import app.di5.AppComponent;

/**
 * A fragment of the app's MVP framework: it is injected when created, builds its view, loads its
 * data once its activity is created when isAutoLoad, and keeps a cache.
 */
public interface IFragment {
    void injectComponent(AppComponent appComponent);

    View onCreateBindingView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    @NonNull
    Cache<String, Object> getCacheStore();

    boolean isAutoLoad();

    void onEventReceived(Object event);
}
