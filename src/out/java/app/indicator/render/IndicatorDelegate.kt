/*
 * Forwards measure and draw to a renderer that IndicatorFactory picks from the options. The
 * renderer is built at construction and replaced on updateOptions, which drops the old renderer
 * and its measured extents. measure must therefore be called again before the next draw.
 */
package app.indicator.render

import android.graphics.Canvas
import app.indicator.options.IndicatorOptions

class IndicatorDelegate @JvmOverloads constructor(indicatorOptions: IndicatorOptions) : Indicator {
    private lateinit var  indicator: Indicator

    init {
        initIndicator(indicatorOptions)
    }

    private fun initIndicator(
        indicatorOptions: IndicatorOptions,
    ) {
        indicator = IndicatorFactory.createIndicator(indicatorOptions)
    }


    fun onLayout(
        changed: Boolean, left: Int, top: Int,
        right: Int, bottom: Int,
    ) {
    }

    override fun draw(canvas: Canvas) {
        indicator.draw(canvas)
    }

    override fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int):BaseIndicator.MeasuredSize {
        return indicator.measure(widthMeasureSpec, heightMeasureSpec)
    }


    fun updateOptions(indicatorOptions: IndicatorOptions) {
        initIndicator(indicatorOptions)
    }

}
