/*
 * A settings row built from ViewSettingItemBinding, with an icon, a label, value text, a value
 * image and a dot. init reads SettingItemView attributes, falling back to the SettingItemView
 * style. It changes a child only when that child's attribute is present; otherwise the layout's
 * own state stays in place. After construction, callers use the setters or reach the label and
 * value text views directly through the getters. The value text and the value image are
 * alternatives: setting a value drawable hides the text and ivPoint.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewSettingItemBinding
import com.ixlatix.uicomponents.text.FontTextView
import com.ixlatix.uicomponents.text.UnderlineFontTextView
import theme.resolveColor
import views.gone
import views.show
import views.visible

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewSettingItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.SettingItemView, defStyleAttr, R.style.SettingItemView
        ).apply {
            try {
                // The underline colour is read only when the underline is on, and it falls back to
                // the theme's textPrimary colour.
                binding.tvLabel.showUnderLine =
                    getBoolean(R.styleable.SettingItemView_item_show_underline, false)
                if (binding.tvLabel.showUnderLine) {
                    binding.tvLabel.setUnderLineColor(getColor(
                        R.styleable.SettingItemView_item_underline_color, context.resolveColor(
                            R.attr.textPrimary
                        )
                    ))
                }
                // The icon is made visible only when item_icon is given. Without it, the icon
                // keeps the visibility set in the layout.
                if (hasValue(R.styleable.SettingItemView_item_icon)) {
                    binding.ivIcon.setImageResource(
                        getResourceId(
                            R.styleable.SettingItemView_item_icon, 0
                        )
                    )
                    binding.ivIcon.visible()
                }
                if (hasValue(R.styleable.SettingItemView_item_label)) {
                    binding.tvLabel.text =
                        getString(R.styleable.SettingItemView_item_label)
                }
                // Without this attribute, the next arrow keeps its layout visibility. The default
                // true applies only when the attribute is present.
                if (hasValue(R.styleable.SettingItemView_item_show_next)) {
                    binding.ivNext.show(
                        getBoolean(
                            R.styleable.SettingItemView_item_show_next,
                            true
                        )
                    )
                }
                // The fallback style is used only when the attribute is present but gives no
                // resource id.
                if (hasValue(R.styleable.SettingItemView_item_label_textAppearance)) {
                    binding.tvLabel.setTextAppearance(
                        getResourceId(
                            R.styleable.SettingItemView_item_label_textAppearance,
                            R.style.FontText_Medium_Subtitle2
                        )
                    )
                }
                if (hasValue(R.styleable.SettingItemView_item_value_textAppearance)) {
                    binding.tvValue.setTextAppearance(
                        getResourceId(
                            R.styleable.SettingItemView_item_value_textAppearance,
                            R.style.FontText_Medium_Body2_SecondaryColor
                        )
                    )
                }
                // Routed through setValueDrawableId, so a value drawable set in XML also hides
                // tvValue and ivPoint.
                if (hasValue(R.styleable.SettingItemView_item_value_drawable)) {
                    setValueDrawableId(getResourceId(R.styleable.SettingItemView_item_value_drawable, 0))
                }
            } finally {
                recycle()
            }
        }
    }

    fun setDotVisible(isVisible: Boolean) {
        binding.ivDot.show(isVisible)
    }

    /**
     * These getters hand out the inner views, so changes made through them bypass the setters'
     * visibility handling.
     */
    fun getLabel(): UnderlineFontTextView {
        return binding.tvLabel
    }

    fun getValue(): FontTextView {
        return binding.tvValue
    }

    fun getValueEnd(): FontTextView {
        return binding.tvValueEnd
    }

    fun setIcon(resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }

    fun setLabel(string: String) {
        binding.tvLabel.text = string
    }

    /**
     * Null or empty text hides the value: "" is hidden and "On" is shown. ivValue and ivPoint are
     * left as they are, so after setValueDrawable the image stays visible.
     */
    fun setValue(string: String?) {
        binding.tvValue.text = string
        binding.tvValue.show(!TextUtils.isEmpty(string))
    }

    /**
     * Has the same effect as setValueDrawableId but takes a Drawable. No setter shown makes
     * ivPoint visible again.
     */
    fun setValueDrawable(drawable: Drawable) {
        binding.ivValue.setImageDrawable(drawable)
        binding.ivValue.visible()
        binding.ivPoint.gone()
        binding.tvValue.gone()
    }

    fun setValueDrawableId(resId: Int) {
        binding.ivValue.setImageResource(resId)
        binding.ivValue.visible()
        binding.ivPoint.gone()
        binding.tvValue.gone()
    }
}
