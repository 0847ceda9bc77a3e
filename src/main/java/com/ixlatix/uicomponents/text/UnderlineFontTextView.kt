/*
 * A text view that draws a dashed underline beneath every laid-out line. Setup reads the color,
 * stroke width and gap below the baseline, adds the gap to the line spacing so lines stay apart,
 * and builds a dashed stroke paint. setPadding reserves the gap plus stroke width below the text
 * so the last underline fits, and onDraw draws one line per text line before the text itself. The
 * paint exists only after initUnderline, which is skipped in layout preview.
 */
package com.ixlatix.uicomponents.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.ixlatix.uicomponents.R
import views.DimenUtils

class UnderlineFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FontTextView(context, attrs, defStyleAttr) {
    private var underlineColor = 0
    private var underlineTopMargin = 0f
    private var lineBounds: Rect? = null
    private var density = 0f
    /**
     * The setter also runs during init before the paint exists, hence the safe call on
     * underlinePaint.
     */
    var underlineWidth = 0f
        set(value) {
            field = value
            underlinePaint?.strokeWidth = value
            invalidate()
        }
    private var underlinePaint: Paint? = null
    private var extraBottomPadding = 0

    var showUnderLine = true

    fun setUnderLineColor(color: Int) {
        this.underlineColor = color
        // Needs the paint built in initUnderline.
        underlinePaint!!.color = underlineColor
        invalidate()
    }

    private fun initUnderline(attrs: AttributeSet?, defStyleAttr: Int) {
        if (isInEditMode) return // skipped in layout preview
        density = context.resources.displayMetrics.density
        context.obtainStyledAttributes(attrs, R.styleable.UnderlineFontTextView, defStyleAttr, 0)
            .run {
                underlineColor = getColor(R.styleable.UnderlineFontTextView_underlineColor, -0x10000)
                underlineWidth = getDimensionPixelOffset(
                    R.styleable.UnderlineFontTextView_underlineWidth,
                    DimenUtils.dpToPx(1)
                ).toFloat()
                underlineTopMargin =
                    getDimension(R.styleable.UnderlineFontTextView_underlineTopMargin, DimenUtils.dpToPx(4f))
                val lineSpacingMultiplier =
                    getFloat(R.styleable.UnderlineFontTextView_android_lineSpacingMultiplier, 1.5f)
                // The gap is added to every line's spacing, with the multiplier defaulting to 1.5.
                setLineSpacing(this@UnderlineFontTextView.underlineTopMargin, lineSpacingMultiplier)
                recycle()
            }
        lineBounds = Rect()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.color = underlineColor
        paint.strokeWidth = underlineWidth
        // Dash and gap are both 2 dp.
        val interval = floatArrayOf(DimenUtils.dpToPx(2f), DimenUtils.dpToPx(2f))
        paint.setPathEffect(DashPathEffect(interval, 0f))
        underlinePaint = paint
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    init {
        initUnderline(attrs, defStyleAttr)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Removes the extra added last time when the caller passes the current bottom back
        // unchanged, so it is not added twice, e.g. paddingBottom 13 with extra 5 gives a base of
        // 8.
        val baseBottom =
            if (extraBottomPadding != 0 && bottom == paddingBottom) bottom - extraBottomPadding else bottom
        // Gap and width are truncated separately, e.g. 4.5 and 1.8 px give 4 + 1 = 5.
        extraBottomPadding = this.underlineTopMargin.toInt() + underlineWidth.toInt()
        super.setPadding(left, top, right, baseBottom + extraBottomPadding)
    }

    override fun onDraw(canvas: Canvas) {
        // With the underline off or zero width only the text is drawn.
        if (!showUnderLine || underlineWidth <= 0) return super.onDraw(canvas)

        val lineCount = lineCount
        for (i in 0 until lineCount) {
            // getLineBounds returns the baseline y of line i and fills lineBounds.
            val baseline = getLineBounds(i, lineBounds)
            val startX = layout.getLineLeft(i)
            val endX = layout.getLineRight(i)
            // The line sits gap plus stroke width below the baseline, e.g. baseline 40, gap 8,
            // width 2 gives y 50.
            canvas.drawLine(
                startX,
                baseline + underlineTopMargin + underlineWidth,
                endX,
                baseline + underlineTopMargin + underlineWidth,
                underlinePaint!!
            )
        }
        // Text is drawn after the underlines so it lies over them.
        super.onDraw(canvas)
    }
}
