/*
 * Shows four check boxes, laid out vertically or horizontally depending on a styled boolean, that
 * let the user toggle named chart overlays. Inflation fills checkBoxes once during init, and every
 * box shares one lazily created listener. setCheckedNames syncs the boxes from a list of names,
 * while only toggles made by pressing a box reach the SelectionListener registered via
 * setOnChangeListener.
 */
package com.ixlatix.mvvm.kline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.ixlatix.client.R

class MainChartSelectView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val checkBoxes: MutableList<CheckBox> = mutableListOf()
    private var listener: SelectionListener? = null
    private val checkedChangeListener by lazy { createCheckedChangeListener() }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainChartSelectView)
        try {
            // Reads the attribute at index 0 of the styleable; true selects the vertical layout,
            // and false or an absent value selects the horizontal one.
            val isVertical = typedArray.getBoolean(0, false)
            setupCheckBoxes(isVertical)
        } finally {
            // Recycling in finally releases the TypedArray even if inflation or a failed
            // findViewById throws.
            typedArray.recycle()
        }
    }

    private fun setupCheckBoxes(isVertical: Boolean) {
        val layoutId = if (isVertical) {
            R.layout.view_main_chart_select_view
        } else {
            R.layout.view_main_chart_select_h_view
        }

        LayoutInflater.from(context).inflate(layoutId, this, true).also { view ->
            checkBoxes += listOf<CheckBox>(
                view.findViewById<CheckBox>(R.id.main_chart_select_ma)!!,
                view.findViewById<CheckBox>(R.id.main_chart_select_ema)!!,
                view.findViewById<CheckBox>(R.id.main_chart_select_boll)!!,
                view.findViewById<CheckBox>(R.id.main_chart_select_sar)!!
            )

            checkBoxes.forEach { it.setOnCheckedChangeListener(checkedChangeListener) }
        }
    }

    /**
     * Box ids that are not listed map to an empty name, which the change listener ignores.
     */
    private fun getNameForViewId(id: Int): String = when (id) {
        R.id.main_chart_select_ma -> "MA"
        R.id.main_chart_select_ema -> "EMA"
        R.id.main_chart_select_sar -> "SAR"
        R.id.main_chart_select_boll -> "BOLL"
        else -> ""
    }

    /**
     * For example, names ["MA", "BOLL"] checks those two boxes and unchecks EMA and SAR; names
     * that match no box have no effect.
     */
    fun setCheckedNames(names: List<String>) {
        checkBoxes.forEach { checkBox ->
            checkBox.isChecked = names.contains(getNameForViewId(checkBox.id))
        }
    }

    // Only changes made by the user (pressed button) are reported
    private fun createCheckedChangeListener() =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                val name = getNameForViewId(buttonView.id)
                if (name.isNotEmpty()) {
                    // If no listener has been set yet, the change is dropped.
                    listener?.onSelectionChanged(name, isChecked)
                }
            }
        }

    fun setOnChangeListener(listener: SelectionListener) {
        this.listener = listener
    }

    interface SelectionListener {
        fun onSelectionChanged(name: String, isChecked: Boolean)
    }
}
