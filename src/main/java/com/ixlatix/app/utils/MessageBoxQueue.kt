/*
 * Shows at most two message boxes one after another. enqueue ignores null and any third box. It
 * shows the first box at once. When a second box arrives, the front box is dismissed: immediately
 * if it has been up more than 1600 ms, otherwise after the remaining time. Each box's dismiss
 * callback removes it from the queue and shows whatever is now at the front, and that is how the
 * second box appears. A box's tag holds the time it was shown, and the dismiss timing reads it.
 */
package com.ixlatix.app.utils

import app.settings.prefs.TradingAlertSettings
import android.net.Uri
import com.ixlatix.app.R
import java.util.LinkedList
import java.util.Queue
import ui.message.MessageBox
import app.util.PreferenceStore

/**
 * 消息队列管理器
 * 这个类控制这个消息队列只能有两个消息，传进来第三个消息时就丢弃
 * 当第一个消息点击操作时，会自己调用dismiss方法，紧接着下一个消息移到头部，调用show
 * 第二个消息入队时，首个消息至少展示约1.6秒后被关闭
 */
class MessageBoxQueue private constructor() {
    // 消息队列
    private val messageQueue: Queue<MessageBox?>

    init {
        this.messageQueue = LinkedList<MessageBox?>()
    }

    /**
     * 展示首个消息框
     */
    private fun showFrontMessage() {
        showMessage(this.messageQueue.peek())
    }

    private fun isNewVoiceEnabled(): Boolean {
        return PreferenceStore.getBoolean(AppSession.getAppContext(), "is_new_voice", false)
    }

    private fun showMessage(messageBox: MessageBox?) {
        messageBox?.let {
            // The show time goes into tag, and scheduleFrontDismiss later casts it back to Long.
            messageBox.tag = System.currentTimeMillis()
            // When the "is_new_voice" preference is on, the box plays the bundled raw voice
            // resource. Otherwise it uses its default sound. Both paths respect the trading alert
            // sound setting.
            if (isNewVoiceEnabled()) {
                val soundUri: Uri = RawResourceUris.toRawResourceUri(
                    messageBox.context,
                    R.raw.voice
                )
                messageBox.show(TradingAlertSettings.isSoundEnabled, soundUri)
            } else {
                messageBox.show(TradingAlertSettings.isSoundEnabled)
            }
        }
    }

    /**
     * 首个消息框消逝处理
     */
    private fun scheduleFrontDismiss() {
        val messageBox = messageQueue.peek()
        messageBox?.run {
            // If the box was shown 1000 ms ago, past is 1000, so the dismissal is posted on the
            // box to run 600 ms later.
            val past: Long = System.currentTimeMillis() - messageBox.tag as Long
            if (past > 1600) { //上一条 显示/入队 已经超过约1.6秒了 即刻消失(dismiss)
                messageBox.dismissWithAnim(true)
            } else {  //未超过1.6秒 那么到时间后，弹走上一个消息(dismiss)
                messageBox.postDelayed(Runnable { dismissMessage(messageBox) }, 1600 - past)
            }
        }
    }

    private fun dismissMessage(messageBox: MessageBox?) {
        messageBox?.dismissWithAnim(true)
    }

    /**
     * 队列是否已满
     */
    val isQueueFull: Boolean
        get() = this.messageQueue.size == 2

    /**
     * 将消息框入队
     */
    fun enqueue(messageBox: MessageBox?) {
        if (messageBox == null) {
            return
        }
        if (messageQueue.size >= 2) {
            return
        }

        messageQueue.offer(messageBox)

        // This listener is the only place a box leaves the queue. onAction dismisses the box, and
        // onDismiss removes it and shows the next box.
        messageBox.setOperationListener(object : MessageBox.OperationListener {
            override fun onAction() {
                messageBox.dismiss()
            }

            override fun onDismiss() {
                messageQueue.remove(messageBox)
                // After the removal the queue may be empty. peek then returns null, and
                // showMessage ignores it.
                showFrontMessage()
            }
        })

        if (messageQueue.size == 1) {
            showMessage(messageBox)
        } else {
            scheduleFrontDismiss()
        }
    }

    /**
     * The SYNCHRONIZED lazy creates one shared queue on first access to instance.
     */
    companion object {
        /**
         * 延迟获取消息队列单例
         */
        private val instanceLazy: Lazy<MessageBoxQueue> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MessageBoxQueue() }

        @JvmStatic
        val instance: MessageBoxQueue by instanceLazy
    }
}
