/*
 * Computes Y-axis bounds on evenly spaced steps of 1, 2 or 5 times a power of ten and pins them
 * onto a chart axis. Each factory replaces non-finite or non-positive input, picks a starting
 * step, then widens it with nextNiceStepUp or narrows it with previousNiceStep until the label
 * count fits its target. applyTo writes fixed bounds and a forced label count, and tickValues
 * lists the same labels from top to bottom.
 */
package com.ixlatix.app.futures.tradingdata.chart

import com.github.mikephil.charting.components.YAxis
import kotlin.math.pow
import kotlin.math.roundToInt

internal data class TradingDataNiceAxisScale(
    private val min: Float,
    val max: Float,
    private val step: Float,
    private val labelCount: Int
) {
    /**
     * The forced label count places labels at exactly labelCount even positions, which match step
     * because each factory sets labels to (max − min) / step + 1.
     */
    fun applyTo(axis: YAxis) {
        axis.axisMinimum = min
        axis.axisMaximum = max
        axis.setLabelCount(labelCount, true)
        // Zero space keeps the axis ending exactly on the computed bounds.
        axis.spaceTop = 0f
        axis.spaceBottom = 0f
    }

    /**
     * Lists ticks downward from max, e.g. max 1000, step 200, 6 labels give 1000, 800 down to 0,
     * and the last tick is set to min to absorb rounding drift; a degenerate scale yields just max
     * and min.
     */
    val tickValues: List<Double>
        get() = if (labelCount <= 0 || step <= 0f) {
            listOf(max.toDouble(), min.toDouble())
        } else {
            MutableList(labelCount) { index -> (max.toDouble() - step.toDouble() * index) }
                .also { ticks -> ticks[ticks.lastIndex] = min.toDouble() }
        }

    companion object {
        /**
         * Aims for 4 to 7 labels over the data span; equal ends are padded by 5% or by 1 at zero,
         * so 50 and 50 become 47.5 to 52.5, giving step 1, 47 to 53 and 7 labels.
         */
        fun fromRange(dataMin: Double, dataMax: Double): TradingDataNiceAxisScale {
            // If either end is not finite, both fall back to 0 to 1.
            val safeMin = if (dataMin.isFinite() && dataMax.isFinite()) dataMin else 0.0
            val safeMax = if (dataMin.isFinite() && dataMax.isFinite()) dataMax else 1.0
            var lower = minOf(safeMin, safeMax)
            var upper = maxOf(safeMin, safeMax)
            if (lower == upper) {
                val pad = if (lower == 0.0) 1.0 else kotlin.math.abs(lower) * 0.05
                lower -= pad
                upper += pad
            }
            val rawStep = roundToNiceStepLoose((upper - lower) / 5.0)
            var axisMin = kotlin.math.floor(lower / rawStep) * rawStep
            var axisMax = kotlin.math.ceil(upper / rawStep) * rawStep
            var currentStep = rawStep
            var labels = ((axisMax - axisMin) / currentStep).roundToInt() + 1
            while (labels > 7) {
                currentStep = nextNiceStepUp(currentStep)
                axisMin = kotlin.math.floor(lower / currentStep) * currentStep
                axisMax = kotlin.math.ceil(upper / currentStep) * currentStep
                labels = ((axisMax - axisMin) / currentStep).roundToInt() + 1
            }
            while (labels < 4) {
                val smaller = previousNiceStep(currentStep)
                // Stops once the step cannot shrink, so the loop always ends.
                if (smaller >= currentStep) break
                currentStep = smaller
                axisMin = kotlin.math.floor(lower / currentStep) * currentStep
                axisMax = kotlin.math.ceil(upper / currentStep) * currentStep
                labels = ((axisMax - axisMin) / currentStep).roundToInt() + 1
            }
            return TradingDataNiceAxisScale(axisMin.toFloat(), axisMax.toFloat(), currentStep.toFloat(), labels)
        }

        /**
         * Centres the axis on zero with 2k+1 labels between 4 and 7; an absolute max of 90 gives
         * step 50, bounds −100 to 100 and 5 labels.
         */
        fun symmetric(dataAbsMax: Double): TradingDataNiceAxisScale {
            val absMax = dataAbsMax.takeIf { it.isFinite() && it > 0.0 } ?: 1.0
            val rawStep = roundToNiceStep(absMax / 3.0)
            var currentStep = rawStep
            var bound = kotlin.math.ceil(absMax / currentStep) * currentStep
            var unitsPerSide = kotlin.math.max(1, (bound / currentStep).roundToInt())
            while (unitsPerSide * 2 + 1 > 7) {
                currentStep = nextNiceStepUp(currentStep)
                bound = kotlin.math.ceil(absMax / currentStep) * currentStep
                unitsPerSide = kotlin.math.max(1, (bound / currentStep).roundToInt())
            }
            while (unitsPerSide * 2 + 1 < 4 && currentStep > 0.0) {
                val smaller = previousNiceStep(currentStep)
                if (smaller >= currentStep) break
                currentStep = smaller
                bound = kotlin.math.ceil(absMax / currentStep) * currentStep
                unitsPerSide = kotlin.math.max(1, (bound / currentStep).roundToInt())
            }
            return TradingDataNiceAxisScale(
                min = (-bound).toFloat(),
                max = bound.toFloat(),
                step = currentStep.toFloat(),
                labelCount = unitsPerSide * 2 + 1
            )
        }

        /**
         * Starting from zero, targets 4 to 7 labels; 830 first gives step 500 with only 3 labels,
         * so the step drops to 200, giving 0 to 1000 with 6 labels.
         */
        fun fromZeroAndMax(dataMax: Double): TradingDataNiceAxisScale {
            val maxValue = dataMax.takeIf { it.isFinite() && it > 0.0 } ?: 1.0
            val rawStep = roundToNiceStep(maxValue / 4.0)
            var currentStep = rawStep
            var axisMax = kotlin.math.ceil(maxValue / currentStep) * currentStep
            var labels = (axisMax / currentStep).roundToInt() + 1
            while (labels > 7) {
                currentStep = nextNiceStepUp(currentStep)
                axisMax = kotlin.math.ceil(maxValue / currentStep) * currentStep
                labels = (axisMax / currentStep).roundToInt() + 1
            }
            while (labels < 4) {
                val smaller = previousNiceStep(currentStep)
                if (smaller >= currentStep) break
                currentStep = smaller
                axisMax = kotlin.math.ceil(maxValue / currentStep) * currentStep
                labels = (axisMax / currentStep).roundToInt() + 1
            }
            return TradingDataNiceAxisScale(
                min = 0f,
                max = axisMax.toFloat(),
                step = currentStep.toFloat(),
                labelCount = labels
            )
        }

        /**
         * Shrinks the step until the top is within 5% above the data, allowing up to 16 labels;
         * 1050 gives step 500, then 200, then 100, ending at 0 to 1100 with 12 labels.
         */
        fun fromZeroToHeadroom(dataMax: Double): TradingDataNiceAxisScale {
            val maxValue = dataMax.takeIf { it.isFinite() && it > 0.0 } ?: 1.0
            val headroom = maxValue * 1.05
            var currentStep = roundToNiceStep(maxValue / 4.0)
            var axisMax = kotlin.math.ceil(maxValue / currentStep) * currentStep
            var labels = (axisMax / currentStep).roundToInt() + 1

            while (axisMax > headroom) {
                val smaller = previousNiceStep(currentStep)
                if (smaller >= currentStep) break
                val nextMax = kotlin.math.ceil(maxValue / smaller) * smaller
                val nextLabels = (nextMax / smaller).roundToInt() + 1
                if (nextLabels > 16) break
                currentStep = smaller
                axisMax = nextMax
                labels = nextLabels
            }

            // If no nice step fits within the 16-label cap, the top is the exact headroom split
            // into four equal steps.
            if (axisMax > headroom) {
                currentStep = headroom / 4.0
                axisMax = headroom
                labels = 5
            }

            return TradingDataNiceAxisScale(
                min = 0f,
                max = axisMax.toFloat(),
                step = currentStep.toFloat(),
                labelCount = labels
            )
        }

        /**
         * Rounds the leading digit to the nearest of 1, 2, 5 or 10, so the step can fall below
         * raw, e.g. 1.4 becomes 1.
         */
        private fun roundToNiceStepLoose(raw: Double): Double {
            if (!raw.isFinite() || raw <= 0.0) return 1.0
            val exponent = kotlin.math.floor(kotlin.math.log10(raw))
            val scale = 10.0.pow(exponent)
            val n = raw / scale
            return when {
                n < 1.5 -> scale
                n < 3.5 -> scale * 2.0
                n < 7.5 -> scale * 5.0
                else -> scale * 10.0
            }
        }

        /**
         * Rounds the leading digit up to 1, 2, 5 or 10, so the step is never below raw, e.g. 1.4
         * becomes 2; non-finite or non-positive input gives 1.
         */
        private fun roundToNiceStep(raw: Double): Double {
            if (!raw.isFinite() || raw <= 0.0) return 1.0
            val exponent = kotlin.math.floor(kotlin.math.log10(raw))
            val scale = 10.0.pow(exponent)
            val n = raw / scale
            return when {
                n <= 1.0 -> 1.0 * scale
                n <= 2.0 -> 2.0 * scale
                n <= 5.0 -> 5.0 * scale
                else -> 10.0 * scale
            }
        }

        /**
         * Moves one nice value up: 1 to 2, 2 to 5, 5 to 10, with each leading digit rounded first.
         */
        private fun nextNiceStepUp(step: Double): Double {
            if (!step.isFinite() || step <= 0.0) return 1.0
            val exponent = kotlin.math.floor(kotlin.math.log10(step))
            val scale = 10.0.pow(exponent)
            val n = (step / scale).roundToInt()
            return when {
                n < 2 -> 2.0 * scale
                n < 5 -> 5.0 * scale
                n < 10 -> 10.0 * scale
                else -> 20.0 * scale
            }
        }

        /**
         * Moves one nice value down: 5 to 2, 2 to 1, 1 to 0.5 in the decade below; invalid steps
         * come back unchanged, which makes the callers' smaller >= currentStep check stop.
         */
        private fun previousNiceStep(step: Double): Double {
            if (!step.isFinite() || step <= 0.0) return step
            val exponent = kotlin.math.floor(kotlin.math.log10(step))
            val scale = 10.0.pow(exponent)
            val n = (step / scale).roundToInt()
            return when {
                n > 5 -> 5.0 * scale
                n > 2 -> 2.0 * scale
                n <= 1 -> 5.0 * (10.0.pow(exponent - 1))
                else -> 1.0 * scale
            }
        }
    }
}
