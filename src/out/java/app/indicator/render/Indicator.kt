/*
 * Contract for page indicator renderers: measure a size, then draw onto a Canvas.
 */
package app.indicator.render

import android.graphics.Canvas

interface Indicator {
    fun draw(canvas: Canvas)

    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int):BaseIndicator.MeasuredSize

}
