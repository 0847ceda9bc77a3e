/*
 * Draws a coupon-shaped card split by a vertical separator into a gradient-filled start part and a
 * plain right part with a rounded, stroked border. Half-circle notches are cut where the separator
 * meets the top and bottom edges, and a dashed line runs between them. onSizeChanged does the
 * setup: it scales the stored sizes through DimenUtils.dp, configures the paints, builds the left
 * shader through applyShader and rebuilds the three paths, so onDraw only replays them. The
 * gradient setters can be called at any time; before the view has a size they only store colors,
 * and onSizeChanged later turns those into a shader.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.theme.ThemeColors
import com.ixlatix.uicomponents.R
import kotlin.math.min
import views.DimenUtils

class CouponCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Describes the radial fill of the left part. Colors and stops go straight to RadialGradient.
     * The center alignments run from -1 (left or top edge) to 1 (right or bottom edge) of the left
     * part, and radius is a fraction of that part's smaller side.
     */
    data class LeftRadialGradientSpec(
        val colors: IntArray,
        val stops: FloatArray,
        val centerAlignmentX: Float,
        val centerAlignmentY: Float,
        val radius: Float
    ) {
        init {
            // Fails with IllegalArgumentException on empty colors or mismatched array lengths,
            // before the spec ever reaches RadialGradient.
            require(colors.isNotEmpty()) { "colors must not be empty" }
            require(colors.size == stops.size) { "colors and stops must have the same size" }
        }
    }

    /**
     * These geometry values are unscaled, and every use passes them through DimenUtils.dp. sepX is
     * both the separator's distance from the start edge and the width the left gradient spans.
     */
    private var sepX = 88f
    private var gapRadius = 8f
    private var cornerRadius = 8f
    private var strokeWidth = 1f
    private var lineStrokeWidth = 1f
    private var dashWidth = 2f
    private var dashGap = 2f


    private var startColor = Color.BLUE
    private var endColor = Color.BLUE

    /**
     * When non-null, the linear gradient gets three stops instead of two.
     */
    private var centerColor: Int? = null
    /**
     * When set, this takes precedence over the linear gradient colors in applyShader.
     */
    private var radialSpec: LeftRadialGradientSpec? = null

    private var bgColor = Color.WHITE
    private var borderColor = Color.GRAY

    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val leftPath = Path()
    private val rightPath = Path()
    private val borderPath = Path()

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)

        // These theme colors reach the paints only in onSizeChanged.
        bgColor = ThemeColors.getColor(context, R.attr.bgPopup)
        borderColor = ThemeColors.getColor(context, R.attr.borderSecondary)

        leftPaint.style = Paint.Style.FILL
        rightPaint.style = Paint.Style.FILL

        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeCap = Paint.Cap.ROUND
        borderPaint.strokeJoin = Paint.Join.ROUND
        borderPaint.isDither = true

        linePaint.style = Paint.Style.STROKE
    }

    fun setGradientColors(startColor: Int, endColor: Int) {
        setGradientColors(startColor, null, endColor)
    }

    fun setGradientColors(startColor: Int, centerColor: Int?, endColor: Int) {
        // Clearing the radial spec makes applyShader fall back to the linear gradient.
        radialSpec = null
        this.startColor = startColor
        this.centerColor = centerColor
        this.endColor = endColor
        linePaint.color = endColor
        // Without a size there is nothing to shade yet; onSizeChanged builds the shader from the
        // stored colors once the view is laid out.
        if (width > 0 && height > 0) {
            applyShader(DimenUtils.dp(sepX), height.toFloat())
            invalidate()
        }
    }

    fun setLeftRadialGradient(spec: LeftRadialGradientSpec) {
        radialSpec = spec
        // The separator line takes the first radial color, the same role endColor plays for linear
        // gradients.
        endColor = spec.colors.first()
        linePaint.color = endColor

        if (width > 0 && height > 0) {
            applyShader(DimenUtils.dp(sepX), height.toFloat())
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rtl = isRtl()
        // Mirror horizontally so the left part stays at the start side
        if (rtl) {
            // Saved so the restore at the end undoes the mirror before anything else draws on this
            // canvas.
            canvas.save()
            canvas.translate(width.toFloat(), 0f)
            canvas.scale(-1f, 1f)
        }

        val x = DimenUtils.dp(sepX)
        val r = DimenUtils.dp(gapRadius)

        // Order matters: both fills first, then the border stroke over their edges, then the
        // separator on top.
        canvas.drawPath(leftPath, leftPaint)
        canvas.drawPath(rightPath, rightPaint)
        canvas.drawPath(borderPath, borderPaint)
        // The dashed separator stops r short of each edge, so it spans only the straight part
        // between the two notches.
        canvas.drawLine(x, r, x, height - r, linePaint)

        if (rtl) canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        val x = DimenUtils.dp(sepX)
        val r = DimenUtils.dp(gapRadius)
        val c = DimenUtils.dp(cornerRadius)
        // Half of this stroke width is passed to buildPaths as the inset. Because a stroke is
        // centered on its path, this keeps the border inside the view bounds; for example, a
        // stroke of 1 unit gives an inset of 0.5 unit after scaling.
        val s = DimenUtils.dp(strokeWidth)

        borderPaint.strokeWidth = s
        linePaint.strokeWidth = DimenUtils.dp(lineStrokeWidth)
        applyShader(x, h.toFloat())

        linePaint.color = endColor
        // A DashPathEffect keeps the intervals it was built with, so a new one is built here.
        // Phase 0 starts the pattern with a dash at the top.
        linePaint.pathEffect = DashPathEffect(
            floatArrayOf(DimenUtils.dp(dashWidth), DimenUtils.dp(dashGap)), 0f
        )

        rightPaint.color = bgColor
        borderPaint.color = borderColor

        buildPaths(w.toFloat(), h.toFloat(), x, r, c, s / 2f)
    }

    private fun applyShader(sepX: Float, height: Float) {
        val radial = radialSpec
        // The radial shader is sized to the left part only, using sepX as its width.
        if (radial != null) {
            leftPaint.shader = createRadialGradient(sepX, height, radial)
            return
        }

        val mid = centerColor
        // With a middle color, the gradient runs diagonally from the bottom-left corner (0,
        // height) to (sepX, 0), with the middle color exactly halfway. CLAMP holds the end colors
        // past both ends.
        leftPaint.shader = if (mid != null) {
            LinearGradient(
                0f, height, sepX, 0f,
                intArrayOf(startColor, mid, endColor),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        } else {
            // The two-color case runs horizontally across the left part only; past sepX, CLAMP
            // keeps endColor.
            LinearGradient(
                0f, 0f, sepX, 0f,
                startColor, endColor,
                Shader.TileMode.CLAMP
            )
        }
    }

    private fun createRadialGradient(
        width: Float, height: Float, spec: LeftRadialGradientSpec
    ): RadialGradient {
        // Maps an alignment of -1..1 onto 0..width. Example: with width 88, centerAlignmentX -1
        // gives cx 0, 0 gives 44 and 1 gives 88.
        val cx = (spec.centerAlignmentX + 1f) / 2f * width
        val cy = (spec.centerAlignmentY + 1f) / 2f * height
        // Example: radius 0.5 with width 88 and height 60 gives 30. The coerce keeps the value at
        // least 1, since RadialGradient rejects a non-positive radius.
        val radius = spec.radius * min(width, height)

        return RadialGradient(
            cx, cy, radius.coerceAtLeast(1f),
            spec.colors, spec.stops,
            Shader.TileMode.CLAMP
        )
    }

    // Left and right parts meet at the separator, cut by half-circle notches at top and bottom;
    // the border is stroked around the right part only.
    private fun buildPaths(
        w: Float, h: Float, x: Float, r: Float, c: Float, inset: Float
    ) {
        leftPath.reset()
        rightPath.reset()
        borderPath.reset()

        // The corner radius is capped at half the height so the top and bottom corner arcs cannot
        // overlap; for example, h 40 and c 24 give 20.
        val cr = min(c, h / 2f)

        // The left outline runs through the top-left corner, along the top edge to the notch, in
        // around (x, 0) down to (x, r), down the separator, around the bottom notch at (x, h),
        // then along the bottom edge and the bottom-left corner.
        leftPath.moveTo(inset, inset + cr)
        leftPath.arcTo(RectF(inset, inset, inset + 2 * cr, inset + 2 * cr), 180f, 90f)
        leftPath.lineTo(x - r, inset)
        // A negative sweep draws the arc counterclockwise, so the notch curves into the left part
        // instead of bulging out.
        leftPath.arcTo(RectF(x - r, -r, x + r, r), 180f, -90f)
        leftPath.lineTo(x, h - r)
        leftPath.arcTo(RectF(x - r, h - r, x + r, h + r), 270f, -90f)
        leftPath.lineTo(inset + cr, h - inset)
        leftPath.arcTo(RectF(inset, h - inset - 2 * cr, inset + 2 * cr, h - inset), 90f, 90f)
        leftPath.close()

        // The right outline starts on the separator at (x, r) and goes around the top notch out to
        // the top edge, through both right corners and along the bottom edge. It then goes around
        // the bottom notch back to (x, h - r), and close() draws the separator edge.
        rightPath.moveTo(x, r)
        rightPath.arcTo(RectF(x - r, -r, x + r, r), 90f, -90f)
        rightPath.lineTo(w - cr, inset)
        rightPath.arcTo(RectF(w - 2 * cr, inset, w, inset + 2 * cr), 270f, 90f)
        rightPath.lineTo(w - inset, h - cr)
        rightPath.arcTo(RectF(w - 2 * cr, h - 2 * cr, w, h), 0f, 90f)
        rightPath.lineTo(x + r, h)
        rightPath.arcTo(RectF(x - r, h - r, x + r, h + r), 0f, -90f)
        rightPath.close()

        // The border starts just right of the top notch and is left open. Each arcTo first joins
        // the current point to the arc's start with a straight line, which fills the gaps between
        // edges and arcs. Its right-hand arc rectangles end at w - inset and h - inset so the
        // stroke stays inside the view.
        borderPath.moveTo(x + r, inset)
        borderPath.lineTo(w - cr, inset)
        borderPath.arcTo(RectF(w - 2 * cr, inset, w - inset, inset + 2 * cr), 270f, 90f)
        borderPath.lineTo(w - inset, h - cr)
        borderPath.arcTo(RectF(w - 2 * cr, h - 2 * cr, w - inset, h - inset), 0f, 90f)
        borderPath.lineTo(x + r, h - inset)
        borderPath.arcTo(RectF(x - r, h - r, x + r, h + r), 0f, -90f)
        borderPath.lineTo(x, r)
        borderPath.arcTo(RectF(x - r, -r, x + r, r), 90f, -90f)
    }

    private fun isRtl(): Boolean = layoutDirection == LAYOUT_DIRECTION_RTL
}
