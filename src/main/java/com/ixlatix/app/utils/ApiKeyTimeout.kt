package com.ixlatix.app.utils

import android.os.Handler
import android.os.Looper

/**
 * 按 apiKey 追踪网络请求完成情况的超时/中断控制器。
 *
 * 启动后开始计时，所有注册的 key 都完成后自动停止；
 * 超时后（默认 10s）强制停止定时器并通知监听器。
 *
 * @param listener 完成回调接口
 */
class ApiKeyTimeout @JvmOverloads constructor(
    private val listener: OnFinishListener,
    private val timeoutMillis: Long = 10000L
) {

    interface OnFinishListener {
        fun onFinish()
    }

    /** onFinish runs on the main thread, on timeout and when the last key completes. */
    private val handler = Handler(Looper.getMainLooper())
    private val pendingKeys = mutableMapOf<String, Boolean>()
    private var timerRunning = false

    private fun finishTimer() {
        timerRunning = false
        // Removing the pending timeout keeps onFinish from firing a second time.
        handler.removeCallbacksAndMessages(null)
        handler.post { listener.onFinish() }
    }

    /**
     * Fires even with keys still pending. pendingKeys is not cleared, and later onKeyDone calls
     * return early because timerRunning is false.
     */
    private val timeoutRunnable = Runnable {
        // 超时强制完成
        val expired = synchronized(this@ApiKeyTimeout) {
            val running = timerRunning
            timerRunning = false
            running
        }
        if (expired) listener.onFinish()
    }

    /** 取消定时器（页面退出时调用） */
    fun cancel() {
        timerRunning = false
        // Unlike finishTimer, this does not call the listener.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 通知某个 apiKey 的请求已完成。
     * 当所有 key 都完成时，自动取消定时器并触发回调。
     */
    @Synchronized
    fun onKeyDone(apiKey: String) {
        // Keys reported while no timer runs are ignored.
        if (!timerRunning) return
        pendingKeys.remove(apiKey)
        // Removing an unknown key still finishes if the set is empty. After startWithKeys with an
        // empty or null list, any onKeyDone call finishes.
        if (pendingKeys.isEmpty()) {
            finishTimer()
        }
    }

    /** 启动定时器。定时器期间所有 key 完成则提前停止，否则到时间自动停止。 */
    @Synchronized
    fun startTimer() {
        // A second start does not extend the deadline. startWithKeys while running replaces the
        // keys but keeps the original timeout.
        if (timerRunning) return
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(timeoutRunnable, timeoutMillis)
        timerRunning = true
    }

    /** 启动并重置，同时注册一组 apiKeys */
    @Synchronized
    fun startWithKeys(apiKeys: List<String>?) {
        pendingKeys.clear()
        apiKeys?.forEach { pendingKeys[it] = false }
        startTimer()
    }
}
