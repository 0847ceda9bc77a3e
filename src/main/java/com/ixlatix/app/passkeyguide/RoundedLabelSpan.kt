/*
 * Draws a text range as a pill-shaped label: a filled rounded rectangle behind text rendered in
 * the span's own typeface, size and color. getSize measures with the span's font and adds
 * horizontal padding on both sides. draw places the background around the font's ascent and
 * descent, then restores the shared Paint's color, typeface and size so the text after it is
 * unaffected.
 */
package com.ixlatix.app.passkeyguide

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.style.ReplacementSpan

internal class RoundedLabelSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val typeface: Typeface,
    private val textSizePx: Float,
    private val paddingHorizontalPx: Float,
    private val paddingVerticalPx: Float,
    private val radiusPx: Float
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Example: text 40px wide with 8px padding reports 56. fm is not changed, so line height
        // comes from the surrounding text.
        return (measureTextWithSpanFont(paint, text, start, end) + paddingHorizontalPx * 2).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val savedColor = paint.color
        val savedTypeface = paint.typeface
        val savedTextSize = paint.textSize
        paint.typeface = typeface
        paint.textSize = textSizePx

        val textWidth = paint.measureText(text, start, end)
        val metrics = paint.fontMetrics
        val baseline = y.toFloat()
        // Example: at baseline 100 with ascent -20, descent 5 and padding 4, the rectangle runs
        // from top 76 to bottom 109.
        val bgRect = RectF(
            x,
            baseline + metrics.ascent - paddingVerticalPx,
            x + paddingHorizontalPx * 2 + textWidth,
            baseline + metrics.descent + paddingVerticalPx
        )

        // A separate Paint keeps the fill color off the text Paint.
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }
        canvas.drawRoundRect(bgRect, radiusPx, radiusPx, bgPaint)

        paint.color = textColor
        canvas.drawText(
            text,
            start,
            end,
            x + paddingHorizontalPx,
            baseline,
            paint
        )
        // Restores the values because the same Paint is used to draw the rest of the line.
        paint.color = savedColor
        paint.typeface = savedTypeface
        paint.textSize = savedTextSize
    }

    private fun measureTextWithSpanFont(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int
    ): Float {
        // Saves and restores so that measuring leaves the caller's Paint unchanged.
        val savedTypeface = paint.typeface
        val savedTextSize = paint.textSize
        paint.typeface = typeface
        paint.textSize = textSizePx
        val width = paint.measureText(text, start, end)
        paint.typeface = savedTypeface
        paint.textSize = savedTextSize
        return width
    }
}
