/*
 * Adds a dropdown arrow as the end view of an InputTextView and fills the field from a list popup.
 * setData stores the non-empty choices and shows the arrow only when at least one remains. Tapping
 * the arrow marks it selected and builds a fresh SimpleListPopup from the current list. Choosing
 * an entry first notifies the registered listener with its position, then writes the entry into
 * the edit text and dismisses the popup. The popup's dismiss callback clears the arrow's selected
 * state.
 */
package com.ixlatix.uicomponents.input

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.popup.BaseListAdapter
import app.popup.SimpleListPopup
import com.ixlatix.uicomponents.R

/**
 * 包含了popup选择的控件
 */
open class MorePopupInputTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputTextView(context, attrs, defStyleAttr), BaseListAdapter.OnItemClickListener {
    /**
     * The arrow's selected state tracks whether the popup is open; only onArrowClicked and
     * resetArrow change it.
     */
    private val arrowView: ImageView
    private val popupItems = ArrayList<String>()
    /**
     * Style resources read from the view attributes, with defaults, and applied to every popup
     * that showPopup builds.
     */
    private var popupItemStyleRes = 0
    private var popupItemTextAppearanceRes = 0
    private var popupItemClickListener: BaseListAdapter.OnItemClickListener? = null

    init {
        arrowView = ImageView(context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        arrowView.layoutParams = layoutParams
        arrowView.scaleType = ImageView.ScaleType.FIT_CENTER
        arrowView.setImageResource(R.drawable.selector_spinner_arrow_14dp)
        setCustomEndView(arrowView)
        getCustomEndView()?.setOnClickListener { onArrowClicked(it) }
        // The arrow stays hidden until setData supplies at least one item.
        setEndViewVisibility(false)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MorePopupInputTextView)
        try {
            popupItemStyleRes = ta.getResourceId(
                R.styleable.MorePopupInputTextView_input_popupItemStyle,
                R.style.PopupItem_StartAndCenterVertical
            )
            popupItemTextAppearanceRes = ta.getResourceId(
                R.styleable.MorePopupInputTextView_input_PopupItemTextAppearance,
                R.style.FontText_Medium_Caption_PrimaryColor
            )
        } finally {
            ta.recycle()
        }
    }

    private fun resetArrow() {
        arrowView.isSelected = false
    }

    private fun onPopupItemSelected(popup: SimpleListPopup, position: Int) {
        onItemClick(position)
        // The position indexes popupItems, which already excludes empty strings, so it follows the
        // filtered list rather than the list passed to setData.
        val text = popupItems[position]
        getEditText().setText(text)
        // Places the cursor at the end of the chosen text.
        getEditText().setSelection(text.length)
        popup.dismiss()
    }

    private fun showPopup() {
        // 按位置把数据包装成 popup 的 item
        val newItems = ArrayList<SimpleListPopup.Item?>()
        val oldItems = ArrayList<String>()
        for (i in popupItems.indices) {
            // Each item carries its index, so a click position maps straight back into popupItems.
            val item = SimpleListPopup.Item(popupItems[i], i)
            if (newItems.add(item)) {
                oldItems.add(popupItems[i])
            }
        }
        // A new popup is built on every click, so it always reflects the latest setData call.
        val popup = SimpleListPopup(this, newItems) { resetArrow() }
        popup.setItemStyle(popupItemStyleRes)
        popup.setTextStyle(popupItemTextAppearanceRes)
        popup.setOnItemClickListener { position: Int -> onPopupItemSelected(popup, position) }
        popup.show()
    }

    private fun onArrowClicked(v: View) {
        arrowView.isSelected = true
        showPopup()
    }

    /**
     * Called by onPopupItemSelected before the text is replaced, so the listener still sees the
     * field's previous content.
     */
    override fun onItemClick(position: Int) {
        // 通知实现者
        if (popupItemClickListener != null) {
            popupItemClickListener!!.onItemClick(position)
        }
    }

    override fun isEndViewSelectedFollowEditFocus(): Boolean {
        return false
    }

    fun setData(strings: List<String>) {
        // Replaces the previous choices; null or empty strings are skipped, so a list of only
        // empty strings hides the arrow.
        popupItems.clear()
        for (str in strings) {
            if (str.isNullOrEmpty()) {
                continue
            }
            popupItems.add(str)
        }
        setEndViewVisibility(!popupItems.isEmpty())
    }

    /**
     * 设置 popup 的类型选择事件
     */
    fun setPopupOnItemClickedListener(l: BaseListAdapter.OnItemClickListener) {
        popupItemClickListener = l
    }
}
