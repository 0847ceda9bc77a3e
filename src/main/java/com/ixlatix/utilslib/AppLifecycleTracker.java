/*
 * Tracks activity and fragment lifecycles to tell listeners when the app moves between foreground
 * and background, and which page was resumed or paused. registerLifecycleCallbacks is called with
 * the Application, and its callbacks keep three pieces of static state: a started-activity counter
 * and weak references to the last created and the last resumed activity. Events reach every
 * registered AppStateListener through the notify methods, which forward to the private dispatch
 * loops. Fragments are not observed automatically; their code calls onFragmentResumed and
 * onFragmentPaused, which report a page name and keep a list of fragment paths as a tag on the
 * activity's decor view. getTopActivity reads the stored references.
 */
package com.ixlatix.utilslib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity/Fragment生命周期跟踪类
 */
public final class AppLifecycleTracker {

    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot and a listener added or removed
     * during a callback does not disturb the loop in progress.
     */
    private static final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Counts activities between onActivityStarted and onActivityStopped. A change from 0 to 1
     * means the app came to the foreground, and a change from 1 to 0 means it went to the
     * background.
     */
    private static int foregroundCount;
    /**
     * Weak, so holding it does not keep a destroyed activity in memory. onActivityDestroyed clears
     * it only while it still points at the activity being destroyed.
     */
    private static WeakReference<Activity> createdActivityRef;
    /**
     * Set on each resume and cleared on pause, but only if the pausing activity is still the one
     * held. It is null between a pause and the next resume.
     */
    private static WeakReference<Activity> resumedActivityRef;

    /**
     * Package-level accessors used by the anonymous callbacks below. The raw WeakReference type
     * means callers must cast the result of get() to Activity.
     */
    static int getForegroundCount() {
        return foregroundCount;
    }

    static WeakReference getCreatedActivityRef() {
        return createdActivityRef;
    }

    static WeakReference getResumedActivityRef() {
        return resumedActivityRef;
    }

    static void setForegroundCount(int count) {
        foregroundCount = count;
    }

    static void setCreatedActivityRef(WeakReference ref) {
        createdActivityRef = ref;
    }

    static void setResumedActivityRef(WeakReference ref) {
        resumedActivityRef = ref;
    }

    static void notifyAppBackground() {
        dispatchAppBackground();
    }

    static void notifyAppForeground() {
        dispatchAppForeground();
    }

    static void notifyPagePaused(String pagePath) {
        dispatchPagePaused(pagePath);
    }

    static void notifyPageResumed(String pagePath) {
        dispatchPageResumed(pagePath);
    }

    /**
     * The contains check registers each listener once, so a repeated add does not cause duplicate
     * callbacks. Equality follows the listener's equals.
     */
    public static void addListener(AppStateListener event) {
        if (!listeners.contains(event)) {
            listeners.add(event);
        }
    }

    /**
     * Listeners are called synchronously in registration order. An exception thrown by one
     * listener propagates out and the remaining listeners are not called.
     */
    private static void dispatchAppBackground() {
        for (AppStateListener event : listeners) {
            event.onAppBackground();
        }
    }

    private static void dispatchAppForeground() {
        for (AppStateListener event : listeners) {
            event.onAppForeground();
        }
    }

    private static void dispatchPagePaused(String pagePath) {
        for (AppStateListener event : listeners) {
            event.onPagePaused(pagePath);
        }
    }

    private static void dispatchPageResumed(String pagePath) {
        for (AppStateListener event : listeners) {
            event.onPageResumed(pagePath);
        }
    }

    private static String getActivitySimpleName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    private static String getFragmentSimpleName(Fragment fragment) {
        return fragment.getClass().getSimpleName();
    }

    /**
     * Walks from the fragment up through getParentFragment, then reverses the list so the
     * outermost fragment comes first. For example, a ChildFragment inside a ParentFragment yields
     * "ParentFragment/ChildFragment". A null fragment gives "".
     */
    private static String getFragmentPath(Fragment fragment) {
        if (fragment == null) {
            return "";
        }
        List<String> parent = new LinkedList<>();
        Fragment currentFragment = fragment;
        while (currentFragment != null) {
            parent.add(getFragmentSimpleName(currentFragment));
            currentFragment = currentFragment.getParentFragment();
        }
        Collections.reverse(parent);
        return String.join("/", parent);
    }

    /**
     * Returns the list stored under the ut_app_top_fragment_name tag. It returns null when
     * nothing, or something other than a List, is stored there. The element type is not checked,
     * so the strings are assumed to come from onFragmentResumed.
     */
    @SuppressWarnings("unchecked")
    private static List<String> getFragmentTagList(View activityRootView) {
        Object storeData = activityRootView.getTag(R.id.ut_app_top_fragment_name);
        if (!(storeData instanceof List)) {
            return null;
        }
        return (List<String>) storeData;
    }


    /**
     * Prefers the last resumed activity while it is still reachable, falls back to the last
     * created one, and returns null if neither reference is set or both referents have been
     * collected.
     */
    @Nullable
    public static Activity getTopActivity() {
        Activity resumedRef = null;
        if (AppLifecycleTracker.getResumedActivityRef() != null) {
            resumedRef = (Activity) AppLifecycleTracker.getResumedActivityRef().get();
        }

        if (resumedRef != null) {
            return resumedRef;
        } else {
            Activity createdRef = null;
            if (AppLifecycleTracker.getCreatedActivityRef() != null) {
                createdRef = (Activity) AppLifecycleTracker.getCreatedActivityRef().get();
            }

            return createdRef;
        }
    }

