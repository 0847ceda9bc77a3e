/*
 * A tag label with optional start and end icons sized by a size step. The size picks a square edge
 * length, and setIcon and setIconEnd fix each drawable's bounds to it at the moment they are
 * called, so the size must be set before the icons; init follows that order by reading tagSize
 * first. Both icons are pushed together through applyIconDrawables, so setting one keeps the
 * other.
 */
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
    sealed class Size(val value: Int) {
        data object Small : Size(0)
        data object Medium : Size(1)
        data object Large : Size(2)
        data object ExtraSmall : Size(3)
    }

    private var icon: Drawable? = null
    private var iconEnd: Drawable? = null

    private var size: Size = Size.Medium

    /**
     * Only backgroundTint is taken from the style; when it is absent the current tint is left as
     * is.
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
        // Relative placement puts icon at the start and iconEnd at the end, swapping sides in
        // right-to-left layouts; top and bottom stay empty.
        TextViewCompat.setCompoundDrawablesRelative(this, icon, null, iconEnd, null)
    }

    private fun getIconSizeValue(): Int {
        // Edge lengths: Large 16, Medium 14, Small 12, ExtraSmall 10 in dp resources, truncated to
        // whole pixels.
        return when (this.size) {
            is Size.Large -> context.resources.getDimension(R.dimen.dp_16)
            is Size.Medium -> context.resources.getDimension(R.dimen.dp_14)
            is Size.Small -> context.resources.getDimension(R.dimen.dp_12)
            is Size.ExtraSmall -> context.resources.getDimension(R.dimen.dp_10)
            else -> throw IllegalArgumentException("illegal size type")
        }.toInt()
    }

    /**
     * Does not resize icons that are already set; set them again to apply the new size.
     */
    fun setSize(size: Size) {
        this.size = size
    }


    private fun setSize(size: Int) {
        // An integer matching no size leaves the current size unchanged.
        when (size) {
            Size.ExtraSmall.value -> setSize(Size.ExtraSmall)
            Size.Small.value -> setSize(Size.Small)
            Size.Medium.value -> setSize(Size.Medium)
            Size.Large.value -> setSize(Size.Large)
        }
    }

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.TagView, defStyle, 0).use { ta ->
                setSize(
                    ta.getInt(
                        R.styleable.TagView_tagSize,
                        Size.Medium.value
                    )
                )
                // Both icons are read after the size so their bounds use it.
                setIconEnd(ta.getDrawable(R.styleable.TagView_tagIconEnd))
                setIcon(ta.getDrawable(R.styleable.TagView_tagIcon))
            }
        }
    }

    fun setIcon(drawable: Drawable?) {
        // Square bounds are set by hand because the relative setter uses the drawable's own
        // bounds.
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
