/*
 * Compound view that pairs a radio button graphic with a text label inside a ConstraintLayout,
 * where the whole view rather than the inner button takes clicks. Styled attributes set the button
 * drawable, the text appearance, the gap between button and text, and the initial text.
 * setSelected and setEnabled copy the container state onto the button, so its drawable follows the
 * parent.
 */
package com.ixlatix.uicomponents.widget.radiobutton

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewRadioButtonBinding
import views.ViewVisibility

@SuppressLint("ClickableViewAccessibility")
class RadioButtonView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRadioButtonBinding

    init {
        binding = ViewRadioButtonBinding.inflate(
            LayoutInflater.from(context), this
        )

        // The inner button ignores clicks, so only setSelected and setEnabled below change its
        // state and the container's owner decides selection.
        binding.radioButton.isClickable = false

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RadioButtonView,
            defStyleAttr, 0
        )
        try {
            // 解析R.styleable.RadioButtonView_radioButton_button属性
            binding.radioButton.setButtonDrawable(
                typedArray.getResourceId(
                    R.styleable.RadioButtonView_radioButton_button,
                    R.drawable.selector_radio_default
                )
            )

            // 解析R.styleable.RadioButtonView_obFontTextAppearance属性
            binding.radioText.setTextAppearance(
                typedArray.getResourceId(
                    R.styleable.RadioButtonView_obFontTextAppearance,
                    R.style.FontText_Medium_Body1_PrimaryColor
                )
            )

            // The -1f default marks a missing drawablePadding; when present it becomes the label's
            // start margin, applied only if the label's params are this layout's LayoutParams
            // type.
            typedArray.getDimension(
                R.styleable.RadioButtonView_android_drawablePadding,
                -1f
            ).let {
                if (it != -1f) {
                    binding.radioText.run {
                        val layoutParams = this.layoutParams
                        if (layoutParams is LayoutParams) {
                            layoutParams.marginStart = it.toInt()
                            this.layoutParams = layoutParams
                        }
                    }
                }
            }

            // 解析text属性
            setText(typedArray.getString(R.styleable.RadioButtonView_android_text))
        } catch (e: Exception) {
            // A failure while reading one attribute skips all the attributes after it; the finally
            // block still recycles the TypedArray.
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    fun getText(): String? {
        return binding.radioText.text?.toString()
    }

    fun setDrawableMarginStart(start: Int) {
        binding.radioText.run {
            // The cast throws if the label's params do not support margins; assigning them back
            // makes the label request a new layout.
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = start
            this.layoutParams = layoutParams
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.radioButton.isEnabled = enabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Copies the selected state to the button so a selector drawable on it can show the
        // checked look.
        binding.radioButton.isSelected = selected
    }

    fun setText(text: String?) {
        ViewVisibility.applyText(binding.radioText, text)
    }

    /**
     * 设置文本字号
     *
     * @param size 大小，像素
     */
    fun setTextSize(size: Float) {
        // The size is raw pixels rather than sp, so it does not follow the user's font scale.
        binding.radioText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
