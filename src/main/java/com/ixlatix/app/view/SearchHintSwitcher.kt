/*
 * Cycles a hint through a list of text items, sliding each new item in from below at a fixed
 * interval. A main-looper handler receives message 1, shows the next item and reposts the message,
 * so rotation continues until stopMarquee clears the queue or the view is collected. setItems,
 * startMarquee and stopMarquee share the paused flag, which keeps a list update from restarting
 * rotation after a stop.
 */
package com.ixlatix.app.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.ViewSwitcher
import androidx.appcompat.view.ContextThemeWrapper
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.client.R
import com.ixlatix.uicomponents.text.FontTextView
import app.marquee.MarqueeTextProvider
import java.lang.ref.WeakReference

class SearchHintSwitcher(context: Context, attrs: AttributeSet?) :
    TextSwitcher(context, attrs), ViewSwitcher.ViewFactory {

    companion object {
        // Milliseconds delay before showing next marquee item
        private var switchIntervalMs = 5000L
    }

    private val inAnimRes = R.anim.slide_in_up_in_50
    private val outAnimRes = R.anim.slide_out_up_out_50

    private val handler = MarqueeHandler(this)

    var onMarqueeItemChange: MarqueeItemChangeListener? = null

    private var items: MutableList<MarqueeTextProvider> = mutableListOf()

    private var currentIndex = 0
    private var currentItem: MarqueeTextProvider? = null
    private var paused = false

    init {
        setInAnimation(context, inAnimRes)
        setOutAnimation(context, outAnimRes)
        setFactory(this)
    }

    /**
     * Shows items[currentIndex], notifies the listener, then advances with wraparound. For
     * example, with three items it shows 0, 1, 2, then 0 again.
     */
    private fun showNextItem() {
        if (items.isEmpty()) {
            setText("")
            return
        }
        val item = items[currentIndex]
        currentItem = item
        item?.let {
            setText(it.marqueeDisplayText)
            onMarqueeItemChange?.onItemChanged(it)
        }
        currentIndex = (currentIndex + 1) % items.size
    }

    fun setItems(newItems: List<MarqueeTextProvider>, autoStart: Boolean) {
        // 避免重复设置相同内容
        if (items.size != newItems.size || items.zip(newItems).any { (old, new) -> old.marqueeDisplayText != new.marqueeDisplayText }) {
            items.clear()
            items.addAll(newItems)
            currentIndex = 0
            // The first item appears at once, which leaves currentIndex at 1 for the next tick.
            showNextItem()
            if (paused) return
            if (autoStart)  // 重新开始滚动
                startMarquee(force = false)
        }
    }

    // 启动轮播
    fun startMarquee(force: Boolean) {
        if (!force) {
            // Without force, a stopped switcher stays stopped; force clears the pause.
            if (paused) return
        }
        paused = false
        // Drops any pending tick so that repeated calls never run two loops.
        handler.removeMessages(1)
        // 至少2个板块
        if (!ListUtils.isEmpty(items) && items.size > 1) {
            handler.sendEmptyMessageDelayed(1, switchIntervalMs)
            currentItem?.let { item -> onMarqueeItemChange?.onItemChanged(item) }
        }
    }

    // 停止轮播
    fun stopMarquee() {
        paused = true
        handler.removeCallbacksAndMessages(null)
    }

    override fun makeView(): View {
        return FontTextView(ContextThemeWrapper(context, R.style.Texts_14_Regular)).also {
            it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            it.maxLines = 1
            it.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            it.ellipsize = TextUtils.TruncateAt.END
        }
    }

    interface MarqueeItemChangeListener {
        fun onItemChanged(item: MarqueeTextProvider)
    }

    /**
     * The weak reference lets the view be collected while a tick is pending. Once it is collected,
     * the message is ignored and the loop ends.
     */
    class MarqueeHandler(view: SearchHintSwitcher?) :
        Handler(Looper.getMainLooper()) {
        private val viewRef = WeakReference(view)
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val textSwitcher: SearchHintSwitcher? = viewRef.get()
                textSwitcher?.let {
                    it.showNextItem()
                    sendEmptyMessageDelayed(1, switchIntervalMs)
                }
            }
        }
    }
}
