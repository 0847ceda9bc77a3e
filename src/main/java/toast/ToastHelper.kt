/*
 * Shows toast messages through ToastImpl objects and keeps a weak reference to the most recently
 * created or resumed Activity to use as context when none is given. register must run with the
 * Application before that reference is set, and until then currentActivity is null. The info,
 * error and warning shortcuts go through showInternal, which builds the impl from the callback and
 * passes a fixed negative duration. showWith and showWithDuration draw inside a given View and use
 * its context. Every path ends in show, which handles empty messages and exceptions.
 */
package toast

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.toast2.ErrorToast
import app.toast2.NormalToast
import app.toast2.SuccessToast
import toast2.ToastFactory
import java.lang.ref.WeakReference

/**
 * 增强型 Toast 辅助类。
 * @note:
 * 支持在指定 View（如 Fragment 根布局）中展示 Toast
 * 自适应 Activity 生命周期，弱引用持有当前 Activity，防止内存泄漏
 */
object ToastHelper {
    /**
     * Weak, so tracking does not keep an Activity reachable; it is null before register and after
     * the tracked Activity is destroyed.
     */
    private var activityRef: WeakReference<Activity?>? = null
    /**
     * createImpl does not use the view it receives, and each call returns a new DefaultToastImpl.
     */
    private val callback = ToastCallback { view -> createImpl(view) }

    @JvmStatic
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                this@ToastHelper.activityRef = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // The reference is cleared only when the destroyed Activity is the tracked one, so
                // destroying a background Activity leaves the current one in place.
                if (this@ToastHelper.activityRef?.get() == activity) {
                    this@ToastHelper.activityRef = null
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            // Resume points the reference at this Activity again, so going back to an earlier
            // Activity makes it current.
            override fun onActivityResumed(activity: Activity) {
                this@ToastHelper.activityRef = WeakReference(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
        })
    }

    private fun createImpl(view: View?): ToastImpl {
        return DefaultToastImpl()
    }

    @JvmStatic
    fun show(
        msg: String,
        impl: ToastImpl,
        type: ToastHandler,
        context: Context?,
        duration: Int
    ): ToastHandle {
        // An empty message shows nothing and returns a ToastHandle with an empty body.
        if (TextUtils.isEmpty(msg)) {
            return ToastHandle {  }
        }
        var toast: ToastHandle = ToastHandle {  }
        // Any Throwable from impl.show is printed and swallowed, and the caller gets the empty
        // ToastHandle.
        try {
            toast = impl.show(msg, type, context, duration)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return toast
    }

    private fun showInternal(
        msg: String,
        type: ToastHandler,
        duration: Int,
        containerView: View?
    ): ToastHandle {
        // The context is the tracked Activity, which is null when register never ran or no tracked
        // Activity is alive.
        return show(
            msg,
            this.callback.create(containerView),
            type,
            this.currentActivity,
            duration
        )
    }

    @JvmStatic
    fun showWith(
        msg: String,
        containerView: View,
        duration: Int,
        type: ToastHandler
    ): ToastHandle {
        // This path uses the container view's own context, so it does not depend on register or
        // the tracked Activity.
        return show(
            msg,
            ViewToastImpl(containerView),
            type,
            containerView.context,
            duration
        )
    }

    @JvmStatic
    fun showInfo(s: String): ToastHandle {
        return showInfoIn(s)
    }

    @JvmStatic
    fun showInfoIn(msg: String, containerView: View? = null): ToastHandle {
        // The negative duration is passed unchanged to impl.show, which decides how to read it.
        return showInternal(
            msg,
            NormalToast,
            -97,
            containerView
        )
    }

    @JvmStatic
    fun showError(s: String): ToastHandle {
        return showErrorIn(s)
    }

    @JvmStatic
    fun showErrorIn(msg: String, containerView: View? = null): ToastHandle {
        return showInternal(
            msg,
            ErrorToast,
            -97,
            containerView
        )
    }

    @JvmStatic
    fun showWithType(
        msg: String,
        type: ToastHandler,
        duration: Int
    ): ToastHandle {
        return show(
            msg,
            DefaultToastImpl(),
            type,
            this.currentActivity,
            duration
        )
    }

    @JvmStatic
    fun showWarning(s: String): ToastHandle {
        return showWarningIn(s)
    }

    @JvmStatic
    fun showWarningIn(msg: String, containerView: View? = null): ToastHandle {
        return showInternal(
            msg,
            SuccessToast,
            -98,
            containerView
        )
    }

    /**
     * 自定义 Toast 持续时间，在指定 View 中展示
     */
    @JvmStatic
    fun showWithDuration(msg: String, containerView: View, duration: Int): ToastHandle {
        // A new type from ToastFactory.createWithBottomOffset is made on each call and handed to
        // showWith.
        return showWith(
            msg,
            containerView,
            duration,
            ToastFactory.createWithBottomOffset()
        )
    }

    /**
     * Read on each access, so it turns null as soon as the referenced Activity is collected or the
     * reference is cleared.
     */
    val currentActivity: Activity?
        get() = activityRef?.get()
}
