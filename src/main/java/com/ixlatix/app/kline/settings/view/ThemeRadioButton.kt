/*
 * A horizontal row, centred vertically, that shows an icon next to a text label from the inflated
 * layout; setRadioContent fills both, and nothing here tracks a selected state.
 */
package com.ixlatix.app.kline.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixlatix.client.databinding.LayoutKLineSettingsThemeRadioButtonBinding

class ThemeRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutKLineSettingsThemeRadioButtonBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setRadioContent(iconRes: Int, label: String) {
        binding.radioIcon.setImageResource(iconRes)
        // The label text is replaced on every call.
        binding.label.setText(label)
    }
}
