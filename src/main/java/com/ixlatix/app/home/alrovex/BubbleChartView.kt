/*
 * Renders up to five sector bubbles as pre-baked circular bitmaps that drift around fixed anchor
 * points, driven by a Choreographer frame loop. setSectors or showPlaceholders stores the data,
 * and rebuildBubbles (run then or from onSizeChanged) sizes and places the bubbles from the radius
 * tables and bakes each bitmap. Each frame, stepPhysics moves the bubbles, bounces them off the
 * anchor limit and the view edges, and pushes overlapping pairs apart. The loop runs only while
 * the view is attached, focused and shown, has bubbles and is not in placeholder mode. A tap that
 * stays within touch slop is hit-tested against the bubbles and reported through onBubbleClick.
 */
package com.ixlatix.app.home.alrovex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.widget.TextViewCompat
import com.ixlatix.app.R
import com.ixlatix.uicomponents.text.FontTextView
import util.ext.normalize
import app.ui.helpers.formatPercentChangeOrDash
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.random.Random
import app.theme.ThemeColors

class BubbleChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Position and velocity change every frame, while the anchor stays fixed at the starting
     * point. The tier is the bubble's index in display order and picks its color and text size.
     * The bitmap belongs to the bubble and is recycled on rebuild or refresh.
     */
    private class Bubble(
        val sector: BubbleSector,
        var x: Float, var y: Float,
        val anchorX: Float, val anchorY: Float,
        var vx: Float, var vy: Float,
        val radius: Float, val tier: Int, var bitmap: Bitmap
    )

    private var sectors:     List<BubbleSector>          = emptyList()
    private val bubbles                                  = ArrayList<Bubble>()
    /**
     * When true, up to five bubbles are laid out inside a box with the big-card design ratio;
     * otherwise up to three fill the whole view.
     */
    private var bigCard                                  = true

    /**
     * Multiplies each bubble's velocity every frame; the setter clamps it to 0.1..5.
     */
    private var speedFactor  = 0.2f
    /**
     * Distance in px from the anchor past which a bubble's velocity is reversed; the setter keeps
     * it at 10 or more.
     */
    private var maxOffset    = 40f

    var onBubbleClick: ((BubbleSector) -> Unit)? = null
    /**
     * True in placeholder mode: no frame loop, gray circles without text, and taps are not
     * reported.
     */
    private var animationStopped = false
    private var frameCallback: Choreographer.FrameCallback? = null

    private val choreographer = Choreographer.getInstance()
    private val touchSlop     = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX    = 0f
    private var touchDownY    = 0f
    private var touchMoved    = false
    private val visibleRect   = Rect()

    private val bubblePaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val fillPaint   = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * One inflated layout is reused as a stamp for the text of every bubble, so each bake
     * overwrites the same name and rate views.
     */
    private val contentView by lazy { inflateContentView(context) }
    private val nameView by lazy { contentView.findViewById<FontTextView>(R.id.tvAlroVexName)!! }
    private val rateView by lazy { contentView.findViewById<FontTextView>(R.id.tvAlroVexRate)!! }

    init { isClickable = true }

    // ── Public API ──────────────────────────────────────────────────────
    fun setSpeedFactor(value: Float) { speedFactor = value.coerceIn(0.1f, 5f) }

    fun setMaxOffset(px: Float) { maxOffset = px.coerceAtLeast(10f) }

    /**
     * The stopped flag is set before rebuilding so that createBubbleBitmap bakes gray
     * placeholders; a negative count gives no bubbles.
     */
    fun showPlaceholders(count: Int, bigCard: Boolean) {
        animationStopped = true
        this.bigCard = bigCard
        sectors = List(count.coerceAtLeast(0)) { BubbleSector("", 0.0, "") }
        stopFrameCallback()
        requestLayout()
        // Before the first layout, width and height are 0, and onSizeChanged does the rebuild
        // instead.
        if (width > 0 && height > 0) { rebuildBubbles(); invalidate() }
    }

    fun setSectors(list: List<BubbleSector>, bigCard: Boolean) {
        animationStopped = false
        this.sectors = list
        this.bigCard = bigCard
        requestLayout()
        if (width > 0 && height > 0) { rebuildBubbles(); invalidate() }
    }

    // ── Choreographer animation ─────────────────────────────────────────
    private fun startFrameCallback() {
        // These guards keep at most one callback posted and start nothing without bubbles or while
        // hidden or unfocused.
        if (animationStopped) return
        if (frameCallback != null) return
        if (bubbles.isEmpty()) return
        if (!isAttachedToWindow || !hasWindowFocus() || !isShown) return
        frameCallback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // After stopFrameCallback clears the field, a callback that was already dispatched
                // sees it is stale and ends without reposting.
                if (frameCallback !== this) return
                // While offscreen the step is skipped but the callback keeps reposting, so motion
                // resumes once the view is visible again.
                if (hasWindowFocus() && isShown && getGlobalVisibleRect(visibleRect)) {
                    stepPhysics()
                    invalidate()
                }
                choreographer.postFrameCallback(this)
            }
        }
        choreographer.postFrameCallback(frameCallback!!)
    }

    private fun stepPhysics() {
        val w = width.toFloat(); val h = height.toFloat()
        val s = speedFactor

        // 1. Position + Boundary
        for (b in bubbles) {
            // Velocities come from randomJitter, so with vx 0.5 and a speed factor of 0.2 a bubble
            // moves 0.1 px per frame.
            b.x += b.vx * s; b.y += b.vy * s
            val d = hypot((b.x - b.anchorX).toDouble(), (b.y - b.anchorY).toDouble()).toFloat()
            // Reversing is not a clamp: the bubble can pass maxOffset by one step and then heads
            // back toward its anchor.
            if (d > maxOffset) { b.vx = -b.vx; b.vy = -b.vy }
            // Edges are checked in unmirrored coordinates; the bubble is clamped so its whole
            // circle stays inside the view.
            if (b.x < b.radius) { b.x = b.radius; b.vx = -b.vx }
            else if (b.x > w - b.radius) { b.x = w - b.radius; b.vx = -b.vx }
            if (b.y < b.radius) { b.y = b.radius; b.vy = -b.vy }
            else if (b.y > h - b.radius) { b.y = h - b.radius; b.vy = -b.vy }
        }

        // 2. Overlap separation
        for (i in bubbles.indices) {
            val a = bubbles[i]
            for (j in i+1 until bubbles.size) {
                val b = bubbles[j]
                val dx = a.x - b.x; val dy = a.y - b.y
                val dist = hypot(dx.toDouble(), dy.toDouble()).toFloat()
                val overlap = a.radius + b.radius - dist
                if (overlap > 0 && dist > 0) {
                    val half = overlap / 2f
                    val angle = atan2(dy.toDouble(), dx.toDouble()).toFloat()
                    val dx0 = cos(angle.toDouble()).toFloat() * half
                    val dy0 = sin(angle.toDouble()).toFloat() * half
                    a.x += dx0; a.y += dy0; b.x -= dx0; b.y -= dy0
                    val tmp = a.vx; a.vx = b.vx; b.vx = tmp
                    val tmp2 = a.vy; a.vy = b.vy; b.vy = tmp2
                }
            }
        }
    }

    private fun stopFrameCallback() {
        frameCallback?.let { choreographer.removeFrameCallback(it) }
        frameCallback = null
    }

    // ── Lifecycle ───────────────────────────────────────────────────────
    override fun onAttachedToWindow() { super.onAttachedToWindow(); startFrameCallback() }
    override fun onDetachedFromWindow() { super.onDetachedFromWindow(); stopFrameCallback() }
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            // Redraw the bubble bitmaps when focus returns
            refreshBitmaps()
            startFrameCallback()
        } else {
            stopFrameCallback()
        }
    }
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) startFrameCallback() else stopFrameCallback()
    }

    /** Recreates every bubble's bitmap in place. */
    private fun refreshBitmaps() {
        if (bubbles.isEmpty()) return
        for (b in bubbles) {
            b.bitmap.recycle()
            b.bitmap = createBubbleBitmap(b.sector, b.radius, b.tier)
        }
        invalidate()
    }

    // ── Canvas ──────────────────────────────────────────────────────────
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rtl = isRtl()
        for (b in bubbles) {
            // RTL mirrors x only when drawing; physics and layout stay in left-to-right
            // coordinates.
            val drawX = if (rtl) width - b.x else b.x
            canvas.drawBitmap(b.bitmap, drawX - b.radius, b.y - b.radius, bubblePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) rebuildBubbles()
    }

    // ── Touch ───────────────────────────────────────────────────────────
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Returning true on DOWN makes the view receive the MOVE and UP events that follow.
            MotionEvent.ACTION_DOWN -> { touchDownX = event.x; touchDownY = event.y; touchMoved = false; return true }
            // Once the finger passes touch slop, the gesture is no longer a tap and that move
            // event is reported as not consumed.
            MotionEvent.ACTION_MOVE -> { if (!touchMoved && (abs(event.x - touchDownX) > touchSlop || abs(event.y - touchDownY) > touchSlop)) { touchMoved = true; return false } }
            MotionEvent.ACTION_UP   -> {
                if (!touchMoved && !animationStopped) {
                    // The tap x is mirrored in the same way as onDraw so that it matches the
                    // unmirrored bubble coordinates.
                    val tx = if (isRtl()) width - event.x else event.x
                    findBubbleAt(tx, event.y)?.let { onBubbleClick?.invoke(it.sector) }
                }
                performClick(); return true
            }
        }
        return true
    }

    override fun performClick(): Boolean { super.performClick(); return true }

    // ── Bitmap Bake ─────────────────────────────────────────────────────
    private fun createBubbleBitmap(sector: BubbleSector, baseRadius: Float, tier: Int): Bitmap {
        // The side is the diameter plus one, so radius 40.6 gives 81 + 1 = 82 px, and the circle
        // is centered at (radius, radius).
        val size = ((baseRadius * 2f).toInt() + 1).coerceAtLeast(1)
        val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        if (animationStopped) {
            // Placeholder: plain filled circle without text
            fillPaint.color = ThemeColors.getColor(context, R.color.color_FB2E2E33)
            c.drawCircle(baseRadius, baseRadius, baseRadius, fillPaint)
            return bmp
        }
        // A change rate of exactly zero takes the up color.
        fillPaint.color = getTierColor(sector.changeRate >= 0.0, tier)
        c.drawCircle(baseRadius, baseRadius, baseRadius, fillPaint)
        drawBubbleContent(c, sector, baseRadius, tier)
        return bmp
    }

    /**
     * Tier 0 has its own pair of colors, tiers 1 and 2 share one pair, and tier 3 and above share
     * the last pair.
     */
    private fun getTierColor(isUp: Boolean, tier: Int): Int = ThemeColors.getColor(context,
        when (tier) {
            0     -> if (isUp) R.color.color_FFEE5B45 else R.color.color_4A9E7B
            in 1..2 -> if (isUp) R.color.color_FF5C95    else R.color.color_3D7C70
            else  -> if (isUp) R.color.color_FF64B5     else R.color.color_2B5E86
        })

    // ── Bitmap contents ─────────────────────────────────────────────────
    private fun drawBubbleContent(canvas: Canvas, sector: BubbleSector, radius: Float, tier: Int) {
        nameView.text = sector.name
        rateView.text = formatRate(sector.changeRate)
        contentView.layoutDirection = layoutDirection

        // Text may use 78% of the diameter in width and at most the full diameter in height.
        val availW = (radius * 2f * 0.78f).toInt().coerceAtLeast(1)
        val availH = (radius * 2f).toInt().coerceAtLeast(1)
        val (minSizeSp, maxSizeSp) = getTierTextSizes(tier)

        val nameSizeSp = fitTextSize(nameView, sector.name, availW.toFloat(), minSizeSp, maxSizeSp)
        // The rate line takes the size fitted for the name, so both lines match.
        applyTextSize(rateView, nameSizeSp)

        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(availW, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(availH, View.MeasureSpec.AT_MOST)
        )
        contentView.layout(0, 0, contentView.measuredWidth, contentView.measuredHeight)
        // The translation centers the measured content inside the bubble bitmap, and the
        // save/restore keeps it off later draws.
        val saveCount = canvas.save()
        canvas.translate(
            radius - contentView.measuredWidth / 2f,
            radius - contentView.measuredHeight / 2f)
        contentView.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    /**
     * Measures the first word at the minimum size: if it does not fit, the text gets one line at
     * the minimum size. Otherwise it allows two lines and tries every whole sp from min to max,
     * keeping the last size at which the longest word fits. For 10..12 it tries 10, 11 and 12.
     * Empty text falls back to measuring the whole string.
     */
    private fun fitTextSize(view: FontTextView, text: String, availWidth: Float, minSp: Float, maxSp: Float): Float {
        val paint = view.paint
        val density = resources.displayMetrics.scaledDensity
        val words = text.split(' ').filter { it.isNotEmpty() }
        val longestWord = words.firstOrNull() ?: text
        var fittedSizeSp = minSp

        paint.textSize = minSp * density
        if (paint.measureText(longestWord) >= availWidth) {
            view.maxLines = 1
        } else {
            view.maxLines = 2
            val charSample = words.maxByOrNull { it.length } ?: text
            var candidateSizeSp = minSp
            while (candidateSizeSp <= maxSp) {
                paint.textSize = candidateSizeSp * density
                if (paint.measureText(charSample) <= availWidth) {
                    fittedSizeSp = candidateSizeSp
                }
                candidateSizeSp += 1f
            }
        }

        applyTextSize(view, fittedSizeSp)
        return fittedSizeSp
    }

    private fun applyTextSize(view: FontTextView, sizeSp: Float) {
        // Autosizing is turned off so it cannot override the fixed size set next.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    /**
     * In a big card, tiers 0 and 1 use 12..14 sp; every other bubble uses 10..12 sp.
     */
    private fun getTierTextSizes(tier: Int): Pair<Float, Float> =
        if (bigCard && tier <= 1) 12f to 14f else 10f to 12f

    private fun formatRate(rate: Double): String =
        rate.toString().formatPercentChangeOrDash(RoundingMode.HALF_UP).normalize()

    // ── Physics setup ───────────────────────────────────────────────────
    private fun rebuildBubbles() {
        // Old bitmaps are recycled before the list is cleared, because each bubble owns its
        // bitmap.
        for (b in bubbles) b.bitmap.recycle()
        bubbles.clear()
        val display = sectors.take(if (bigCard) 5 else 3)
        if (display.isEmpty()) return

        // Big card: fit the design aspect ratio inside the view and center it.
        var effectiveW = width.toFloat()
        var effectiveH = height.toFloat()
        var ox = 0f
        var oy = 0f
        if (bigCard) {
            // Example: a 638x119 view has ratio 5.36, above the design ratio of about 2.68. So
            // effectiveW becomes 119 × 2.68 = 319 and ox becomes (638 − 319) / 2 = 159.5.
            val ratio = effectiveW / effectiveH
            if (ratio > BIG_DESIGN_RATIO) {
                effectiveW = effectiveH * BIG_DESIGN_RATIO
                ox = (width - effectiveW) / 2f
            } else {
                effectiveH = effectiveW / BIG_DESIGN_RATIO
                oy = (height - effectiveH) / 2f
            }
        }

        // Radii and positions are computed inside the effective box, then positions are shifted by
        // the centering offset.
        val radii = computeRadii(display.size, effectiveW, effectiveH)
        val positions = computeLayout(display.size, effectiveW, effectiveH, radii).map {
            (it.first + ox) to (it.second + oy)
        }

        display.forEachIndexed { index, sector ->
            val r = radii[index]; val (cx, cy) = positions[index]
            // Each bubble starts at its anchor, takes its index as tier and gets random velocities
            // on both axes.
            bubbles.add(Bubble(sector, cx, cy, cx, cy, randomJitter(), randomJitter(),
                r, index, createBubbleBitmap(sector, r, index)))
        }
        // This does nothing in placeholder mode or while a loop is already running.
        startFrameCallback()
    }

    private fun computeRadii(size: Int, w: Float, h: Float): List<Float> {
        // Cap every radius slightly below half the view height.
        val height2 = h / 2f - dpToPx(2f)
        return if (bigCard) {
            // Radii are design units scaled by width, so a 319 px wide box with three bubbles
            // gives radii 53, 46 and 35. The table row is chosen by bubble count, clamped to the
            // rows present.
            val scale = w / BIG_DESIGN_WIDTH
            val raw = bigSizeTable[(size - 1).coerceIn(0, bigSizeTable.lastIndex)]
            (0 until size).map { raw[it] * scale }.map { it.coerceAtMost(height2) }
        } else {
            // When w/h exceeds 1.25, radii scale by the height over 112, otherwise by the width
            // over 140. For w 300 and h 112, the table values are used unchanged.
            val isTallerThanVertical = w > h * (140f / 112f)
            val refDim = if (isTallerThanVertical) h else w
            val baseH  = if (isTallerThanVertical) 112f else 140f
            val raw    = smallSizeTable[(size - 1).coerceIn(0, smallSizeTable.lastIndex)]
            (0 until size).map { (raw[it] * refDim) / baseH }.map { it.coerceAtMost(height2) }
        }
    }

    private fun computeLayout(size: Int, w: Float, h: Float, r: List<Float>): List<Pair<Float, Float>> =
        if (bigCard) layoutBigCard(size, w, h, r) else layoutSmallCard(size, w, h, r)

    /**
     * Returns bubble centers: fixed design offsets scaled by k plus the radius, or positions
     * snapped to edges. Five or more bubbles all take the last branch.
     */
    private fun layoutBigCard(size: Int, w: Float, h: Float, r: List<Float>): List<Pair<Float, Float>> {
        val k = w / BIG_DESIGN_WIDTH
        return when (size) {
            1 -> listOf(w / 2f to h / 2f)
            2 -> listOf((r[0] + 190.0f*k) to h / 2f,
                        (r[1] + 18.0f  *k) to (r[1] + 2.0f*k))
            // Bubble 1 sits in the top-left corner, touching both edges.
            3 -> listOf((r[0] + 109.0f*k) to (r[0] + 12.0f*k), r[1] to r[1],
                        (w - r[2] - 20.0f*k) to (r[2] + 12.0f*k))
            4 -> listOf((r[0] + 92.0f *k) to (r[0] + 10.0f*k), r[1] to r[1],
                        (w - r[2]) to (h - r[2]), (r[3] + 192.0f*k) to r[3])
            else -> listOf((r[0] + 85.0f *k) to (r[0] + 12.0f*k), r[1] to r[1],
                        (w - r[2]) to (h - r[2]), (r[3] + 200.0f*k) to r[3],
                        (r[4] + 179.0f*k) to (h - r[4]))
        }
    }

    /**
     * Three or more bubbles put the first top-left, the second top-right, and the third on the
     * bottom edge. The third's x divides the span between the first two by radius, so r 36, 31, 27
     * with w 300 gives 305 × 31 / 58 ≈ 163.
     */
    private fun layoutSmallCard(size: Int, w: Float, h: Float, r: List<Float>): List<Pair<Float, Float>> =
        when (size) {
            1 -> listOf(w / 2f to h / 2f)
            // 第一个在左上并紧贴卡片边缘，第二个在右下并贴近底边。
            2 -> listOf((r[0] + 0f) to r[0],
                        (w - r[1] + 0f) to (h - r[1] - dpToPx(3f)))
            else -> listOf(r[0] to r[0],
                           (w - r[1]) to r[1],
                           (r[0] + (w - r[1])) * r[1] / (r[2] + r[1]) to (h - r[2]))
        }

    /**
     * Uniform in [-0.7, 0.7) px per frame before the speed factor is applied.
     */
    private fun randomJitter() = ((Random.nextFloat() * 2f - 1f) * 0.7f)
    private fun dpToPx(dp: Float) = dp * resources.displayMetrics.density

    private fun isRtl(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Returns the first bubble in list order whose circle contains the point, so the lower index
     * wins where bubbles overlap.
     */
    private fun findBubbleAt(x: Float, y: Float): Bubble? = bubbles.firstOrNull {
        hypot((x - it.x).toDouble(), (y - it.y).toDouble()).toFloat() <= it.radius
    }

    // ── Big-card design size and radius tables ──────────────────────────
    companion object {
        /**
         * Big-card design box; layout offsets and bigSizeTable radii are in these units.
         */
        private const val BIG_DESIGN_WIDTH  = 319f
        private const val BIG_DESIGN_HEIGHT = 119f
        private const val BIG_DESIGN_RATIO  = BIG_DESIGN_WIDTH / BIG_DESIGN_HEIGHT

        /**
         * The row is picked by bubble count, and the radii run from largest to smallest by tier.
         */
        private val bigSizeTable = arrayOf(
            floatArrayOf(58f),
            floatArrayOf(55f, 48f),
            floatArrayOf(53f, 46f, 35f),
            floatArrayOf(50f, 44f, 37f, 34f),
            floatArrayOf(48f, 42f, 35f, 32f, 29f)
        )

        /**
         * Base radii for small cards, scaled against the 140-wide or 112-high reference in
         * computeRadii.
         */
        private val smallSizeTable = arrayOf(
            floatArrayOf(45f),
            floatArrayOf(38f, 33f),
            floatArrayOf(36f, 31f, 27f)
        )

        /**
         * Inflated with no parent and never attached, so it is measured, laid out and drawn by
         * hand in drawBubbleContent.
         */
        private fun inflateContentView(context: Context): View =
            LayoutInflater.from(context).inflate(R.layout.view_bubble_content, null)
    }
}
