/*
 * Reports, once, the uptime of a view's next draw. onNextDraw hooks a one-shot draw listener onto
 * the view's ViewTreeObserver, and on older versions it first waits for the view to attach if it
 * is detached. On the first onDraw, the listener posts two main-thread messages: the callback at
 * the front of the queue and its own removal at the back. As a result neither runs inside the draw
 * pass, and the callback always runs first.
 */
package app.apm

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

internal object DrawTimer {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun onNextDraw(view: View, onDrawn: (Long) -> Unit) {
        val listener = OneShotDrawListener(view, onDrawn)

        if (view.isAttachedToWindow || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.viewTreeObserver.addOnDrawListener(listener)
        } else {
            view.addOnAttachStateChangeListener(AttachStateListener(listener))
        }
    }

    private class OneShotDrawListener(
        private val view: View,
        private val onDrawn: (Long) -> Unit
    ) : ViewTreeObserver.OnDrawListener {
        /**
         * onDraw can fire again before the posted removal runs, so this flag makes sure only the
         * first draw counts.
         */
        private var drawn = false

        override fun onDraw() {
            if (drawn) return
            drawn = true
            mainHandler.postAtFrontOfQueue { invokeCallback(this) }
            mainHandler.post { removeListener(this) }
        }

        companion object {
            private inline fun invokeCallback(listener: OneShotDrawListener) {
                if (ApmErrorGuard.isDisabled) return
                try {
                    listener.onDrawn(SystemClock.uptimeMillis())
                } catch (t: Throwable) {
                    ApmErrorGuard.report(t)
                }
            }

            private inline fun removeListener(listener: OneShotDrawListener) {
                if (ApmErrorGuard.isDisabled) return
                try {
                    // Calls on a dead observer throw, so liveness is checked before removing the
                    // listener.
                    if (listener.view.viewTreeObserver.isAlive) {
                        listener.view.viewTreeObserver.removeOnDrawListener(listener)
                    }
                } catch (t: Throwable) {
                    ApmErrorGuard.report(t)
                }
            }
        }
    }

    private class AttachStateListener(
        private val listener: OneShotDrawListener
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // This listener removes itself before adding the draw listener, so a later attach
            // cannot add the draw listener a second time.
            v.removeOnAttachStateChangeListener(this)
            v.viewTreeObserver.addOnDrawListener(listener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
        }
    }
}
