/*
 * Hooks fragment handling into each activity as it is created. For a FragmentActivity it registers
 * a list of fragment lifecycle callbacks on the support fragment manager. That list is built once,
 * on the first such activity, and is then shared by all. Its first entry, the inner
 * FragmentLifecycle, injects each IFragment with the application's app component when the fragment
 * is created. Later it calls initData if the fragment loads automatically, so data loading comes
 * after injection.
 */
package integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cache.result.ActivityRouter;
import app.context.HasAppComponent;
import configmodule.ConfigModule;
import delegate.IFragment;

/**
 * On every FragmentActivity that is created, registers the framework's fragment lifecycle, which
 * injects each IFragment and loads its data, and the fragment lifecycles that the app's
 * ConfigModules add (kept in the extras under ConfigModule's class name).
 */
public final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final ActivityRouter activityRouter;
    private final Application application;
    private final Map<String, Object> extras;
    /**
     * Null until the first FragmentActivity is created; fragmentLifecycles sets it once and reuses
     * it.
     */
    private List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles;

    public ActivityLifecycle(ActivityRouter activityRouter, Application application, Map<String, Object> extras) {
        this.activityRouter = activityRouter;
        this.application = application;
        this.extras = extras;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles()) {
                // true makes the callbacks also fire for child fragments nested inside this
                // manager's fragments.
                manager.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles() {
        if (fragmentLifecycles == null) {
            fragmentLifecycles = new ArrayList<>();
            fragmentLifecycles.add(new FragmentLifecycle());
            // When the extras hold no List under that key, only the framework's own callbacks are
            // used.
            Object modules = extras.get(ConfigModule.class.getName());
            if (modules instanceof List) {
                for (ConfigModule module : (List<ConfigModule>) modules) {
                    // Each module may append its own callbacks; they are registered after the
                    // framework's.
                    module.addFragmentLifecycles(application, fragmentLifecycles);
                }
            }
        }
        return fragmentLifecycles;
    }

    private final class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            // The application must implement HasAppComponent, or the cast throws
            // ClassCastException.
            if (f instanceof IFragment) {
                ((IFragment) f).injectComponent(((HasAppComponent) application).getAppComponent());
            }
        }

        @Override
        public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            // Fragments whose isAutoLoad is false are left to load their data themselves.
            if (f instanceof IFragment && ((IFragment) f).isAutoLoad()) {
                ((IFragment) f).initData(savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
