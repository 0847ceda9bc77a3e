package com.ixlatix.app.home.rewards

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ViewHomeRewardsStepProgressBinding
import app.util.UiUtils
import views.ViewVisibility

class HomeRewardsStepProgressView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val binding = ViewHomeRewardsStepProgressBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var hasThirdStep = true

    private fun styleStepCircle(
        circle: TextView,
        text: TextView,
        state: StepState,
        stepNum: String
    ) {
        val activeAttr =
            UiUtils.getThemeAttrData(context, com.google.android.material.R.attr.colorPrimary)

        when (state) {
            StepState.DONE -> {
                circle.text = ""
                circle.backgroundTintList = null
                circle.setBackgroundResource(R.drawable.bg_selector_circle)
            }
            StepState.CURRENT -> {
                circle.text = stepNum
                circle.setBackgroundResource(R.drawable.shape_circle)
                circle.backgroundTintList = ColorStateList.valueOf(activeAttr)
                circle.setTextColor(UiUtils.getThemeAttrData(circle.context, com.google.android.material.R.attr.colorOnPrimary))
            }
            StepState.TODO -> {
                circle.text = stepNum
                circle.setBackgroundResource(R.drawable.shape_border_circle)
                circle.backgroundTintList = ColorStateList.valueOf(UiUtils.getThemeAttrData(circle.context, com.google.android.material.R.attr.colorSurfaceVariant))
                circle.setTextColor(UiUtils.getThemeAttrData(circle.context, com.google.android.material.R.attr.colorPrimary))
            }
        }
    }

    private fun updateMaxWidths() {
        val containerWidth = binding.rewardsContainer.width
        // Before layout the width is zero; the posted pass and onSizeChanged call this again once
        // it is known.
        if (containerWidth <= 0) return

        val circleDiameter = resources.getDimensionPixelSize(R.dimen.normal_padding)
        val textMargin = resources.getDimensionPixelSize(R.dimen.small_margin)
        val dividerWidth = resources.getDimensionPixelSize(R.dimen.dimen_1)
        val dividerMargin = resources.getDimensionPixelSize(R.dimen.smaller_margin)
        val parentMargins = resources.getDimensionPixelSize(R.dimen.small_margin)

        val columnCount = if (hasThirdStep) 3 else 2
        val dividerCount = columnCount - 1

        // Space left for the labels after circles, dividers and margins, split evenly per column
        val fixedWidths =
            (circleDiameter * columnCount) + (textMargin * columnCount) + (dividerWidth * dividerCount) + (dividerMargin * 2 * dividerCount) + (parentMargins * 2)
        val availableWidth = (containerWidth - fixedWidths).coerceAtLeast(0)
        // For example, with a 1000 px container, 24 px circles, 8 px text and parent margins, 1 px
        // dividers and 4 px divider margins, three columns take 72 + 24 + 2 + 16 + 16 = 130 px,
        // leaving 870 px and a 290 px cap per label.
        val textMaxWidth = availableWidth / columnCount

        binding.text2.maxWidth = textMaxWidth
        binding.text6.maxWidth = textMaxWidth
        // In two-step mode the middle label is hidden and its cap is set to zero.
        binding.text4.maxWidth = if (hasThirdStep) textMaxWidth else 0
    }

    private fun postWidthUpdate() {
        // Posting defers the pass until after the pending layout, when rewardsContainer has its
        // width.
        binding.rewardsContainer.post { updateMaxWidths() }
    }

    private fun updateConnectorColors(step1: StepState, step2: StepState, step3: StepState?) {
        val activeColor =
            UiUtils.getThemeAttrData(context, com.google.android.material.R.attr.colorPrimary)
        val inactiveColor =
            UiUtils.getThemeAttrData(context, com.google.android.material.R.attr.colorSurfaceVariant)

        binding.divider1.setBackgroundColor(if (step1 == StepState.DONE && step2 != StepState.TODO) activeColor else inactiveColor)
        binding.divider2.setBackgroundColor(if (step2 == StepState.DONE && step3 != StepState.TODO) activeColor else inactiveColor)
    }

    /**
     * A null step3 collapses the row to two columns: the middle circle, label and second divider
     * are hidden, and step2 is drawn in the last column (text5, text6), so divider1 links step 1
     * to it.
     */
    fun setStepStates(step1: StepState, step2: StepState, step3: StepState?) {
        hasThirdStep = step3 != null
        ViewVisibility.setVisible(binding.text3, hasThirdStep)
        ViewVisibility.setVisible(binding.text4, hasThirdStep)
        ViewVisibility.setVisible(binding.divider2, hasThirdStep)

        styleStepCircle(binding.text1, binding.text2, step1, "1")
        if (step3 != null) {
            styleStepCircle(binding.text3, binding.text4, step2, "2")
            styleStepCircle(binding.text5, binding.text6, step3, "3")
        } else {
            styleStepCircle(binding.text5, binding.text6, step2, "2")
        }
        updateConnectorColors(step1, step2, step3)
        postWidthUpdate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Re-runs the width pass only when the width changes, not on height-only changes.
        if (w > 0 && w != oldw) postWidthUpdate()
    }

    /**
     * Only two or three labels are applied; with two the middle label is cleared, and any other
     * count leaves the labels as they were.
     */
    fun setStepLabels(vararg steps: String) {
        when (steps.size) {
            2 -> {
                binding.text2.text = steps[0]
                binding.text4.text = ""
                binding.text6.text = steps[1]
            }

            3 -> {
                binding.text2.text = steps[0]
                binding.text4.text = steps[1]
                binding.text6.text = steps[2]
            }
        }
    }

    fun setup(progressData: StepProgressData) {
        when (progressData.labels.size) {
            2 -> {
                setStepLabels(*progressData.labels.toTypedArray())
                val s1 = progressData.states.getOrElse(0) { StepState.TODO }
                val s2 = progressData.states.getOrElse(1) { StepState.TODO }
                setStepStates(s1, s2, null)
            }

            3 -> {
                setStepLabels(*progressData.labels.toTypedArray())
                val s1 = progressData.states.getOrElse(0) { StepState.TODO }
                val s2 = progressData.states.getOrElse(1) { StepState.TODO }
                val s3 = progressData.states.getOrElse(2) { StepState.TODO }
                setStepStates(s1, s2, s3)
            }
        }
    }
}
