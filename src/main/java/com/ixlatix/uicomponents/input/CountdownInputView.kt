/*
 * Turns the end view of an InputTextView into a countdown button, run by a main-looper Handler
 * that this view handles itself. startCountdown stores an absolute deadline in endTimeMillis and
 * posts a tick. Each handleMessage tick redraws the remaining whole seconds and posts itself again
 * one second later. Once the deadline passes, it restores the hint and re-enables the end view. An
 * endTimeMillis of 0 means idle, and both setCountdownEnable and scheduleNextTick test for it.
 * stopCountdown only drops pending ticks and keeps the deadline, so scheduleNextTick can resume
 * the same countdown later.
 */
package com.ixlatix.uicomponents.input

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.ixlatix.uicomponents.R
import kotlin.math.max

/**
 * 带倒计时的 InputTextView
 *
 * 封装了倒计时相关的逻辑：
 * - 开始计时
 * - 倒计时递减和恢复
 * - 取消倒计时
 * - 重启倒计时
 */
class CountdownInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputTextView(context, attrs, defStyleAttr), Handler.Callback {
    companion object {
        private const val DEFAULT_COUNTDOWN_COUNT = 60

        private const val CAPTCHA_NEXT_TIME = 1001
    }

    /**
     * Length of each countdown in seconds, read from the input_countdown_count attribute with 60
     * as the default.
     */
    private var countdownCount = DEFAULT_COUNTDOWN_COUNT
    private var endHint = ""
    /**
     * Absolute deadline in wall-clock milliseconds; it is 0 while no countdown is running.
     */
    private var endTimeMillis: Long = 0

    private val timerDownHandler by lazy {
        Handler(Looper.getMainLooper(), this)
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CountdownInputView)
        try {
            countdownCount = ta.getInteger(R.styleable.CountdownInputView_input_countdown_count, DEFAULT_COUNTDOWN_COUNT)
        } finally {
            ta.recycle()
        }


        setupEndView(
            type = 3,
            styleId = R.style.FontText_Regular_Body2_AppPrimary,
        )


        endTextView?.let {
            it.setTextColor(AppCompatResources.getColorStateList(context, R.color.selector_text_main_secondary))
        }
    }


    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            CAPTCHA_NEXT_TIME -> {
                val now = System.currentTimeMillis()
                // At or past the deadline the countdown ends: the hint and the enabled state
                // return, and resetting to 0 marks the view idle.
                if (now >= endTimeMillis) {
                    setEndText(endHint)
                    setEndEnabled(true)
                    timerDownHandler.removeMessages(CAPTCHA_NEXT_TIME)
                    endTimeMillis = 0
                } else {
                    // Remaining time is truncated to whole seconds, so 12300 ms left shows "12"
                    // followed by countdownUnitText.
                    val count = (endTimeMillis - now) / 1000
                    setEndText(count.toString() + countdownUnitText)
                    timerDownHandler.sendEmptyMessageDelayed(CAPTCHA_NEXT_TIME, 1000)
                }
                return true
            }
        }
        return false
    }

    var countdownUnitText: String = "s"

    /**
     * 设置倒计时点击事件
     */
    fun setCountdownClickListener(listener: View.OnClickListener) {
        setEndViewClickedListener(listener)
    }

    /**
     * 设置是否可以使用
     * 正在倒计时中不响应
     */
    fun setCountdownEnable(enable: Boolean) {
        // While a countdown runs, the end view stays disabled until handleMessage re-enables it at
        // the deadline.
        if (endTimeMillis > 0) {
            return
        }
        setEndEnabled(enable)
    }

    /**
     * 设置未开始倒计时时的提示
     */
    fun setCountdownHint(hint: String) {
        endHint = hint
        setEndText(endHint)
    }

    /**
     * 开启倒计时
     */
    fun startCountdown() {
        // Disabling must happen before endTimeMillis is set, because setCountdownEnable returns
        // early once a deadline exists.
        setCountdownEnable(false)
        endTimeMillis = System.currentTimeMillis() + countdownCount * 1000L
        timerDownHandler.sendEmptyMessage(CAPTCHA_NEXT_TIME)
    }

    /**
     * 继续未结束的倒计时，在剩余时间的不足一秒部分之后刷新
     */
    fun scheduleNextTick() {
        if (endTimeMillis == 0L) {
            return
        }
        val delay = endTimeMillis - System.currentTimeMillis()
        // Waits only the sub-second part of the remaining time, so ticks land on whole-second
        // boundaries. With 12300 ms left the delay is 300 ms. If the deadline has passed, the
        // delay is 0 and the next tick finishes the countdown.
        timerDownHandler.sendEmptyMessageDelayed(
            CAPTCHA_NEXT_TIME,
            max(delay % 1000, 0L)
        )
    }

    /**
     * 停止倒计时刷新
     */
    fun stopCountdown() {
        // Keeps endTimeMillis, so the countdown is paused rather than cancelled, and the end view
        // stays disabled until it is resumed.
        timerDownHandler.removeCallbacksAndMessages(null)
    }
}
