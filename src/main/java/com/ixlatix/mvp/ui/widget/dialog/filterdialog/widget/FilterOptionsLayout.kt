/*
 * Lays out wrapping text chips from a list of labels and tracks one selected index. populate adds
 * one chip per label, marks the default one as selected, and wires each chip's click to
 * selectIndex. selectIndex updates the stored index, refreshes every child's selected state and
 * notifies the listener given to setSelectListener. Chip text color comes from a color state list,
 * so the selected flag drives how each chip looks.
 */
package com.ixlatix.mvp.ui.widget.dialog.filterdialog.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.ixlatix.uicomponents.text.FontTextView

open class FilterOptionsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Starts at 0 until populate stores its default.
     */
    private var selectedIndex: Int = 0
    private val textColor: ColorStateList? = ResourcesCompat.getColorStateList(context.resources, R.color.choose_text, context.theme)
    private val itemBackgroundRes = R.drawable.dialog_filter_single_text

    /**
     * Adds chips after any existing children; nothing is removed here.
     */
    fun populate(dataList: List<String>, defaultSelected: Int) {
        selectedIndex = defaultSelected

        val margin = resources.getDimension(R.dimen.x5).toInt()
        val paddingH = resources.getDimension(R.dimen.x10).toInt()
        val paddingV = resources.getDimension(R.dimen.x5).toInt()

        dataList.forEachIndexed { index, s ->
            addView(
                FontTextView(context).apply {
                    text = s
                    setTextAppearance(R.style.NewSingleUiText_14sp)
                    setTextColor(textColor)
                    setPaddingRelative(paddingH, paddingV, paddingH, paddingV)
                    setBackgroundResource(itemBackgroundRes)
                    // Each chip captures its own index, so a click selects that chip's position.
                    setOnClickListener { selectIndex(index) }
                    isSelected = index == defaultSelected
                },
                FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(margin, margin, margin, margin)
                }
            )
        }
    }

    fun getCurrentSelected(): Int {
        return selectedIndex
    }

    private fun selectIndex(select: Int) {
        selectedIndex = select
        // Child positions line up with the label indices used in populate.
        children.forEachIndexed { i: Int, view: View ->
            view.isSelected = i == selectedIndex
        }
        // Fires on every click, including a click on the chip that is already selected.
        selectListener?.onSelected(select)
    }

    interface SelectListener {
        fun onSelected(index: Int)
    }
    private var selectListener: SelectListener? = null

    fun setSelectListener(listener: SelectListener) {
        selectListener = listener
    }
}
