package app.futures.order

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixlatix.uicomponents.widget.SpinnerView

object SortLabelLayouts {

    /** Centers the content text when the stepper is enabled, otherwise aligns it to the start. */
    private fun applyContentGravity(content: TextView, stepperEnabled: Boolean) {
        content.apply {
            gravity = contentGravity(stepperEnabled)
            // Both properties are set because a non-gravity textAlignment overrides gravity for
            // horizontal placement.
            textAlignment = if (stepperEnabled) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_VIEW_START
        }
    }

    /** Applies the same alignment choice to the optional spinner. */
    @JvmStatic
    fun applySpinnerGravity(spinner: SpinnerView?, stepperEnabled: Boolean) {
        spinner?.setContentGravity(contentGravity(stepperEnabled))
    }

    /**
     * With the stepper enabled, the stepper starts at the parent and the content is constrained between
     * it and the flexible label; otherwise the content starts at the parent and the stepper sits before
     * the flexible label.
     */
    @JvmStatic
    fun applyStepperLayout(layout: ConstraintLayout?, stepperEnabled: Boolean) {
        // A missing layout or a missing child makes the whole call a no-op, so constraints are
        // never half-applied.
        val l = layout ?: return
        val stepper = l.findViewById<View?>(R.id.stepperView) ?: return
        val flexibleLabel = l.findViewById<View?>(R.id.flexibleLabel) ?: return
        val content = l.findViewById<TextView?>(R.id.title) ?: return
        val set = ConstraintSet()
        // Cloning copies every child's current constraints, so views not touched here keep their
        // layout when the set is applied.
        set.clone(l)
        // Both horizontal sides of both views are cleared first. This drops the chain left by the
        // other mode, so switching modes never leaves a stale START or END constraint pulling
        // against the new ones.
        set.clear(stepper.id, ConstraintSet.START)
        set.clear(stepper.id, ConstraintSet.END)
        set.clear(content.id, ConstraintSet.START)
        set.clear(content.id, ConstraintSet.END)
        val spacingStandard = l.resources.getDimensionPixelSize(R.dimen.spacing_standard)
        val spacingTiny = l.resources.getDimensionPixelSize(R.dimen.spacing_tiny)
        if (stepperEnabled) {
            set.connect(stepper.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.setMargin(stepper.id, ConstraintSet.START, spacingStandard)
            set.connect(content.id, ConstraintSet.START, stepper.id, ConstraintSet.END)
            set.connect(content.id, ConstraintSet.END, flexibleLabel.id, ConstraintSet.START)
        } else {
            set.connect(content.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // The row runs content, then stepper, then flexible label, with only a tiny gap before
            // the label.
            set.connect(content.id, ConstraintSet.END, stepper.id, ConstraintSet.START)
            set.connect(stepper.id, ConstraintSet.END, flexibleLabel.id, ConstraintSet.START)
            set.setMargin(stepper.id, ConstraintSet.END, spacingTiny)
        }
        set.applyTo(l)
        applyContentGravity(content, stepperEnabled)
    }

    /**
     * The content text and the spinner both use this, so they always align the same way.
     */
    private fun contentGravity(stepperEnabled: Boolean): Int {
        return if (stepperEnabled) {
            Gravity.CENTER
        } else {
            Gravity.CENTER_VERTICAL or Gravity.START
        }
    }
}
