package base;

import hooks.LifecycleHooks;
import integration.ActivityLifecycle;

/**
 * What the AppComponent injects: the activity lifecycle that it registers and the lifecycle hooks.
 */
public interface Injectable {
    void setActivityLifecycle(ActivityLifecycle activityLifecycle);

    void setLifecycleHooks(LifecycleHooks lifecycleHooks);
}