    public static String getActivityName(Activity activity) {
        return getActivitySimpleName(activity);
    }

    /**
     * Joins the host activity's simple name with the fragment path. For example, MainActivity
     * hosting HomeFragment nested in TabFragment gives "MainActivity/TabFragment/HomeFragment". It
     * returns "" when getActivity() is null, as it is for a fragment not attached to an activity.
     */
    public static String getFragmentPageName(@NonNull Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return "";
        }
        return getActivitySimpleName(activity) + "/" + getFragmentPath(fragment);
    }

    /**
     * Each call registers another callback object, so page events would be dispatched once per
     * call.
     */
    public static void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                AppLifecycleTracker.setCreatedActivityRef(new WeakReference(activity));
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // The check runs before the increment, so only the first activity started after
                // all were stopped triggers the foreground event. Switching from A to B runs A's
                // pause, then B's start (1→2), then A's stop (2→1), and no event fires.
                if (AppLifecycleTracker.getForegroundCount() == 0) {
                    AppLifecycleTracker.notifyAppForeground();
                }

                AppLifecycleTracker.setForegroundCount(AppLifecycleTracker.getForegroundCount() + 1);
            }


            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                AppLifecycleTracker.setResumedActivityRef(new WeakReference(activity));
                AppLifecycleTracker.notifyPageResumed(AppLifecycleTracker.getActivityName(activity));
            }


            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // The identity check keeps an earlier activity's late pause from erasing a newer
                // activity's reference. The pause event is dispatched either way.
                if (AppLifecycleTracker.getResumedActivityRef() != null) {
                    Activity resumedActivity = (Activity) AppLifecycleTracker.getResumedActivityRef().get();
                    if (resumedActivity == activity) {
                        AppLifecycleTracker.setResumedActivityRef((WeakReference) null);
                    }
                }

                AppLifecycleTracker.notifyPagePaused(AppLifecycleTracker.getActivityName(activity));
            }


            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Decrements first, so the background event fires when the last started activity
                // stops. When an activity is recreated, for example on rotation, the old instance
                // stops before the new one starts, so a background and then a foreground event are
                // reported.
                AppLifecycleTracker.setForegroundCount(AppLifecycleTracker.getForegroundCount() - 1);
                if (AppLifecycleTracker.getForegroundCount() == 0) {
                    AppLifecycleTracker.notifyAppBackground();
                }

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }


            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Uses the same identity check as onActivityPaused: only the destroyed activity's
                // own reference is cleared.
                if (AppLifecycleTracker.getCreatedActivityRef() != null) {
                    Activity createdActivity = (Activity) AppLifecycleTracker.getCreatedActivityRef().get();
                    if (createdActivity == activity) {
                        AppLifecycleTracker.setCreatedActivityRef((WeakReference) null);
                    }
                }

            }
        });
    }

    public static void removeListener(AppStateListener event) {
        listeners.remove(event);
    }

    /**
     * Called from a fragment when it pauses. It returns early without reporting when the path is
     * empty. Otherwise it dispatches the page name and removes this fragment's path from the decor
     * view's tag list, leaving an absent or empty list alone.
     */
    public static void onFragmentPaused(@NonNull Fragment fragment) {
        String fragmentPath = getFragmentPath(fragment);
        if (TextUtils.isEmpty(fragmentPath)) {
            return;
        }
        notifyPagePaused(getFragmentPageName(fragment));
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        List<String> fragmentTagList = getFragmentTagList(decorView);
        if (fragmentTagList == null || fragmentTagList.isEmpty()) {
            return;
        }
        // remove(Object) drops the first entry equal to this path. A path that is not present
        // leaves the list unchanged.
        fragmentTagList.remove(fragmentPath);
        decorView.setTag(R.id.ut_app_top_fragment_name, fragmentTagList);
    }

    /**
     * Called from a fragment when it resumes. The page name is dispatched before any check, and
     * the tag list is updated only if the path, activity, window and decor view are all available.
     */
    public static void onFragmentResumed(@NonNull Fragment fragment) {
        String fragmentPageName = getFragmentPageName(fragment);
        notifyPageResumed(fragmentPageName);

        String fragmentPath = getFragmentPath(fragment);
        if (TextUtils.isEmpty(fragmentPath)) {
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }

        List<String> fragmentTagList = getFragmentTagList(decorView);
        if (fragmentTagList == null) {
            // The first fragment to resume in this window creates the list, which is stored on the
            // decor view below.
            fragmentTagList = new LinkedList<>();
        }
        // Removing and then adding moves this path to the end, so each path appears once and the
        // list ends with the most recently resumed fragment. Resuming A, then B, then A again
        // leaves [B, A].
        fragmentTagList.remove(fragmentPath);
        fragmentTagList.add(fragmentPath);
        decorView.setTag(R.id.ut_app_top_fragment_name, fragmentTagList);
    }

    /**
     * Callbacks run synchronously on whichever thread calls the lifecycle callbacks or fragment
     * hooks. pagePath is either an activity simple name or a name from getFragmentPageName.
     */
    public interface AppStateListener {

        void onAppForeground();

        void onAppBackground();

        void onPageResumed(String pagePath);

        void onPagePaused(String pagePath);

    }
}
