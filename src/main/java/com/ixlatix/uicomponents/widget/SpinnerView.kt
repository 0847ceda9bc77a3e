/*
 * Shows the current choice from a list of text/value items and, on click, opens a popup list built
 * from those items. Picking an entry dismisses the popup, updates the shown text and reports the
 * item. Styling comes from XML attributes read once in init, while the list arrives through
 * setData or updateData, which replace the items and pick an initial value. The items list,
 * selectedItem and the popup reference are shared by the click path (handleClick, showPopup,
 * selectItem) and the data path (updateData, setSelectedValue, updatePopupItems).
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewSpinnerBinding
import kotlinx.parcelize.Parcelize
import app.popup.AutoSizePopup
import app.popup.BasePopup
import app.popup.SimpleListPopup

class SpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PopupWindow.OnDismissListener {

    private val binding: ViewSpinnerBinding =
        ViewSpinnerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Backing list for both the popup entries and selection lookups; popup click positions index
     * straight into it, so its order must match the order the popup was built from.
     */
    private val items = arrayListOf<ItemBean>()
    /**
     * Null when nothing is chosen, in which case selectedText reads as an empty string and
     * selectedValue as -1.
     */
    private var selectedItem: ItemBean? = null

    /**
     * Set by showPopup and cleared by onDismiss; updatePopupItems does nothing while it is null.
     */
    private var popup: BasePopup<*>? = null
    /**
     * True builds an AutoSizePopup that uses popupGravity, false a SimpleListPopup that uses
     * popupItemStyle; both are read from XML in init.
     */
    private var popupAutoWidth = false
    private var popupItemStyle = R.style.PopupItem_Center
    private var popupGravity = Gravity.CENTER
    private var popupVisibilityListener: OnPopupVisibilityChangedListener? = null
    private var popupListener: PopupListener? = null

    /**
     * Returns the internal list itself, so changing it does not update the shown text or an open
     * popup.
     */
    val data: ArrayList<ItemBean>
        get() = items

    val selectedText: String
        get() = selectedItem?.itemText ?: ""

    val selectedValue: Int
        get() = selectedItem?.value ?: -1

    /**
     * Builds a fresh popup from the current items on every opening, so gravity or style changes
     * take effect here; the click callback gets a position that selectItem looks up in items.
     */
    private fun showPopup() {
        try {
            val selectionPopup = if (popupAutoWidth) {
                AutoSizePopup(
                    this,
                    items.map { AutoSizePopup.AutoSizeItem(it.itemText, it.value) },
                    this
                ).apply {
                    setGravity(popupGravity)
                }
            } else {
                SimpleListPopup(
                    this,
                    items.map { SimpleListPopup.Item(it.itemText, it.value) },
                    this
                ). apply {
                    setItemStyle(popupItemStyle)
                }
            }
            selectionPopup.setOnItemClickListener {
                selectItem(selectionPopup, this@SpinnerView, it)
            }
            if (selectedItem != null) {
                selectionPopup.setSelectedIndex(
                    selectedItem?.value ?: -1
                )
            }
            // Stored before show() so updateData can push new items into the popup while it is
            // open.
            popup = selectionPopup
            selectionPopup.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs when the popup closes: clears the selected state set by handleClick and forgets the
     * popup so later updateData calls stop touching it.
     */
    override fun onDismiss() {
        binding.tvContent.isSelected = false
        popup = null
        popupVisibilityListener?.onPopupDismiss()
    }

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.SpinnerView,
            defStyleAttr,
            0
        )
        try {
            popupAutoWidth = ta.getBoolean(R.styleable.SpinnerView_popup_autoWidth, false)
            popupGravity = ta.getInt(R.styleable.SpinnerView_popup_gravity, Gravity.CENTER)
            popupItemStyle = ta.getResourceId(
                R.styleable.SpinnerView_popupItemStyle,
                R.style.PopupItem_Center
            )
            // The raw int becomes the view visibility, so the attribute must hold a View
            // visibility constant; GONE when absent.
            val introIconVisibility = ta.getInt(R.styleable.SpinnerView_introIconVisible, GONE)
            binding.ivInfo.visibility = introIconVisibility
            // -1 marks the attribute as absent; only a present value changes tvContent's start
            // gone-margin, which ConstraintLayout uses when the view it is constrained to is GONE.
            val contentGoneMarginStart = ta.getDimension(
                R.styleable.SpinnerView_content_goneMarginStart,
                -1f
            ).toInt()
            if (contentGoneMarginStart > -1) {
                val cs = ConstraintSet().apply {
                    clone(binding.root)
                    setGoneMargin(
                        binding.tvContent.id,
                        ConstraintSet.START,
                        contentGoneMarginStart
                    )
                }
                cs.applyTo(binding.root)
            }
            // The raw int becomes the layout width; the default 0 is 0dp, which in a
            // ConstraintLayout means match constraints.
            val contentWidth = ta.getInt(R.styleable.SpinnerView_content_width, 0)
            val tvContent = binding.tvContent
            val lp = tvContent.layoutParams as ConstraintLayout.LayoutParams

            lp.width = contentWidth
            tvContent.text = ta.getString(R.styleable.SpinnerView_android_text)
            tvContent.gravity = ta.getInt(R.styleable.SpinnerView_android_gravity, Gravity.CENTER)
            // getDimension already returns pixels, so the size is set in PX to avoid scaling
            // twice.
            tvContent.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ta.getDimension(R.styleable.SpinnerView_android_textSize, context.resources.getDimension(R.dimen.text_level_3))
            )
            ta.getColorStateList(R.styleable.SpinnerView_android_textColor)?.let {
                tvContent.setTextColor(it)
            }
            tvContent.setPaddingRelative(
                0,
                0,
                ta.getDimension(R.styleable.SpinnerView_content_paddingEnd, context.resources.getDimension(R.dimen.dp_8)).toInt(),
                0
            )
            // Only uniform auto-size is configured; min, max and step are truncated pixel values,
            // e.g. a 1.5px step becomes 1.
            val autoSizeType = ta.getInt(
                R.styleable.SpinnerView_android_autoSizeTextType,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            if (autoSizeType == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    tvContent,
                    ta.getDimension(
                        R.styleable.SpinnerView_android_autoSizeMinTextSize,
                        context.resources.getDimension(R.dimen.text_minimum)
                    ).toInt(),
                    ta.getDimension(
                        R.styleable.SpinnerView_android_autoSizeMaxTextSize,
                        context.resources.getDimension(R.dimen.text_level_3)
                    ).toInt(),
                    ta.getDimension(
                        R.styleable.SpinnerView_android_autoSizeStepGranularity,
                        1f
                    ).toInt(),
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
        } finally {
            ta.recycle()
        }
        // Clicks go through handleClick, which ignores them while there are no items.
        setOnClickListener { handleClick(this) }
    }

    /**
     * Keeps the info icon and content text in step with the container, whose enabled state
     * updateData sets from whether the list is empty.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.ivInfo.isEnabled = enabled
        binding.tvContent.isEnabled = enabled
    }

    fun setOnPopupVisibilityChangedListener(listener: OnPopupVisibilityChangedListener) {
        popupVisibilityListener = listener
    }

    fun setContentGravity(gravity: Int) {
        binding.tvContent.gravity = gravity
    }

    fun setContentTextAppearance(resId: Int) {
        binding.tvContent.setTextAppearance(resId)
    }

    fun setOnInfoClickListener(listener: OnClickListener) {
        binding.ivInfo.setOnClickListener(listener)
    }

    /**
     * 設置選單拉出的位置
     */
    fun setPopupGravity(gravity: Int) {
        // Only read when showPopup builds an AutoSizePopup, so it applies from the next opening
        // and is ignored in SimpleListPopup mode.
        this.popupGravity = gravity
    }

    /**
     * Called only when a popup click changes the selected value; setSelectedValue and updateData
     * never call it.
     */
    fun setPopupListener(listener: PopupListener) {
        this.popupListener = listener
    }

    interface OnItemClickListener

    interface OnPopupVisibilityChangedListener {
        fun onPopupShow()
        fun onPopupDismiss()
    }

    interface PopupListener {
        fun onItemSelected(item: ItemBean)
    }

    /**
     * Clears text and selection first, so a value not in items leaves the field blank and
     * selectedValue at -1; with duplicate values the first match wins.
     */
    fun setSelectedValue(value: Int) {
        binding.tvContent.text = ""
        selectedItem = null

        items.find { it.value == value }?.let {
            if (it.displayAlias.isNullOrEmpty()) {
                binding.tvContent.text = it.itemText
            } else {
                binding.tvContent.text = it.displayAlias
            }

            selectedItem = it
        }
    }

    /**
     * Uses the default value -1, so an item with value -1 is preselected if there is one, else the
     * field ends up blank.
     */
    fun setData(list: List<ItemBean>) {
        updateData(list)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {}

    /**
     * Example: updateData(listOf(ItemBean("A", 1), ItemBean("B", 2)), 2) shows B, refreshes an
     * open popup and enables the view; an empty list disables it.
     */
    fun updateData(list: List<ItemBean>, defItemValue: Int = -1) {
        items.clear()
        items.addAll(list)
        val hasData = list.isNotEmpty()

        if (hasData) {
            setSelectedValue(defItemValue)
        }
        updatePopupItems(list)

        isEnabled = hasData
        binding.tvContent.setEnabled(hasData)
    }

    /**
     * The when has no branch for null or other BasePopup types, so those cases do nothing.
     */
    private fun updatePopupItems(list: List<ItemBean>) {
        when (val selectionPopup = popup) {
            is AutoSizePopup -> {
                selectionPopup.setItems(list.map {
                    AutoSizePopup.AutoSizeItem(
                        it.itemText,
                        it.value
                    )
                })
            }

            is SimpleListPopup -> {
                selectionPopup.setItems(list.map {
                    SimpleListPopup.Item(
                        it.itemText,
                        it.value
                    )
                })
            }
        }
    }

    /**
     * Only itemText and value are constructor properties, so only they are parcelled and take part
     * in equals, hashCode and copy.
     */
    @Parcelize
    data class ItemBean(
        val itemText: String? = null,
        val value: Int = 0,
    ) : Parcelable {
        /**
         * Declared in the body, so it is lost when the item is parcelled or copied; when non-empty
         * it replaces itemText in the field but not in the popup list.
         */
        var displayAlias: String? = null
    }

    companion object Companion {
        private fun selectItem(
            selectionPopup: BasePopup<*>,
            spinnerView: SpinnerView,
            it: Int
        ) {
            // Dismisses first, so the popup closes even when the position is then ignored.
            selectionPopup.dismiss()
            // Positions past the end, e.g. after items shrank while the popup was open, are
            // ignored.
            if (it >= spinnerView.items.size) return
            val item = spinnerView.items[it]
            // Compared by value, so picking the current item, or another item with the same value,
            // changes nothing and fires no callback.
            if (item.value != spinnerView.selectedItem?.value) {
                spinnerView.selectedItem = item

                if (item.displayAlias.isNullOrEmpty()) {
                    spinnerView.binding.tvContent.text = item.itemText
                } else {
                    spinnerView.binding.tvContent.text = item.displayAlias
                }
                spinnerView.popupListener?.onItemSelected(item)
            }

        }

        private fun handleClick(spinnerView: SpinnerView) {
            if (spinnerView.items.isEmpty()) return
            // Marked selected before opening; onDismiss clears it again.
            spinnerView.binding.tvContent.isSelected = true
            spinnerView.showPopup()
            spinnerView.popupVisibilityListener?.onPopupShow()
        }
    }
}
