/*
 * Shared measuring base for page indicators, holding the options, one anti-aliased Paint and the
 * slider extents. measure must run before drawing, because subclasses read minRadius and
 * maxRadius, which stay zero until then. The row length comes from computeLength and the cross
 * thickness from computeThickness; orientation 1 swaps which one becomes the width. Slide modes 4
 * and 5 get an ArgbEvaluator up front for colour blending.
 */
package app.indicator.render

import android.animation.ArgbEvaluator
import android.graphics.Paint
import app.indicator.options.IndicatorOptions

abstract class BaseIndicator(indicatorOptions: IndicatorOptions) : Indicator {
    var indicatorOptions: IndicatorOptions
        private set
    var minRadius: Float = 0f
        private set
    var maxRadius: Float = 0f
        private set
    val paint: Paint = Paint()
    /**
     * One instance is reused by every measure call, so callers get the same object back each time.
     */
    private val size = MeasuredSize()
    var argbEvaluator: ArgbEvaluator? = null


    init {
        // 1.初始化指示器配置
        this.indicatorOptions = indicatorOptions

        // 2.初始化画笔
        paint.isAntiAlias = true

        if ((indicatorOptions.slideMode == 4)||(indicatorOptions.slideMode == 5)) {
            argbEvaluator = ArgbEvaluator()
        }
    }

    private fun computeLength(): Int {
        val count = indicatorOptions.pageSize
        val padding: Float = indicatorOptions.sliderGap
        val normalSizes = maxRadius * (count - 1)
        val paddings = padding * (count - 1)
        val lastSize = minRadius

        // Example: 5 pages, maxRadius 8, gap 4, minRadius 12 gives 32 + 16 + 12 = 60, plus 6 of
        // padding = 66.
        return (normalSizes + paddings + lastSize).toInt() + 6
    }

    override fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int):MeasuredSize {
        // minRadius takes the larger of the two widths and maxRadius the smaller, e.g. normal 8
        // and checked 12 give minRadius 12 and maxRadius 8.
        minRadius = indicatorOptions.normalSliderWidth.coerceAtLeast(indicatorOptions.checkedSliderWidth)
        maxRadius = indicatorOptions.normalSliderWidth.coerceAtMost(indicatorOptions.checkedSliderWidth)
        if (indicatorOptions.orientation == 1) {
            size.setSize(computeThickness(), computeLength())
        } else {
            size.setSize(computeLength(), computeThickness())
        }
        return size
    }

    protected val isEqualSize: Boolean
        get() = indicatorOptions.normalSliderWidth == indicatorOptions.checkedSliderWidth

    /**
     * Open so subclasses can size the cross axis differently; WormIndicator overrides it.
     */
    protected open fun computeThickness(): Int {
        return indicatorOptions.sliderHeight.toInt() + 3
    }

    inner class MeasuredSize {
        var width: Int = 0
            private set
        var height: Int = 0
            private set

        fun setSize(measureWidth: Int, measureHeight: Int) {
            this.width = measureWidth
            this.height = measureHeight
        }
    }

    companion object
}
