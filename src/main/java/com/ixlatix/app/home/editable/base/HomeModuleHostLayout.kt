/*
 * A FrameLayout that can paint a soft, rounded shadow behind its children and, in edit mode, can
 * take over touch gestures from them. The shadow is cached as a bitmap: dispatchDraw builds it on
 * demand, and it is dropped when the size changes or the shadow is turned off. For touches, each
 * ACTION_DOWN records whether the finger landed on excludeView. While editable and off that view,
 * every event goes to touchListener first. Then gestureClaimed decides whether this layout
 * consumes the event, and on the first claim in a gesture the children get a single CANCEL.
 */
package com.ixlatix.app.home.editable.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * 模块管理宿主布局——编辑模式下的手势与卡片阴影的统一处理。
 */
class HomeModuleHostLayout @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density

    // ===== 阴影相关 =====

    var cardShadowEnabled = false
        set(value) {
            // Turning the shadow off frees the cached bitmap; turning it on only invalidates,
            // because dispatchDraw builds the bitmap on demand.
            if (field == value) return
            field = value
            if (!value) {
                shadowBitmap?.recycle()
                shadowBitmap = null
            }
            invalidate()
        }

    private val shadowInset = 8f * density
    private val cornerRadius = 12f * density
    private val blurRadius = 16f * density
    private val shadowColor = Color.argb(51, 0, 0, 0)
    /**
     * The bitmap gets this margin on every side so the blur is not clipped; for example, at
     * density 2 the blur radius is 32f, so the padding is 33 px.
     */
    private val shadowPadding = blurRadius.toInt() + 1

    private var shadowBitmap: Bitmap? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Any size change makes the cached shadow stale; the next draw rebuilds it at the new
        // size.
        shadowBitmap?.recycle()
        shadowBitmap = null
    }

    private fun buildShadowBitmap() {
        // Reuses the cached bitmap, and does nothing before layout has given this view a size.
        if (shadowBitmap != null || width <= 0 || height <= 0) return
        // Example: a 300x200 view with 33 px padding gets a 366x266 bitmap.
        val bmpW = width + shadowPadding * 2
        val bmpH = height + shadowPadding * 2
        val bmp = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888)
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadowColor
            maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
        }
        // The card rectangle is inset by shadowInset from the view edges and shifted by the
        // padding into bitmap coordinates.
        val shadowRect = RectF(
            shadowPadding + shadowInset,
            shadowPadding + shadowInset,
            shadowPadding + width - shadowInset,
            shadowPadding + height - shadowInset
        )
        Canvas(bmp).drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)
        shadowBitmap = bmp
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (cardShadowEnabled) {
            buildShadowBitmap()
            shadowBitmap?.let { bmp ->
                canvas.drawBitmap(bmp, -shadowPadding.toFloat(), -shadowPadding.toFloat(), null)
            }
        }
        // Children are drawn after the shadow, so the shadow sits beneath them.
        super.dispatchDraw(canvas)
    }

    // ===== 手势与事件相关 =====

    /** 编辑模式触摸监听 */
    var touchListener: OnTouchListener? = null

    /** 是否编辑模式 */
    var editable = false

    /**
     * 排除的子 view：按下时触点落在其上，则本次手势不走编辑模式的事件处理，
     * 事件正常流向子 view。
     */
    var excludeView: View? = null

    /** 编辑模式下返回 true 时，拦截子 view 的事件 */
    var interceptChildren: () -> Boolean = { false }

    /** 编辑模式下返回 true 时，由本布局消费事件，并向子 view 发送 CANCEL */
    var gestureClaimed: () -> Boolean = { false }
    /**
     * Ensures the CANCEL goes out only once per gesture; it is reset on every ACTION_DOWN.
     */
    private var gestureStarted = false
    private var touchOnExcludeView = false

    /** 仅在编辑模式且触点不在 excludeView 上时，由 interceptChildren 决定是否拦截 */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A gesture that started on excludeView is never intercepted, even in edit mode.
        if (touchOnExcludeView) return false
        return if (editable) interceptChildren() else false
    }

    /**
     * 检测触摸是否落在 excludeView 的 left/top/right/bottom 范围内。
     */
    private fun isTouchOnExcludeView(ev: MotionEvent): Boolean {
        val child = excludeView ?: return false
        if (child.visibility != View.VISIBLE) return false
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        // The right and bottom edges are exclusive. Touch coordinates are compared with the
        // child's layout bounds in this layout's space.
        return x in child.left until child.right && y in child.top until child.bottom
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Decided once at ACTION_DOWN and kept for the rest of that gesture's events.
            touchOnExcludeView = isTouchOnExcludeView(ev)
            gestureStarted = false
        }

        if (editable && !touchOnExcludeView) {
            // 先通知 touchListener，再判断是否由本布局接管
            touchListener?.onTouch(this, ev)
            // gestureClaimed 返回 true → 本布局消费事件
            if (gestureClaimed()) {
                if (!gestureStarted) {
                    gestureStarted = true
                    cancelTouch(ev)
                }
                return true
            }
        }
        // Normal dispatch when not editing, when the touch is on excludeView, or when the gesture
        // is not claimed.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returning true in edit mode keeps the rest of the gesture coming here when no child consumes
     * the DOWN.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        editable && !touchOnExcludeView

    /** 发送 CANCEL 事件给所有子 view，终止子 view 内部的手势追踪 */
    private fun cancelTouch(ev: MotionEvent) {
        val cancel = MotionEvent.obtain(ev)
        cancel.action = MotionEvent.ACTION_CANCEL
        // Calls super so the synthetic CANCEL skips the edit-mode handling in this class's
        // dispatchTouchEvent and reaches the children directly.
        super.dispatchTouchEvent(cancel)
        cancel.recycle()
    }
}
