package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

/** Shows a message in a toast style and hands back the toast. */
fun interface ToastImpl {
    fun show(msg: String, type: ToastHandler, context: Context?, duration: Int): ToastHandle
}

/** Picks how a toast is shown for a container view (null when there is none). */
fun interface ToastCallback {
    fun create(view: View?): ToastImpl
}

/** -98 asks for a long toast, any other negative value for a short one; a positive value is in milliseconds. */
private fun durationMillis(duration: Int): Long = when {
    duration > 0 -> duration.toLong()
    duration == -98 -> 3500L
    else -> 2000L
}

/** Shows the message as a system toast, with the style's view when it gives one. */
class DefaultToastImpl : ToastImpl {
    override fun show(msg: String, type: ToastHandler, context: Context?, duration: Int): ToastHandle {
        if (context == null || !type.enabled) return ToastHandle { }
        val length = if (durationMillis(duration) > 2000L) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        var toast: Toast? = null
        val toast2 = ToastHandle { toast?.cancel() }
        val view = type.createView(msg, context, toast2)
        toast = if (view == null) {
            Toast.makeText(context.applicationContext, msg, length)
        } else {
            @Suppress("DEPRECATION")
            Toast(context.applicationContext).apply {
                this.view = view
                this.duration = length
                setGravity(Gravity.CENTER, 0, 0)
            }
        }
        toast.show()
        return toast2
    }
}

/** Shows the message inside a container view (a fragment's root, say) and removes it after the duration. */
class ViewToastImpl(private val containerView: View) : ToastImpl {
    override fun show(msg: String, type: ToastHandler, context: Context?, duration: Int): ToastHandle {
        val parent = (containerView as? ViewGroup ?: containerView.rootView as? ViewGroup)
        val ctx = context ?: containerView.context
        if (parent == null || !type.enabled) return DefaultToastImpl().show(msg, type, ctx, duration)
        var shown: View? = null
        val toast2 = ToastHandle { shown?.let { parent.removeView(it) }; shown = null }
        val view = type.createView(msg, ctx, toast2) ?: return DefaultToastImpl().show(msg, type, ctx, duration)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        parent.addView(view, params)
        shown = view
        Handler(Looper.getMainLooper()).postDelayed({ toast2.hide() }, durationMillis(duration))
        return toast2
    }
}
