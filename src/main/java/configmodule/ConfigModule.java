package configmodule;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import lifecycle.AppLifecycle;
import providers.GlobalConfig;

/**
 * The app's configuration: fills the global config that the AppComponent is built from, and adds
 * the app, activity and fragment lifecycles that the application registers.
 */
public interface ConfigModule {
    void applyGlobalConfig(@NonNull Context context, @NonNull GlobalConfig.Builder builder);

    void addAppLifecycles(@NonNull Context context, @NonNull List<AppLifecycle> lifecycles);

    void addActivityLifecycles(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles);

    void addFragmentLifecycles(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
