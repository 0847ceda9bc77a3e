/*
 * Counts down a stored number of milliseconds and shows it as days, hours, minutes and seconds in
 * four child time views. setTargetTime stores the value and redraws at once, but ticking starts
 * only when scheduleTick is called. Each tick then subtracts one second, redraws and reschedules
 * itself on the view's handler. When the value drops below zero, the finish listener is called and
 * no further tick is posted. Styled attributes choose which units show, their tint, their text
 * appearances and their unit labels.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.UiUtils
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewCountdownPickerBinding

class CountdownPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {}

    private val binding: ViewCountdownPickerBinding
    /**
     * Milliseconds left; refresh reads it and tick lowers it by 1000 at a time.
     */
    private var remainingMillis: Long = 0
    private var finishListener: FinishListener? = null
    /**
     * A single reused instance, so restartTicker can remove a pending tick before posting the next
     * one.
     */
    private val tickRunnable = Runnable {
        tick()
    }

    init {
        binding = ViewCountdownPickerBinding.inflate(LayoutInflater.from(context), this)

        val sta = context.obtainStyledAttributes(
            attrs,
            R.styleable.CountdownPicker,
            defStyleAttr, 0
        )
        try {
            setDayVisible(
                sta.getBoolean(
                    R.styleable.CountdownPicker_showDay,
                    true
                )
            )
            setHourVisible(
                sta.getBoolean(
                    R.styleable.CountdownPicker_showHour,
                    true
                )
            )
            setMinuteVisible(
                sta.getBoolean(
                    R.styleable.CountdownPicker_showMinute,
                    true
                )
            )
            setSecondVisible(
                sta.getBoolean(
                    R.styleable.CountdownPicker_showSecond,
                    true
                )
            )

            // The default tint comes from the theme attribute fillButtonGrayDefault.
            setTimeBackgroundTint(
                sta.getColor(
                    R.styleable.CountdownPicker_timer_backgroundTint,
                    UiUtils.getThemeAttrData(
                        context,
                        R.attr.fillButtonGrayDefault
                    )
                )
            )
            setTimeTextAppearance(
                sta.getResourceId(
                    R.styleable.CountdownPicker_timer_obFontTextAppearance,
                    R.style.FontText_Medium_Body1_TitleColor
                )
            )
            setTimeUnitTextAppearance(
                sta.getResourceId(
                    R.styleable.CountdownPicker_timer_unit_obFontTextAppearance,
                    R.style.FontText_Medium_Body2_SecondaryColor
                )
            )

            // A missing unit string is passed on as null to each time view's setTimeUnitText.
            setTimeUnitTexts(
                sta.getString(R.styleable.CountdownPicker_time_unit_day),
                sta.getString(R.styleable.CountdownPicker_time_unit_hour),
                sta.getString(R.styleable.CountdownPicker_time_unit_minute),
                sta.getString(R.styleable.CountdownPicker_time_unit_second)
            )

        } finally {
            sta.recycle()
        }
    }


    /**
     * Splits remainingMillis into whole units, each step using what the previous step left.
     * Example: 90,061,000 ms gives 1 day, the remaining 3,661,000 ms gives 1 hour, 61,000 ms gives
     * 1 minute and 1,000 ms gives 1 second. Milliseconds below a whole second are dropped.
     */
    fun refresh() {
        // These products are computed as Int and then widened; 86,400,000 fits in an Int.
        val dayUnit: Long = 60 * 1000 * 60 * 24
        val hourUnit: Long = 60 * 1000 * 60
        val minUnit: Long = 60 * 1000
        val secUnit: Long = 1000

        val millis = remainingMillis

        val day = millis / dayUnit
        binding.dayView.setTime(day)

        val dayRemainder = millis - dayUnit * day
        val hour = dayRemainder / hourUnit
        binding.hourView.setTime(hour)

        val hourRemainder = dayRemainder - hourUnit * hour
        val minute = hourRemainder / minUnit
        binding.minutesView.setTime(minute)

        val minuteRemainder = hourRemainder - minUnit * minute
        val second = minuteRemainder / secUnit
        binding.secondView.setTime(second)
    }


    fun setTimeUnitTexts(
        dayUnit: String? = null, hourUnit: String? = null, minuteUnit: String? = null,
        secondUnit: String? = null
    ) {
        binding.dayView.setTimeUnitText(dayUnit)
        binding.hourView.setTimeUnitText(hourUnit)
        binding.minutesView.setTimeUnitText(minuteUnit)
        binding.secondView.setTimeUnitText(secondUnit)
    }


    /**
     * A hidden unit is still subtracted in refresh, so hiding days does not add them to the hours
     * shown.
     */
    fun setDayVisible(isShow: Boolean) {
        binding.dayView.visibility = if (isShow) View.VISIBLE else GONE
    }

    fun setHourVisible(isShow: Boolean) {
        binding.hourView.visibility = if (isShow) View.VISIBLE else GONE
    }

    fun setMinuteVisible(isShow: Boolean) {
        binding.minutesView.visibility = if (isShow) View.VISIBLE else GONE
    }

    fun setSecondVisible(isShow: Boolean) {
        binding.secondView.visibility = if (isShow) View.VISIBLE else GONE
    }


    /**
     * Posting defers the restart to the UI thread's queue. Repeated calls still leave only one
     * pending tick, because restartTicker clears the old one first.
     */
    fun scheduleTick() {
        post {
            restartTicker()
        }
    }

    private fun restartTicker() {
        // handler is null while the view is detached, and then no tick is posted.
        handler?.apply {
            removeCallbacks(tickRunnable)
        }
        // Each second is measured from this post, not from a fixed end time.
        handler?.postDelayed(tickRunnable, 1000)
    }

    private fun tick() {
        // Example: starting from 2,500 ms, the ticks leave 1,500 (shown as 1 s) and then 500
        // (shown as 0 s). The third tick reaches -500 and finishes, one tick after zero seconds is
        // first shown.
        remainingMillis -= 1000L
        if (remainingMillis < 0) {
            // refresh is skipped here, so the last shown value stays, and no further tick is
            // scheduled.
            finishListener?.onFinish()
        } else {
            refresh()
            scheduleTick()
        }
    }

    fun setListener(listener: FinishListener) {
        this.finishListener = listener
    }

    /**
     * 设置目标时间差值
     */
    fun setTargetTime(targetTime: Long) {
        // Takes milliseconds and redraws at once, but does not start or stop ticking.
        remainingMillis = targetTime
        refresh()
    }


    fun setTimeBackgroundTint(color: Int) {
        binding.dayView.setTimerBackgroundTint(color)
        binding.hourView.setTimerBackgroundTint(color)
        binding.minutesView.setTimerBackgroundTint(color)
        binding.secondView.setTimerBackgroundTint(color)
    }

    fun setTimeTextAppearance(appearance: Int) {
        binding.dayView.setTimerTextAppearance(appearance)
        binding.hourView.setTimerTextAppearance(appearance)
        binding.minutesView.setTimerTextAppearance(appearance)
        binding.secondView.setTimerTextAppearance(appearance)
    }

    fun setTimeUnitTextAppearance(textAppearanceId: Int) {
        binding.dayView.setTimerUnitTextAppearance(textAppearanceId)
        binding.hourView.setTimerUnitTextAppearance(textAppearanceId)
        binding.minutesView.setTimerUnitTextAppearance(textAppearanceId)
        binding.secondView.setTimerUnitTextAppearance(textAppearanceId)
    }


    interface FinishListener {
        fun onFinish()
    }
}
