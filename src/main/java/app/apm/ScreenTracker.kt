/*
 * Follows activity and fragment lifecycles to keep screenPath, the name of what is on screen now,
 * and passes lifecycle events to registered ScreenListeners. Nothing is tracked until register is
 * called with the Application; after that, each created FragmentActivity also gets the fragment
 * callbacks. Resume and pause callbacks update weak references to the current activity and
 * fragment and recompute screenPath from them, while the started and stopped callbacks drive the
 * foreground events. Every listener call goes through dispatch, so a listener that throws is
 * reported to ApmErrorGuard and the rest still run.
 */
package app.apm

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object ScreenTracker {
    interface ScreenListener {
        fun onFragmentCreated(fragment: Fragment, uptimeMs: Long) {}
        fun onFragmentFirstResumed(fragment: Fragment) {}
        fun onActivityCreated(activity: Activity, uptimeMs: Long) {}
        fun onActivityFirstResumed(activity: Activity) {}
        fun onActivityDestroyed(activity: Activity) {}
        fun onActivityPaused(activity: Activity) {}
        fun onActivityResumed(activity: Activity) {}
        fun onForegroundEntered() {}
        fun onForegroundExited() {}
    }

    /**
     * Copy-on-write, so addListener can run while dispatch is iterating.
     */
    private val listeners = CopyOnWriteArrayList<ScreenListener>()
    /**
     * These weak-keyed sets remember which activities and fragments have already resumed once,
     * without keeping them from being garbage collected.
     */
    private val activities = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
    private val fragments = Collections.newSetFromMap(WeakHashMap<Fragment, Boolean>())
    private var currentActivityRef: WeakReference<Activity>? = null
    private var currentFragmentRef: WeakReference<Fragment>? = null
    /**
     * Counts activities that are started but not yet stopped; a change from 0 to 1 marks entering
     * the foreground, and a change from 1 to 0 marks leaving it.
     */
    private var startedCount = 0

    @Volatile
    var screenPath: String = ""
        private set

    @Volatile
    private var activityName: String = ""

    fun addListener(listener: ScreenListener) {
        listeners.add(listener)
    }

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(ActivityLifecycleListener)
    }

    /**
     * Stops dispatching as soon as APM is disabled, even partway through the list of listeners.
     */
    private inline fun dispatch(action: ScreenListener.() -> Unit) {
        for (listener in listeners) {
            if (ApmErrorGuard.isDisabled) return
            try {
                listener.action()
            } catch (t: Throwable) {
                ApmErrorGuard.report(t)
            }
        }
    }

    private fun updateScreenNames() {
        activityName = currentActivityRef?.get()?.javaClass?.simpleName.orEmpty()
        val fragment = currentFragmentRef?.get()
        // A resumed current fragment takes priority. Otherwise the path falls back to the
        // activity's simple class name, or to an empty string if the activity has been collected.
        screenPath = if (fragment != null && fragment.isResumed) {
            describeFragment(fragment)
        } else {
            activityName
        }
    }

    private object ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val uptime = SystemClock.uptimeMillis()
            if (activity is FragmentActivity) {
                // Passing true makes the callbacks recursive, so child fragments nested inside
                // other fragments are reported too.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    FragmentLifecycleListener, true
                )
            }
            dispatch { onActivityCreated(activity, uptime) }
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++
            if (startedCount == 1) dispatch { onForegroundEntered() }
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivityRef = WeakReference(activity)
            updateScreenNames()
            // add returns true only the first time this instance resumes, so
            // onActivityFirstResumed fires once per activity instance.
            if (activities.add(activity)) dispatch { onActivityFirstResumed(activity) }
            dispatch { onActivityResumed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            dispatch { onActivityPaused(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (startedCount == 0) dispatch { onForegroundExited() }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            dispatch { onActivityDestroyed(activity) }
        }
    }

    private object FragmentLifecycleListener : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            val uptime = SystemClock.uptimeMillis()
            dispatch { onFragmentCreated(f, uptime) }
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            currentFragmentRef = WeakReference(f)
            updateScreenNames()
            if (fragments.add(f)) dispatch { onFragmentFirstResumed(f) }
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            // Tracking moves to the parent fragment only when the paused fragment is the current
            // one; a top-level fragment has no parent, so tracking moves to none. screenPath then
            // shows the parent's path if the parent is still resumed, and otherwise the activity
            // name.
            if (currentFragmentRef?.get() === f) {
                currentFragmentRef = f.parentFragment?.let { WeakReference(it) }
            }
            updateScreenNames()
        }
    }

    // Path of class names from the activity down to the fragment; a dialog fragment starts its own path.
    fun describeFragment(fragment: Fragment): String {
        // Walks up from the fragment and puts each class name at the front. For example,
        // ChildFragment inside ParentFragment in MainActivity gives
        // MainActivity/ParentFragment/ChildFragment, while Inner inside the dialog MyDialog stops
        // at the dialog and gives MyDialog/Inner.
        val segments = ArrayDeque<String>()
        var current: Fragment? = fragment
        while (current != null) {
            segments.addFirst(current.javaClass.simpleName)
            if (current is DialogFragment) return segments.joinToString("/")
            current = current.parentFragment
        }
        fragment.activity?.let { segments.addFirst(it.javaClass.simpleName) }
        return segments.joinToString("/")
    }
}
