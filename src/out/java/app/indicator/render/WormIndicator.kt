/*
 * Draws circular page dots in a row: every dot in the normal colour first, then the selected
 * marker on top in a style chosen by slideMode. Positions come from IndicatorCalculator using
 * minRadius, so measure must have run first. Each draw reads currentPosition and slideProgress
 * from the options and animates from the current page toward the next. The selected, swap and
 * scale modes wrap from the last page to page 0. All steps share one Paint, so each sets its
 * colour before drawing.
 */
package app.indicator.render

import android.graphics.Canvas
import android.graphics.RectF
import app.indicator.options.IndicatorOptions
import app.indicator.utils.IndicatorCalculator
import android.animation.ArgbEvaluator

class WormIndicator(indicatorOptions: IndicatorOptions) : BaseIndicator(indicatorOptions) {
    private val rect = RectF()

    private fun drawCircle(canvas: Canvas, coordinateX: Float, coordinateY: Float, radius: Float) {
        // Every circle is shifted 3 px right and down, matching the margins that computeLength and
        // computeThickness add.
        val padding = 3
        canvas.drawCircle(coordinateX + padding, coordinateY + padding, radius, paint)
    }

    private fun drawSelected(canvas: Canvas) {
        val selectedPosition = indicatorOptions.currentPosition
        // The next page wraps: with 4 pages, position 3 moves toward 0.
        val selectingPosition =
            ((selectedPosition + 1) % indicatorOptions.pageSize)
        val selectedProgress = indicatorOptions.slideProgress

        val selectedX = IndicatorCalculator.getCoordinateX(indicatorOptions, minRadius, selectedPosition)
        val selectingX = IndicatorCalculator.getCoordinateX(indicatorOptions, minRadius, selectingPosition)
        // Linear interpolation: selectedX 10, selectingX 30 and progress 0.25 give 15.
        val coordinateX: Float = (selectedX + (selectingX - selectedX) * selectedProgress)
        val coordinateY: Float = IndicatorCalculator.getCoordinateY(minRadius)

        drawCircle(canvas, coordinateX, coordinateY, (indicatorOptions.checkedSliderWidth / 2).toFloat())
    }

    /**
     * Cross-fades two dots. As progress rises, the current dot goes from the checked to the normal
     * colour while its neighbour goes the other way.
     */
    private fun drawSwap(canvas: Canvas) {
        if (argbEvaluator == null) {
            argbEvaluator = ArgbEvaluator()
        }

        val selectedPosition = indicatorOptions.currentPosition
        val selectedProgress = indicatorOptions.slideProgress

        val selectedX = IndicatorCalculator.getCoordinateX(indicatorOptions, minRadius, selectedPosition)
        val coordinateY: Float = IndicatorCalculator.getCoordinateY(minRadius)

        argbEvaluator?.let {
            paint.color = (it.evaluate(
                selectedProgress,
                indicatorOptions.checkedColor,
                indicatorOptions.normalColor
            ) as Int)
        }
        drawCircle(canvas, selectedX, coordinateY, (indicatorOptions.normalSliderWidth / 2).toFloat())

        argbEvaluator?.let {
            paint.color = (it.evaluate(
                (1 - selectedProgress),
                indicatorOptions.checkedColor,
                indicatorOptions.normalColor
            ) as Int)
        }

        val coordinateX: Float
        // On the last page the neighbour is page 0; otherwise it sits one pitch (gap plus normal
        // width) to the right.
        if (selectedPosition == indicatorOptions.pageSize - 1) {
            coordinateX = IndicatorCalculator.getCoordinateX(indicatorOptions, minRadius, 0)
        } else {
            coordinateX = selectedX + indicatorOptions.sliderGap + indicatorOptions.normalSliderWidth
        }
        drawCircle(canvas, coordinateX, coordinateY, (indicatorOptions.checkedSliderWidth / 2).toFloat())
    }

    private fun drawInactive(canvas: Canvas) {
        // Holds the full width; it is halved to a radius at the draw call.
        val radius = indicatorOptions.normalSliderWidth
        paint.color = indicatorOptions.normalColor

        val count = indicatorOptions.pageSize
        for (position in 0..<count) {
            val coordinateX: Float = IndicatorCalculator.getCoordinateX(indicatorOptions, minRadius, position)
            val coordinateY: Float = IndicatorCalculator.getCoordinateY(minRadius)
            drawCircle(canvas, coordinateX, coordinateY, (radius / 2))
        }
    }

