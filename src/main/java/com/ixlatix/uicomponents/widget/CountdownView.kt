/*
 * Shows one time value, padded to at least two characters, on a tinted background, with an
 * optional unit label beside it. Init reads the tint, both text appearances, the time text and the
 * unit text from styled attributes. When no time text is given, it shows "--". The setters let a
 * parent restyle and update the view later.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.UiUtils
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewCountdownBinding

class CountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {}

    private val binding: ViewCountdownBinding

    init {
        binding = ViewCountdownBinding.inflate(LayoutInflater.from(context), this)

        val sta = context.obtainStyledAttributes(
            attrs,
            R.styleable.CountdownView,
            defStyleAttr,
            0
        )

        try {

            binding.tvTime.apply {
                backgroundTintList = ColorStateList.valueOf(
                    sta.getColor(
                        R.styleable.CountdownView_timer_backgroundTint,
                        UiUtils.getThemeAttrData(
                            context,
                            R.attr.fillContainerOpacity2nd
                        )
                    )
                )

                setTextAppearance(
                    sta.getResourceId(
                        R.styleable.CountdownView_timer_obFontTextAppearance,
                        R.style.FontText_Medium_Body1_TitleColor
                    )
                )

                val text = sta.getString(R.styleable.CountdownView_timer_text)
                if (text != null) {
                    setTime(text)
                }
            }

            binding.tvTimeUnit.apply {
                setTextAppearance(
                    sta.getResourceId(
                        R.styleable.CountdownView_timer_unit_obFontTextAppearance,
                        R.style.FontText_Medium_Body2_SecondaryColor
                    )
                )

                // Set directly, so a missing unit text leaves the label empty but visible, unlike
                // setTimeUnitText.
                text = sta.getString(R.styleable.CountdownView_timer_unit_text)
            }

            // timer_text is read a second time here; when it is absent, the placeholder "--" is
            // shown.
            if (sta.getString(R.styleable.CountdownView_timer_text) == null) {
                setTime("--")
            }
        } finally {
            sta.recycle()
        }
    }

    fun setTime(timeText: Long) {
        // Values below 10 get one leading zero: 5 gives "05", and 12 stays "12".
        binding.tvTime.text = if (timeText < 10) "0$timeText" else timeText.toString()
    }

    fun setTime(timeText: String) {
        // Only strings shorter than two characters are padded: "7" gives "07", while "--" and
        // "123" stay as they are.
        binding.tvTime.text = if (timeText.length < 2) "0$timeText" else timeText
    }

    fun setTimeUnitText(text: String?) {
        // Null or empty hides the label, but the text is still assigned.
        binding.tvTimeUnit.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        binding.tvTimeUnit.text = text
    }


    fun setTimerBackgroundTint(color: Int) {
        // The tint applies only to the time text's background, not to the unit label.
        binding.tvTime.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setTimerTextAppearance(appearance: Int) {
        binding.tvTime.setTextAppearance(appearance)
    }

    fun setTimerUnitTextAppearance(textAppearanceId: Int) {
        binding.tvTimeUnit.setTextAppearance(textAppearanceId)
    }
}
