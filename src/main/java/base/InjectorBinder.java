/*
 * Static helpers that hand an ActivityLifecycle or LifecycleHooks to an Injectable by calling the
 * matching setter; a null instance throws NullPointerException.
 */
package base;

import hooks.LifecycleHooks;
import integration.ActivityLifecycle;

/**
 * Sets the members of an Injectable for the AppComponent.
 */
public final class InjectorBinder {
  private InjectorBinder() {
  }

  public static void bindActivityLifecycle(Injectable instance, ActivityLifecycle activityLifecycle) {
    instance.setActivityLifecycle(activityLifecycle);
  }

  public static void bindLifecycleHooks(Injectable instance, LifecycleHooks lifecycleHooks) {
    instance.setLifecycleHooks(lifecycleHooks);
  }
}
