/*
 * Takes every touch on itself and, once a mostly vertical move passes the touch slop, replays the
 * gesture to bottomSheet's BottomSheetBehavior so the sheet can be dragged from this area. The
 * first replayed event is a synthetic down at the original start point, followed by moves and then
 * the final up or cancel. Coordinates are shifted from this view into the CoordinatorLayout, which
 * must be the sheet's direct parent.
 */
package ui.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.math.abs

class BottomSheetTouchForwarder constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var bottomSheet: View? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    /**
     * Children never receive touches; every event goes to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    val dx = abs(ev.x - startX)
                    val dy = abs(ev.y - startY)
                    // With a slop of 8 px, dy 12 and dx 5 start a drag, but dy 12 and dx 15 do
                    // not, and the check repeats on later moves.
                    if (dy > touchSlop && dy > dx && bottomSheet != null) {
                        dragging = true
                        // Keeps ancestors from taking over the rest of this gesture.
                        parent?.requestDisallowInterceptTouchEvent(true)
                        // 首次：用起点坐标补一次 ACTION_DOWN
                        dispatchToBottomSheet(ev, MotionEvent.ACTION_DOWN, startX, startY)
                    }
                }
                if (dragging) {
                    dispatchToBottomSheet(ev, MotionEvent.ACTION_MOVE, ev.x, ev.y)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    // Taps and horizontal gestures never reach the sheet, because dragging stays
                    // false for them.
                    dispatchToBottomSheet(ev, ev.actionMasked, ev.x, ev.y)
                    dragging = false
                }
            }
        }
        // Every event is consumed, taps included.
        return true
    }

    private fun dispatchToBottomSheet(src: MotionEvent, action: Int, x: Float, y: Float) {
        val bs = bottomSheet ?: return

        // 1) CoordinatorLayout
        val coordinator: CoordinatorLayout
        val parent0 = bs.parent
        coordinator = parent0 as? CoordinatorLayout ?: return

        // 2) BottomSheetBehavior（不存在则直接返回）
        val behavior: BottomSheetBehavior<View>? = try {
            // from throws when the view has no BottomSheetBehavior in a CoordinatorLayout; the
            // exception is caught and treated as no behavior.
            BottomSheetBehavior.from(bs)
        } catch (_: Throwable) {
            null
        }
        if (behavior == null) return

        // 3) 屏幕坐标 → 协调布局坐标（相对于 coordinator）
        val myPos = IntArray(2)
        this.getLocationOnScreen(myPos)
        val coordPos = IntArray(2)
        coordinator.getLocationOnScreen(coordPos)

        // The offset is this view's screen position minus the coordinator's; with this view at y
        // 600, the coordinator at y 100 and a local y of 20, the event gets y 520.
        val obtained = MotionEvent.obtain(
            src.downTime, src.eventTime, action,
            x + (myPos[0] - coordPos[0]), y + (myPos[1] - coordPos[1]), src.metaState
        )

        try {
            // Exceptions from the behavior are swallowed so the gesture carries on.
            behavior.onTouchEvent(coordinator, bs, obtained) // 关键：传 coordinator
        } catch (_: Throwable) { /* ignore */
        }

        // The event was obtained here, so it is recycled once it has been delivered.
        obtained.recycle()
    }

}
