/*
 * Applies one typeface, loaded once when the span is built, and an optional color to text both
 * when it is measured and when it is drawn.
 */
package app.font

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(
    context: Context,
    private val type: Int,
    private val color: Int? = null
) : MetricAffectingSpan() {

    private val typeface: Typeface = FontManager.getInstance(context).getTypeface(type)

    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.typeface = typeface
        // A null color leaves the paint's current color as it is.
        color?.let { textPaint?.color = it }
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
        color?.let { textPaint.color = it }
    }
}
