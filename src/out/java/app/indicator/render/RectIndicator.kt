/*
 * Draws the selected marker as a plain rectangle, ignoring the corner radii it receives.
 */
package app.indicator.render

import android.graphics.Canvas
import app.indicator.options.IndicatorOptions

class RectIndicator(indicatorOptions: IndicatorOptions) : RectBaseIndicator(indicatorOptions) {
    override fun drawRect(canvas: Canvas, rx: Float, ry: Float) {
        canvas.drawRect(rect, paint)
    }
}
