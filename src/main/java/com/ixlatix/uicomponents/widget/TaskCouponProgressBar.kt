/*
 * Draws a rounded horizontal bar: a full-width track in a theme color and, on top, a fill whose
 * width is progress times the view width. Setting progress or the fill color invalidates the view,
 * and onMeasure keeps the height at the bar height unless an exact height is given.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.ixlatix.uicomponents.R
import views.DimenUtils

class TaskCouponProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 進度值 (0.0 到 1.0)
     */
    var progress: Float = 0f
        set(value) {
            // Clamped, so e.g. 1.4 becomes 1 and -0.2 becomes 0.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    /**
     * 進度條高度
     */
    private var barHeight: Int = DimenUtils.dp(6f).toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundColor: Int
    private var progressColor: Int

    init {
        // 從主題屬性中獲取顏色
        val typedValue = TypedValue()
        // References are resolved, and the resolved data is used directly as the track color.
        context.theme.resolveAttribute(R.attr.borderSecondary, typedValue, true)
        backgroundColor = typedValue.data

        // 設定進度條顏色
        progressColor = ContextCompat.getColor(context, R.color.cyan_6)

        // 設定最小高度
        minimumHeight = barHeight
    }

    /**
     * 設定進度條顏色
     */
    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (width == 0 || barHeight == 0) return

        // Half the height gives fully rounded ends; with the 6dp bar this is 3dp.
        val cornerRadius = barHeight / 2f

        // 繪製背景
        paint.color = backgroundColor
        // Both shapes start at the top, so in a view taller than barHeight the bar stays at the
        // top.
        canvas.drawRoundRect(0f, 0f, width.toFloat(), barHeight.toFloat(), cornerRadius, cornerRadius, paint)

        // 繪製進度
        if (progress <= 0) return
        paint.color = progressColor
        // E.g. width 300px and progress 0.4 give a 120px fill.
        val progressWidth = width * progress
        canvas.drawRoundRect(0f, 0f, progressWidth, barHeight.toFloat(), cornerRadius, cornerRadius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 未指定確切高度時使用進度條高度
        val desiredHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> barHeight
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> barHeight
        }
        // Width is taken as the spec size in every mode, so wrap_content fills the space the
        // parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desiredHeight)
    }
}
