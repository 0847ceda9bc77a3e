/*
 * A frame layout wrapping one FontTextView that shows the chosen item and reports clicks to an
 * ActionListener. The chosen item lives in the text view's tag, so setItem, setItemWithDrawable,
 * getItem and the click handler all read or write that one tag. Styled attributes read once in
 * init set up the text, the end drawable, gravity and optional uniform auto-size. usePopup decides
 * whether a click is reported as a confirmation or as a selection. selectByValue replaces the
 * public data list and then shows the first entry whose value matches.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewSelectorBinding
import com.ixlatix.uicomponents.text.FontTextView
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

class SelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Selector_M
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Both callbacks have empty bodies, so a subclass overrides only the one it needs. Each
     * receives the shared data list and the current tag item, which is null when no item is set or
     * the tag is not an ItemBean.
     */
    abstract class ActionListener {
        open fun onItemSelected(dataList: List<ItemBean>, itemBean: ItemBean?) {}
        open fun onItemConfirmed(dataList: List<ItemBean>, itemBean: ItemBean?) {}
    }

    /**
     * value defaults to 0, so a bean built from text alone, as setItem(String) does, always
     * carries value 0.
     */
    @Parcelize
    data class ItemBean(
        val itemText: String? = null,
        val value: Int = 0
    ) :
        Parcelable {
        // Not written to the parcel and not part of equality
        @IgnoredOnParcel
        var extraValue: Int? = null
    }

    private val binding = ViewSelectorBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Public and mutable. selectByValue clears and refills this same instance, and it is the list
     * passed to both listener callbacks.
     */
    val data: ArrayList<ItemBean> = arrayListOf()
    private val tvContent: FontTextView
        get() = binding.tvContent
    /**
     * Read only in init, so the click mode is fixed once the view is constructed.
     */
    private var usePopup = false
    /**
     * Kept so that later calls to setCompoundDrawablesRelative can put the end drawable back
     * whenever the start drawable changes.
     */
    private var endDrawable: Drawable? = null
    private var itemDrawable: Drawable? = null

    init {
        // defStyleRes defaults to Selector_M, so a view declared in XML without a style still gets
        // that style's values.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SelectorView, defStyleAttr, defStyleRes)
        try {
            usePopup = ta.getBoolean(R.styleable.SelectorView_usePopup, false)
            tvContent.compoundDrawablePadding = ta.getDimension(
                R.styleable.SelectorView_android_drawablePadding, 0f
            ).toInt()
            // A tint is applied only when both drawableEnd and drawableTint are given.
            endDrawable = ta.getDrawable(R.styleable.SelectorView_android_drawableEnd)
                ?.apply {
                    ta.getColorStateList(R.styleable.SelectorView_android_drawableTint)?.let {
                        setTintList(it)
                    }
                }
            // The intrinsic-bounds variant sets endDrawable's bounds here, and later calls without
            // intrinsic bounds reuse them.
            tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                endDrawable,
                null
            )
            tvContent.gravity = ta.getInt(
                R.styleable.SelectorView_android_gravity,
                Gravity.START or Gravity.CENTER_VERTICAL
            )
            tvContent.text = ta.getString(R.styleable.SelectorView_android_text)
            tvContent.hint = ta.getString(R.styleable.SelectorView_android_hint)
            tvContent.setTextAppearance(
                ta.getResourceId(
                    R.styleable.SelectorView_obFontTextAppearance,
                    R.style.FontText_Regular_Body1_Primary
                )
            )
            // Auto-size is set up only for the uniform type. getDimension returns pixels and toInt
            // truncates, so a 12.7 px minimum becomes 12, and all three values are passed as
            // COMPLEX_UNIT_PX.
            val autoSizeTextType =
                ta.getInt(R.styleable.SelectorView_android_autoSizeTextType, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            if (autoSizeTextType == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
                val autoSizeMinTextSize = ta.getDimension(
                    R.styleable.SelectorView_android_autoSizeMinTextSize,
                    context.resources.getDimension(R.dimen.text_minimum)
                ).toInt()
                val autoSizeMaxTextSize = ta.getDimension(
                    R.styleable.SelectorView_android_autoSizeMaxTextSize,
                    context.resources.getDimension(R.dimen.text_level_3)
                ).toInt()
                val autoSizeStepGranularity = ta.getDimension(
                    R.styleable.SelectorView_android_autoSizeStepGranularity, 1f
                ).toInt()
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    tvContent,
                    autoSizeMinTextSize,
                    autoSizeMaxTextSize,
                    autoSizeStepGranularity,
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            ta.recycle()
        }
        // Every click marks the view as selected, and only clearSelection resets it.
        setOnClickListener {
            this@SelectorView.isSelected = true
            // In popup mode the click confirms, otherwise it selects
            if (usePopup) {
                actionListener?.onItemConfirmed(
                    data,
                    tvContent.tag as? ItemBean
                )
            } else {
                actionListener?.onItemSelected(
                    data,
                    tvContent.tag as? ItemBean
                )
            }
        }
    }

    /**
     * Declared after init, but the click lambda reads it only when a click happens, so a listener
     * assigned after construction is the one notified.
     */
    var actionListener: ActionListener? = null

    fun clearSelection() {
        isSelected = false
    }

    /**
     * If no entry matches, data is still replaced but the shown item stays as it was. find takes
     * the first match: for values [1, 2, 2] and value 2, the entry at index 1 is shown.
     */
    fun selectByValue(list: List<ItemBean>, value: Int) {
        data.clear()
        data.addAll(list)
        data.find { it.value == value }?.let {
            setItem(it)
        }
    }

    /**
     * The drawable becomes a square the size of the text: a textSize of 16.8 px gives 16 by 16.
     * The tag changes and the hint is cleared, but the text is left as it was.
     */
    fun setItemWithDrawable(drawable: Drawable, item: ItemBean?) {
        val size = tvContent.textSize.toInt()
        drawable.setBounds(0, 0, size, size)

        itemDrawable = drawable
        tvContent.setCompoundDrawablesRelative(itemDrawable, null, endDrawable, null)
        tvContent.hint = null
        tvContent.tag = item
    }

    /**
     * Passes the state on to the inner text view so that its own enabled styling follows the
     * selector.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        tvContent.isEnabled = enabled
    }

    /**
     * Wraps the string in a new ItemBean with value 0, so getItem then returns that bean and not
     * an entry of data.
     */
    fun setItem(item: String?) {
        tvContent.text = item
        tvContent.tag = ItemBean(item)
    }

    /**
     * A null item clears both the text and the tag.
     */
    fun setItem(item: ItemBean?) {
        tvContent.text = item?.itemText
        tvContent.tag = item
    }

    /**
     * Does nothing when no item drawable has been set. mutate keeps the tint from spreading to
     * other drawables that share the same state, and the start and end drawables are then
     * re-applied.
     */
    fun setItemDrawableTint(@ColorInt color: Int) {
        itemDrawable?.run {
            mutate()?.apply {
                setTint(color)
            }?.let {
                itemDrawable = it
                tvContent.setCompoundDrawablesRelative(itemDrawable, null, endDrawable, null)
            }
        }
    }

    /**
     * Returns null when no item has been set or when the tag holds something other than an
     * ItemBean.
     */
    fun getItem(): ItemBean? {
        return tvContent.tag as? ItemBean
    }
}