    /**
     * Shrinks the current dot from checked to normal size while growing the next one. With widths
     * 12 and 8 at progress 0.5, both radii are 6 - 2 * 0.5 = 5 and 4 + 2 * 0.5 = 5.
     */
    private fun drawScale(canvas: Canvas) {
        val selectedPosition = indicatorOptions.currentPosition
        val selectedProgress = indicatorOptions.slideProgress

        val selectedX = IndicatorCalculator.getCoordinateX(indicatorOptions, minRadius, selectedPosition)
        val coordinateY = IndicatorCalculator.getCoordinateY(minRadius)
        var coordinateX: Float

        if (argbEvaluator == null) {
            argbEvaluator = ArgbEvaluator()
        }

        // At progress 1 the shrinking dot is skipped, leaving only the inactive dot beneath it.
        if (selectedProgress < 1) {
            argbEvaluator?.let {
                paint.color = (it.evaluate(
                    selectedProgress,
                    indicatorOptions.checkedColor,
                    indicatorOptions.normalColor
                ) as Int)
            }

            coordinateX = selectedX
            val radius = indicatorOptions.checkedSliderWidth / 2 - (indicatorOptions.checkedSliderWidth / 2 - indicatorOptions.normalSliderWidth / 2) * selectedProgress
            drawCircle(canvas, coordinateX, coordinateY, radius.toFloat())
        }

        // On the last page the growing dot sits at x = minRadius / 2 rather than an
        // IndicatorCalculator position. Its radius runs from maxRadius / 2 to minRadius / 2, i.e.
        // from the smaller width to the larger. It is drawn even at progress 0.
        if (selectedPosition == indicatorOptions.pageSize - 1) {
            paint.color = (argbEvaluator?.evaluate(
                selectedProgress,
                indicatorOptions.normalColor,
                indicatorOptions.checkedColor
            ) as Int)

            coordinateX = minRadius / 2
            val radius = ((maxRadius / 2) +
                    ((minRadius / 2 - maxRadius / 2) * selectedProgress))
            drawCircle(canvas, coordinateX, coordinateY, radius)
        } else {
            // At progress 0 the next dot is left to the inactive pass.
            if (selectedProgress > 0) {
                paint.color = (argbEvaluator?.evaluate(
                    selectedProgress,
                    indicatorOptions.normalColor,
                    indicatorOptions.checkedColor
                ) as Int)

                coordinateX = selectedX + indicatorOptions.sliderGap + indicatorOptions.normalSliderWidth
                val radius = indicatorOptions.normalSliderWidth / 2 + (indicatorOptions.checkedSliderWidth / 2 - indicatorOptions.normalSliderWidth / 2) * selectedProgress
                drawCircle(canvas, coordinateX, coordinateY, radius.toFloat())
            }
        }
    }

    /**
     * A slideMode outside 0, 2, 3, 4 and 5 draws no selected marker, only the inactive dots.
     */
    private fun drawSelectedIndicator(canvas: Canvas) {
        paint.color = indicatorOptions.checkedColor

        when (indicatorOptions.slideMode) {
            0, 2 -> drawSelected(canvas)
            3 -> drawWorm(canvas)
            4 -> drawScale(canvas)
            5 -> drawSwap(canvas)
        }
    }

    /**
     * Stretches a rounded bar from the current dot toward the next. During the first half of
     * progress the right end advances; during the second half the left end catches up. With width
     * 8 and gap 4 (pitch 12), progress 0.25 gives offsets 0 to 6, and 0.75 gives 6 to 12. This
     * mode never wraps to page 0.
     */
    private fun drawWorm(canvas: Canvas) {
        val radius = indicatorOptions.normalSliderWidth
        val progress = indicatorOptions.slideProgress
        val selectedPosition = indicatorOptions.currentPosition

        val normalPosition = selectedPosition
        val padding = indicatorOptions.sliderGap
        val widthWithPadding = radius + padding


        val normalWidth = IndicatorCalculator.getCoordinateX(indicatorOptions, minRadius, normalPosition).toFloat()

        val progressLineLeft = normalWidth

        var wormStart: Float
        var wormEnd: Float

        wormStart = (progressLineLeft + ((progress - 0.5f) * widthWithPadding.toFloat() * 2.0f).coerceAtLeast(0f))
        wormEnd = (progressLineLeft + (progress * widthWithPadding.toFloat() * 2.0f).coerceAtMost(widthWithPadding.toFloat()))

        // The bar is widened by half a width at each end and shifted by the same 3 px padding as
        // the circles; its top is 3 and its bottom is width + 3.
        rect[wormStart - radius / 2 + 3, 3f, wormEnd + radius / 2 + 3] =
            (radius + 3).toFloat()

        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
    }

    override fun draw(canvas: Canvas) {
        val count = indicatorOptions.pageSize
        // A single page shows only when showIndicatorOneItem is set; zero pages draw nothing.
        val isVisible = (count > 1) || (indicatorOptions.showIndicatorOneItem && (count == 1))
        if (isVisible) {
            drawInactive(canvas)
            drawSelectedIndicator(canvas)
        }
    }

    /**
     * Thickness is the larger slider width plus 3 px of padding on each side, replacing the
     * sliderHeight-based base value.
     */
    override fun computeThickness(): Int {
        return (minRadius.toInt() + 3 * 2)
    }
}
