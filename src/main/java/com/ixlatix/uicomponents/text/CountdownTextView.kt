/*
 * A text view that counts down whole seconds and then returns to its normal state. start stores a
 * deadline in a view tag, greys nothing but disables the view, and posts a main-thread runnable
 * that rewrites the text once per second until the deadline passes, when reset restores the saved
 * text, color and enabled state. cancelTick only stops the runnable and keeps the deadline, so
 * resume can later pick up against the same end time. The text to restore must be set through
 * setNormalText, because reset reads it back from a tag.
 */
package com.ixlatix.uicomponents.text

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.core.content.res.use
import com.ixlatix.uicomponents.R

class CountdownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FontTextView(context, attrs, defStyleAttr) {
    private val tickHandler = Handler(Looper.getMainLooper())
    private var normalTextColor: ColorStateList? = null
    private var countdownColor: ColorStateList? = null
    private var unit = ""
    private var count = 0
    private val tickRun: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // The deadline written by start; tick and resume both measure the time left from it.
            val end = getTag(endTimeTagKey) as Long
            val remain = end - System.currentTimeMillis()
            if (remain > 0) {
                // Integer division drops the fraction, e.g. 59400 ms left shows "59" followed by
                // the unit.
                text = "${(remain / 1000)}$unit"
                // Re-queues itself, so the text keeps updating until remain reaches zero and reset
                // runs.
                tickHandler.postDelayed(this, 1000)
            } else
                reset()
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CountdownTextView, defStyleAttr, 0)
            .use { a ->
                if (a.hasValue(R.styleable.CountdownTextView_obFontTextAppearance)) {
                    val textAppearance =
                        a.getResourceId(R.styleable.CountdownTextView_obFontTextAppearance, 0)
                    this.setTextAppearance(textAppearance)
                }
                normalTextColor = a.getColorStateList(R.styleable.CountdownTextView_android_textColor) ?: textColors
                setTextColor(normalTextColor)
                countdownColor = a.getColorStateList(R.styleable.CountdownTextView_countdown_color)
                // Countdown length in seconds, 60 when the attribute is absent.
                count = a.getInt(R.styleable.CountdownTextView_countdown_count, 60)
                text = a.getString(R.styleable.CountdownTextView_android_text)
                unit = a.getString(R.styleable.CountdownTextView_countdown_unit) ?: ""
            }
    }

    /**
     * Removes only the pending tick; the deadline tag stays, so resume can continue the same
     * countdown.
     */
    fun cancelTick() {
        tickHandler.removeCallbacks(tickRun)
    }

    /**
     * The text is also stored in a tag because reset puts it back after each countdown.
     */
    fun setNormalText(text: CharSequence?) {
        setTag(normalTextTagKey, text)
        this.text = text
    }

    fun setUnit(unit: String) {
        this.unit = unit
    }

    fun reset() {
        tickHandler.removeCallbacks(tickRun)
        // If setNormalText was never called the tag is null and the text is cleared.
        text = getTag(normalTextTagKey) as? CharSequence
        setTextColor(normalTextColor)
        isEnabled = true
        // Clearing the deadline makes a later resume do nothing.
        setTag(endTimeTagKey, null)
    }

    fun resume() {
        val finish = getTag(endTimeTagKey) as? Long
        // Without a deadline no countdown is running, so nothing is restored or rescheduled.
        if (finish != null) {
            val remain = finish - System.currentTimeMillis()
            if (remain > 0) {
                tickHandler.removeCallbacks(tickRun)
                // Waits only the sub-second part so the next tick lands on a second boundary, e.g.
                // 5300 ms left fires after 300 ms and shows "5".
                tickHandler.postDelayed(tickRun, remain % 1000)
                return
            }
            // The deadline passed while ticking was stopped, so the view goes straight back to its
            // normal state.
            reset()
        }
    }

    fun start() {
        // Drops any pending tick so a restart never leaves two runnables running.
        tickHandler.removeCallbacks(tickRun)
        setTextColor(countdownColor ?: textColors)
        isEnabled = false
        // The 1000L makes the product a Long, so large counts cannot overflow Int.
        setTag(endTimeTagKey, System.currentTimeMillis() + count * 1000L)
        tickHandler.post(tickRun)
    }

    private companion object {
        /**
         * Tag keys under which the restore text and the deadline are kept on the view itself.
         */
        private val normalTextTagKey = 48352978
        private val endTimeTagKey = 544805772
    }
}
