/*
 * Tracks every activity of the application from creation to destruction through lifecycle
 * callbacks that the constructor registers, keeping them in a list ordered oldest to newest. The
 * lookup, finish, recreate and navigation methods all read that list, and every method that
 * touches it directly is synchronized on the router. Finishing is only requested here; an activity
 * leaves the list only when its onActivityDestroyed arrives. After release the callbacks are
 * unregistered, so the list stays empty.
 */
package app.cache.result;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, in the order they were created, and opens, finds and
 * finishes them by class.
 */
public final class ActivityRouter implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final List<Activity> activities = new ArrayList<>();

    public ActivityRouter(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Matches the exact runtime class with ==, so an open subclass of activityClass does not
     * count.
     */
    public synchronized boolean isOpened(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass) return true;
        }
        return false;
    }

    public synchronized void finishActivity(Class<?> activityClass) {
        // Iterates over a copy so the loop does not depend on the list staying unchanged, and
        // finishes every instance of the class, not only the first.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass) activity.finish();
        }
    }

    public void close(Class<?> activityClass) {
        finishActivity(activityClass);
    }

    public void killActivity(Class<?> activityClass) {
        finishActivity(activityClass);
    }

    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) activity.finish();
    }

    /** Recreates every open activity that is not finishing, so that it reads the theme, language and settings again. */
    public synchronized void recreateAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.recreate();
        }
    }

    /**
     * When several instances are open, the oldest one is returned.
     */
    public synchronized Activity findActivity(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass) return activity;
        }
        return null;
    }

    /** The activity created last that is still alive, or null. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public synchronized void startActivity(Class<?> activityClass) {
        // Starts from the newest activity if there is one; otherwise it starts from the
        // application context, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
        Context from = activities.isEmpty() ? application : activities.get(activities.size() - 1);
        Intent intent = new Intent(from, activityClass);
        if (from == application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    /** Goes back to the open activity of this class, finishing those above it; opens it if none is open. */
    public synchronized void navigateTo(Class<?> activityClass) {
        if (!isOpened(activityClass)) {
            startActivity(activityClass);
            return;
        }
        // isOpened has just confirmed a match, so this walk from the top always stops at it.
        // Entries leave the list only in onActivityDestroyed, so the indices stay valid. Example:
        // with [A, B, C, D], navigateTo(B) finishes D, then C, and stops at B.
        for (int i = activities.size() - 1; activities.get(i).getClass() != activityClass; i--) {
            activities.get(i).finish();
        }
    }

    public synchronized void release() {
        application.unregisterActivityLifecycleCallbacks(this);
        activities.clear();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This is the only place entries are added, which is why the list keeps creation order.
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
