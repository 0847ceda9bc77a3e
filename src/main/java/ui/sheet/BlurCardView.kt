/*
 * Draws a full-size overlay in layers: an optional blurred backdrop image, a dim color, a
 * precomputed rounded shadow, then a card bitmap at a given rectangle. showCard sets the
 * rectangle, builds the shadow and then installs the card bitmap; hide clears all three but leaves
 * the backdrop. The view takes ownership of the backdrop and card bitmaps it is given and recycles
 * each one when it is replaced. Touches outside the visible card are consumed, and a finger lifted
 * outside it calls onDismiss.
 */
package ui.sheet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.graphics.ColorUtils

import app.theme.ThemeColors

/**
 * BlurCardView — 用 Bitmap 渲染的模糊背景卡片，支持独立 blur。
 */
class BlurCardView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // ===== 配置 =====
    /** 遮罩颜色 */
    var dimColor = defaultDimColor()
    /**
     * Used instead of dimColor whenever backdrop is non-null.
     */
    var dimColorWithBackdrop = defaultDimColor()

    /** 卡片阴影、圆角、和偏移 */
    private val density = resources.displayMetrics.density
    var shadowColor = Color.argb(0x33, 0, 0, 0)
    var shadowBlurPx = 16f * density // 阴影半径
    /**
     * Added to the shadow's top when drawn, so zero keeps the shadow centered behind the card.
     */
    var shadowDyPx = 00f * density // 阴影向下偏移
    var cardCornerPx = 12f * density // 卡片圆角

    /** 背景模糊相关配置 */
    private val backdropView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY // 背景全屏铺满
        visibility = GONE
    }
    var backdrop: Bitmap? = null
        set(value) {
            val old = field
            if (old === value) return
            field = value
            applyBackdrop()
            old?.takeIf { !it.isRecycled }?.recycle()
            invalidate()
        }
    /** 模糊半径 */
    var blurRadiusPx = 50f

    /** 要绘制的卡片 Bitmap */
    var cardBitmap: Bitmap? = null
        set(value) {
            // The previous card bitmap is recycled, so a caller must not draw it after handing
            // over a replacement.
            if (field === value) return
            field?.takeIf { !it.isRecycled }?.recycle()
            field = value
            invalidate()
        }

    var onDismiss: (() -> Unit)? = null

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // The backdrop is the only child, so super.dispatchDraw paints it beneath the dim color,
        // shadow and card.
        addView(
            backdropView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
    }

    // ===== 状态 =====
    private var visible = false
    private var shadowBmp: Bitmap? = null
    private val cardRect = RectF()

    // ===== 工具 =====
    private val cardPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    private fun defaultDimColor(): Int =
        ColorUtils.setAlphaComponent(ThemeColors.resolveColorAttr(context, R.attr.color_mask), 0xB3)

    /**
     * Setting cardBitmap to null goes through its setter, which recycles the current card bitmap.
     */
    fun hide() {
        visible = false
        cardRect.setEmpty()
        shadowBmp?.recycle()
        shadowBmp = null
        cardBitmap = null
    }

    /**
     * The shadow is sized from the new rect, so the rect must be set before buildShadow runs.
     */
    fun showCard(bmp: Bitmap, rect: RectF) {
        cardRect.set(rect)
        visible = true
        buildShadow()
        cardBitmap = bmp
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Drawn after the children, so the dim color covers the backdrop.
        canvas.drawColor(if (backdrop != null) dimColorWithBackdrop else dimColor)

        shadowBmp?.let {
            // The shadow bitmap extends pad pixels beyond the card on each side, so it is shifted
            // up and left by pad; shadowBlurPx 16 gives pad 17.
            canvas.drawBitmap(
                it,
                cardRect.left - getShadowPad(),
                cardRect.top - getShadowPad() + shadowDyPx,
                null
            )
        }

        cardBitmap?.let {
            // A null source rect scales the whole bitmap into cardRect, stretching it if the
            // aspect ratios differ.
            canvas.drawBitmap(it, null, cardRect, cardPaint)
        }
    }

    private fun applyBackdrop() {
        val bmp = backdrop
        // A recycled bitmap is treated the same as no backdrop.
        if (bmp == null || bmp.isRecycled) {
            backdropView.setImageDrawable(null)
            backdropView.visibility = GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                backdropView.setRenderEffect(null)
            }
            return
        }

        backdropView.setImageBitmap(bmp)
        backdropView.visibility = VISIBLE

        // Blur applies only on API 31 and later; older versions show the backdrop unblurred.
        // blurRadiusPx is read only here, so a change takes effect on the next backdrop
        // assignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            backdropView.setRenderEffect(
                RenderEffect.createBlurEffect(blurRadiusPx, blurRadiusPx, Shader.TileMode.MIRROR)
            )
        }
    }

    /**
     * Truncates the blur radius and adds one; 16.5 gives 17.
     */
    private fun getShadowPad(): Int = (shadowBlurPx.toInt() + 1)

    private fun buildShadow() {
        shadowBmp?.recycle()
        shadowBmp = null

        val pad = getShadowPad()
        val w = cardRect.width().toInt() + pad * 2
        val h = cardRect.height().toInt() + pad * 2
        // Padding keeps both sizes positive even for an empty cardRect, so the early return is
        // taken only for an inverted rect.
        if (w <= 0 || h <= 0) return

        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val p = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadowColor
            maskFilter = BlurMaskFilter(shadowBlurPx, BlurMaskFilter.Blur.NORMAL)
        }
        // The card shape sits at the pad offset, matching the offset subtracted in dispatchDraw.
        val r = RectF(pad.toFloat(), pad.toFloat(), pad + cardRect.width(), pad + cardRect.height())
        Canvas(bmp).drawRoundRect(r, cardCornerPx, cardCornerPx, p)
        shadowBmp = bmp
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val up = ev.actionMasked == MotionEvent.ACTION_UP
        // While hidden, visible is false, so every touch counts as outside the card.
        val inside = visible && cardRect.contains(ev.x, ev.y)

        // Returning false on ACTION_DOWN inside the card means this view gets no further events
        // from that gesture.
        return if (inside) {
            // 让子 view 正常收到事件
            false
        } else {
            if (up) {
                // Fires only on ACTION_UP, so one tap outside calls onDismiss once.
                onDismiss?.invoke()
            }
            // 拦截事件：避免穿透到下层
            true
        }
    }
}
