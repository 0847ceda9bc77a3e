package com.ixlatix.uicomponents.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.res.use
import androidx.core.widget.TextViewCompat
import com.ixlatix.uicomponents.R

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FontTextView(context, attrs, defStyle) {
    /**
     * value matches the integers of the tagSize attribute.
     */
    sealed class Size2(val value: Int) {
        data object Small : Size2(0)
        data object Medium : Size2(1)
        data object Large : Size2(2)
        data object ExtraSmall : Size2(3)
    }

    private var icon: Drawable? = null
    private var iconEnd: Drawable? = null

    private var size: Size2 = Size2.Medium

    /**
     * Only backgroundTint is read. If the style lacks it, the current tint is kept.
     */
    fun setTagStyle(resId: Int) {
        context.obtainStyledAttributes(resId, R.styleable.TagView).use { ta ->
            val backgroundTint = ta.getColorStateList(R.styleable.TagView_android_backgroundTint)
            if (backgroundTint != null){
                backgroundTintList = backgroundTint
            }

        }
    }

    private fun applyIconDrawables() {
        // Relative drawables, so start and end follow the layout direction.
        TextViewCompat.setCompoundDrawablesRelative(this, icon, null, iconEnd, null)
    }

    private fun getIconSizeValue(): Int {
        return when (this.size) {
            is Size2.Large -> context.resources.getDimension(R.dimen.dp_16)
            is Size2.Medium -> context.resources.getDimension(R.dimen.dp_14)
            is Size2.Small -> context.resources.getDimension(R.dimen.dp_12)
            is Size2.ExtraSmall -> context.resources.getDimension(R.dimen.dp_10)
            else -> throw IllegalArgumentException("illegal size type")
        }.toInt()
    }

    /**
     * Only stores the size. Icons already set keep their bounds until they are set again.
     */
    fun setSize(size: Size2) {
        this.size = size
    }


    /**
     * Values outside 0–3 leave the size unchanged.
     */
    private fun setSize(size: Int) {
        when (size) {
            Size2.ExtraSmall.value -> setSize(Size2.ExtraSmall)
            Size2.Small.value -> setSize(Size2.Small)
            Size2.Medium.value -> setSize(Size2.Medium)
            Size2.Large.value -> setSize(Size2.Large)
        }
    }

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.TagView, defStyle, 0).use { ta ->
                setSize(
                    ta.getInt(
                        R.styleable.TagView_tagSize,
                        Size2.Medium.value
                    )
                )
                // Size must be set before the icons, because their bounds are computed from it.
                setIconEnd(ta.getDrawable(R.styleable.TagView_tagIconEnd))
                setIcon(ta.getDrawable(R.styleable.TagView_tagIcon))
            }
        }
    }

    fun setIcon(drawable: Drawable?) {
        drawable?.setBounds(0, 0, getIconSizeValue(), getIconSizeValue())

        this.icon = drawable
        this.applyIconDrawables()
    }

    fun setIconEnd(drawable: Drawable?) {
        drawable?.setBounds(0, 0, getIconSizeValue(), getIconSizeValue())

        this.iconEnd = drawable
        this.applyIconDrawables()
    }

}
