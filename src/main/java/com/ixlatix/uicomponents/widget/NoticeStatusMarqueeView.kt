/*
 * Notice banner built from an inflated layout with a leading icon, a single-line scrolling title
 * and a trailing action icon. Construction reads the styleable attributes in a fixed order. The
 * text color is stored first. applySize then records the size type and sets icon sizes, title
 * margins and text appearance. applyPadding and setInfo run last because both read sizeType. A
 * size value of 1 selects the small dimensions; any other value uses the regular ones.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewNoticStatusMarqueeBinding
import com.ixlatix.uicomponents.text.FontTextView
import views.ViewVisibility

class NoticeStatusMarqueeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val SIZE_TYPE_SMALL: Int = 0x1
    }

    /**
     * Passing this as the parent adds the inflated views to this layout.
     */
    private val binding: ViewNoticStatusMarqueeBinding =
        ViewNoticStatusMarqueeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Exposes the trailing icon so callers can set its image or click handling.
     */
    val actionView: AppCompatImageView get() = binding.actionIcon

    /**
     * Zero means regular size; only SIZE_TYPE_SMALL changes any dimension.
     */
    private var sizeType = 0

    /**
     * Kept because setTextAppearance in applySize replaces the title color; applySize reapplies
     * this color afterward when it is set.
     */
    private var textColor: ColorStateList? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.NoticeStatusMarqueeView, defStyleAttr, 0)
        try {
            textColor = typedArray.getColorStateList(R.styleable.NoticeStatusMarqueeView_android_textColor)

            val type = typedArray.getInt(R.styleable.NoticeStatusMarqueeView_size, 0)
            applySize(type)
            applyPadding()
            setInfo(typedArray.getString(R.styleable.NoticeStatusMarqueeView_title))
            setIcon(typedArray.getDrawable(R.styleable.NoticeStatusMarqueeView_icon))

            val iconTint = typedArray.getColorStateList(R.styleable.NoticeStatusMarqueeView_iconTint)
            // A missing iconTint gives null, which clears any tint on the icon.
            binding.iconView.imageTintList = iconTint
        } finally {
            typedArray.recycle()
        }

        // Turned off so children can draw outside their own bounds and into this view's padding.
        clipChildren = false
        clipToPadding = false
    }

    private fun applyPadding() {
        var padding = context.resources.getDimension(R.dimen.dp_16).toInt()
        var paddingItem = context.resources.getDimension(R.dimen.dp_10).toInt()
        // The small size uses horizontal padding dp_12 and vertical padding dp_6, instead of dp_16
        // and dp_10.
        if (sizeType == SIZE_TYPE_SMALL) {
            padding = context.resources.getDimension(R.dimen.dp_12).toInt()
            paddingItem = context.resources.getDimension(R.dimen.dp_6).toInt()
        }
        setPadding(padding, paddingItem, padding, paddingItem)
    }

    private fun applySize(sizeType: Int) {
        this.sizeType = sizeType
        val iconW: Int
        val iconH: Int
        val titlePaddingHorizontal: Int
        val titleTextAppearance: Int
        if (sizeType == SIZE_TYPE_SMALL) {
            iconW = context.resources.getDimension(R.dimen.dp_16).toInt()
            iconH = context.resources.getDimension(R.dimen.dp_20).toInt()
            titlePaddingHorizontal = context.resources.getDimension(R.dimen.dp_6).toInt()
            titleTextAppearance = R.style.FontText_Medium_Caption_PrimaryColor
        } else {
            iconW = context.resources.getDimension(R.dimen.dp_18).toInt()
            iconH = context.resources.getDimension(R.dimen.dp_22).toInt()
            titlePaddingHorizontal = context.resources.getDimension(R.dimen.dp_8).toInt()
            titleTextAppearance = R.style.FontText_Medium_Body2_PrimaryColor
        }
        binding.iconView.apply {
            // Reassigning layoutParams makes the view request a new layout with the new size. Both
            // icons get the same width and height.
            val params = layoutParams
            params.width = iconW
            params.height = iconH
            layoutParams = params
        }
        binding.actionIcon.apply {
            val params = layoutParams
            params.width = iconW
            params.height = iconH
            layoutParams = params
        }
        binding.titleView.apply {
            val params = layoutParams as MarginLayoutParams
            params.setMargins(titlePaddingHorizontal, 0, titlePaddingHorizontal, 0)
            layoutParams = params
            // The text appearance is applied before the stored color so that it does not overwrite
            // that color.
            setTextAppearance(titleTextAppearance)
            textColor?.let { setTextColor(it) }
        }
    }

    fun setIcon(icon: Drawable?) {
        val iconView = binding.iconView
        // A null drawable hides the icon without clearing its image, so the previous image stays
        // set on the hidden view.
        if (icon != null) {
            iconView.setImageDrawable(icon)
            ViewVisibility.show(iconView)
        } else {
            ViewVisibility.hide(iconView)
        }
    }

    fun setInfo(title: CharSequence?) {
        val tv: FontTextView = binding.titleView
        tv.text = title
        // The size is set in raw pixels from the dimension resource: text_level_5 for the small
        // size and text_level_4 otherwise.
        tv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, tv.context.resources.getDimension(
                if (sizeType == SIZE_TYPE_SMALL) R.dimen.text_level_5 else R.dimen.text_level_4
            )
        )
        tv.isSingleLine = true
        // A single line in the selected state is what lets a TextView scroll its text as a marquee
        // when its ellipsize mode is marquee. Setting both on every call keeps the title scrolling
        // after the text changes.
        tv.isSelected = true
    }
}
