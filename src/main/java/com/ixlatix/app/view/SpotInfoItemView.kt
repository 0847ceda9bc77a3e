/*
 * A row with a plain or underlined title, a value text and an optional end icon, each set through
 * its own setter on the inflated layout.
 */
package com.ixlatix.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.client.databinding.ItemSpotInfoBinding
import views.ViewVisibility

class SpotInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemSpotInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is the same view that setValue, setValueColor and setValueTextDirection write to.
     */
    val valueTextView: TextView get() = binding.subtitleText

    /**
     * setTitle and setUnderlineTitle each hide the other title view. Neither one makes its own
     * view visible again.
     */
    fun setTitle(title: String?) {
        ViewVisibility.gone(binding.underlineText)
        binding.titleText.text = title
    }
    fun setEndIcon(@DrawableRes value: Int?) {
        // A null resource becomes 0, which clears the image and hides the icon; any positive id
        // shows the icon.
        val resId = value ?: 0
        binding.icon.setImageResource(resId)
        ViewVisibility.setVisible(binding.icon, resId > 0)
    }
    fun setEndIconVisible(value: Boolean) {
        ViewVisibility.setVisible(binding.icon, value)
    }
    fun setEndIconClickListener(listener: View.OnClickListener?) {
        binding.icon.setOnClickListener(listener)
    }
    fun setUnderlineTitle(title: String?) {
        ViewVisibility.gone(binding.titleText)
        binding.underlineText.text = title
    }
    fun setUnderlineTitleClickListener(listener: View.OnClickListener?) {
        binding.underlineText.setOnClickListener(listener)
    }

    fun setValueTextDirection(value: Int) {
        binding.subtitleText.textDirection = value
    }

    fun setValueColor(@ColorInt color:Int) {
        binding.subtitleText.setTextColor(color)
    }
    fun setValue(value: CharSequence?) {
        binding.subtitleText.text = value
    }

}
