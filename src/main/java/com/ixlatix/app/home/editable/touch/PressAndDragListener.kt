/*
 * Turns one pointer gesture on a view into shadow, long-press, tap or drag callbacks, with the
 * behaviour chosen on each ACTION_DOWN from stageProvider. onTouch routes down, move, up and
 * cancel to handlers that share the gesture flags and the pending main-thread runnables. Timers
 * started on down are cancelled on the first move past touch slop and on up or cancel. In Browse a
 * hold shows a shadow at 500 ms and fires the long press at 1000 ms; in EditDraggable a hold of
 * holdDelay starts the drag; in Previewed the first real move drags. While a shadow or preview
 * owns the gesture, the parent is told not to intercept until a drag starts or the gesture ends.
 */
package com.ixlatix.app.home.editable.touch

import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Coordinates shadow → long-press → drag in browse mode, and drag after a hold
 * in edit mode; includes haptics and parent scroll-intercept hooks.
 */
class PressAndDragListener(
    private val stageProvider: () -> Stage,
    private val onShadow: () -> Unit,
    private val onClearShadow: () -> Unit,
    private val onLongPress: () -> Unit,
    private val onTap: () -> Unit,
    private val onDrag: () -> Unit,
) : View.OnTouchListener {

    /**
     * Idle ignores the gesture; onUp and onCancel return the stage here, and stageProvider
     * replaces it on the next down.
     */
    enum class Stage {
        Idle,
        Browse,
        Previewed,
        EditDraggable,
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Snapshot of stageProvider taken at ACTION_DOWN, so a stage change mid-gesture does not alter
     * the running gesture.
     */
    private var stage: Stage = Stage.Idle
    private var pressedView: View? = null

    private var downX = 0f
    private var downY = 0f
    private var touchSlop = 0
    private var holdDelay = 0L
    /**
     * Per-gesture flags, cleared only in onDown; moved latches on the first slop crossing so later
     * moves are ignored.
     */
    private var moved = false
    private var longPressFired = false
    private var dragStarted = false
    private var dragEditStarted = false
    private var shadowShown = false

    private var shadowRunnable: Runnable? = null
    private var longPressRunnable: Runnable? = null
    private var dragRunnable: Runnable? = null

    /**
     * Reports true from the shadow onward; since the flags are reset only on the next down, it
     * keeps the last gesture's state after up or cancel.
     */
    fun isActive(): Boolean = shadowShown || longPressFired || dragStarted || dragEditStarted

    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        // Slop and hold delay are read lazily on the first event because ViewConfiguration needs
        // the view's context; holdDelay is fixed at 500 ms.
        if (touchSlop == 0) {
            touchSlop = ViewConfiguration.get(v.context).scaledTouchSlop
            holdDelay = 500L
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedView = v
                stage = stageProvider()
                onDown(ev)
            }
            MotionEvent.ACTION_UP -> onUp()
            MotionEvent.ACTION_MOVE -> onMove(ev)
            MotionEvent.ACTION_CANCEL -> onCancel()
        }
        // Never consumes the event, so the view's own onTouchEvent still runs; later events of the
        // gesture reach this listener only if that handling claims the stream.
        return false
    }

    private fun onDown(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        moved = false
        longPressFired = false
        dragStarted = false
        dragEditStarted = false
        shadowShown = false
        when (stage) {
            Stage.Browse -> scheduleBrowseTimers()
            Stage.EditDraggable -> scheduleDragTimer()
            Stage.Previewed -> {
                // Take over scroll input immediately.
                pressedView?.parent?.requestDisallowInterceptTouchEvent(true)
            }
            Stage.Idle -> Unit
        }
    }

    /**
     * Reacts once per gesture: the first move whose horizontal or vertical offset exceeds
     * touchSlop decides the outcome, e.g. with a slop of 8 a move of dx 5, dy 9 qualifies through
     * dy alone.
     */
    private fun onMove(ev: MotionEvent) {
        if (moved) return
        val dx = ev.x - downX
        val dy = ev.y - downY
        if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
            moved = true
            when (stage) {
                Stage.Browse -> {
                    // After the 500 ms shadow this move becomes a drag; shadowShown stays true
                    // after the long press too, so a move then also takes this branch.
                    if (shadowShown && !dragStarted) {
                        dragStarted = true
                        cancelPendingCallbacks()
                        onClearShadow()
                        releaseParentIntercept()
                        onDrag()
                    } else if (!shadowShown) {
                        cancelPendingCallbacks()
                    }
                }
                Stage.Previewed -> {
                    if (!dragStarted) {
                        dragStarted = true
                        onClearShadow()
                        releaseParentIntercept()
                        onDrag()
                    }
                }
                Stage.EditDraggable -> {
                    // Once the hold timer has started the drag, moves are left to the drag; before
                    // that, a move cancels the timer so no drag begins.
                    if (dragEditStarted) return
                    cancelPendingCallbacks()
                }
                Stage.Idle -> Unit
            }
        }
    }

    /**
     * A tap is reported only from Previewed or EditDraggable and only without movement or drag; in
     * Browse a release after the shadow but before the long press just clears the shadow.
     */
    private fun onUp() {
        cancelPendingCallbacks()
        when (stage) {
            Stage.Previewed -> {
                if (!moved && !dragStarted) onTap()
            }
            Stage.EditDraggable -> {
                if (!moved && !dragEditStarted && !dragStarted) onTap()
            }
            Stage.Browse -> {
                if (shadowShown && !longPressFired && !dragStarted) {
                    // Short press — clear shadow.
                    onClearShadow()
                }
            }
            Stage.Idle -> Unit
        }
        releaseParentIntercept()
        pressedView = null
        stage = Stage.Idle
    }

    /**
     * Unlike onUp, never reports a tap.
     */
    private fun onCancel() {
        cancelPendingCallbacks()
        if (shadowShown && !longPressFired && !dragStarted) {
            onClearShadow()
        }
        releaseParentIntercept()
        pressedView = null
        stage = Stage.Idle
    }

    /**
     * Posts both timers against the same press, shadow at 500 ms and long press at 1000 ms, each
     * capturing the pressed view for its haptics and parent lock.
     */
    private fun scheduleBrowseTimers() {
        cancelPendingCallbacks()
        val view = pressedView
        val shadow = Runnable {
            shadowShown = true
            // Haptic + lock parent scroll.
            view?.performHapticFeedback(
                HapticFeedbackConstants.LONG_PRESS,
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING,
            )
            view?.parent?.requestDisallowInterceptTouchEvent(true)
            onShadow()
        }
        handler.postDelayed(shadow, 500L)
        shadowRunnable = shadow

        val longPress = Runnable {
            longPressFired = true
            view?.performHapticFeedback(
                HapticFeedbackConstants.LONG_PRESS,
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING,
            )
            // The long press replaces the shadow, clearing it before onLongPress runs.
            onClearShadow()
            onLongPress()
        }
        handler.postDelayed(longPress, 1000L)
        longPressRunnable = longPress
    }

    private fun scheduleDragTimer() {
        cancelPendingCallbacks()
        val view = pressedView
        // Sets both drag flags so onMove ignores further movement and onUp reports no tap.
        val drag = Runnable {
            dragEditStarted = true
            dragStarted = true
            view?.performHapticFeedback(
                HapticFeedbackConstants.LONG_PRESS,
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING,
            )
            onDrag()
        }
        handler.postDelayed(drag, holdDelay)
        dragRunnable = drag
    }

    /** Removes all pending timers. */
    private fun cancelPendingCallbacks() {
        shadowRunnable?.let { handler.removeCallbacks(it) }
        longPressRunnable?.let { handler.removeCallbacks(it) }
        dragRunnable?.let { handler.removeCallbacks(it) }
        shadowRunnable = null
        longPressRunnable = null
        dragRunnable = null
    }

    /**
     * Undoes the requestDisallowInterceptTouchEvent(true) from the shadow or the Previewed down;
     * does nothing when no view is pressed.
     */
    private fun releaseParentIntercept() {
        pressedView?.parent?.requestDisallowInterceptTouchEvent(false)
    }
}
