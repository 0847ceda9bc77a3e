/*
 * Rotates through a list of MarqueeItem entries, shown one at a time in a MarqueeText with an
 * optional underlined action link. Each cycle binds the current item, waits 1.5 s and starts
 * scrolling. When MarqueeText reports short or finished text, a delayed post fades to the next
 * item and the cycle repeats. All delays go through one main-thread Handler that
 * onDetachedFromWindow empties, and no delay is posted while the view is detached.
 */
package com.ixlatix.uicomponents.marqueeview

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.uicomponents.R

class MarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class MarqueeItem(
        val displayText: String?,
        val url: String?,
        val actionText: String?
    ) {
        /**
         * An action is shown only when both url and actionText are non-empty.
         */
        fun hasAction(): Boolean {
            return !url.isNullOrEmpty() && !actionText.isNullOrEmpty()
        }

        override fun toString(): String {
            return "MarqueeViewEntity(displayText=$displayText, url=$url, actionText=$actionText)"
        }
    }

    interface UrlCallback {
        fun onLinkClick(url: String?)
    }

    /**
     * Index of the next item to bind, not of the one on screen; bindCurrentItem increments it
     * after binding.
     */
    private var currentIndex: Int = 0
    private val handler = Handler(Looper.getMainLooper())
    private var marqueeText: MarqueeText? = null
    private var moreView: TextView? = null
    private var callback: UrlCallback? = null
    private var items: List<MarqueeItem>? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_marquee, this, true)
        marqueeText = view.findViewById(R.id.marquee_view_text)
        moreView = view.findViewById(R.id.marquee_view_more)

        // Assigning flags replaces the paint's existing flags, so anti-aliasing has to be set
        // again afterwards.
        moreView?.paint?.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        marqueeText?.setCallback(object : MarqueeText.ShortTextCallback {
            override fun onTextLengthChecked(shortText: Boolean) {
                scheduleNextItem(shortText)
            }
        })
    }

    private fun scheduleNextItem(shortText: Boolean) {
        if (!isAttachedToWindow) return
        // Short text stays on screen for 4.3 s before the switch, while text that scrolled to its
        // end waits 1.5 s.
        handler.postDelayed({ showItem(true) }, if (shortText) 4300L else 1500L)
    }

    private fun restartScrollDelayed() {
        if (!isAttachedToWindow) return
        handler.postDelayed({ marqueeText?.startScroll() }, 1500L)
    }

    // Fades out, swaps in the next item halfway through, then fades back in
    private fun fadeOutIn() {
        // The four values are spaced evenly, so alpha falls to 0 over the first third, holds at 0
        // for the middle third and returns to 1. Over 1300 ms, the swap after fraction 0.5 (650
        // ms) happens while the view is invisible.
        val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f, 0f, 1f)
        animator.duration = 1300L
        var viewChanged = false
        animator.addUpdateListener { animation ->
            if (!viewChanged && animation.animatedFraction > 0.5f) {
                viewChanged = true
                bindCurrentItem()
            }
            // The final update reports fraction 1, and that update schedules the scroll start for
            // the new item.
            if (animation.animatedFraction == 1f) {
                restartScrollDelayed()
            }
        }
        animator.start()
    }

    private fun showItem(animate: Boolean) {
        val currentItems = items
        if (currentItems.isNullOrEmpty()) return
        if (animate) {
            fadeOutIn()
        } else {
            bindCurrentItem()
            restartScrollDelayed()
        }
    }

    private fun bindCurrentItem() {
        val currentItems = items
        if (currentItems.isNullOrEmpty()) return

        // Wraps to the first item once the index passes the end or the list has shrunk: with 3
        // items, the binds go 0, 1, 2, and then index 3 resets to 0.
        if (currentIndex < 0 || currentIndex >= currentItems.size) {
            currentIndex = 0
        }

        val item = currentItems[currentIndex]
        marqueeText?.setText(item.displayText)
        if (item.hasAction()) {
            moreView?.visibility = View.VISIBLE
            moreView?.text = item.actionText
            moreView?.setOnClickListener {
                callback?.onLinkClick(item.url)
            }
        } else {
            moreView?.visibility = View.GONE
        }

        currentIndex++
    }

    fun getCurrentText(): String? {
        return marqueeText?.getText()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binds the item at currentIndex without animation, so an item is visible as soon as the
        // view is attached.
        showItem(false)
    }

    override fun onDetachedFromWindow() {
        // Drops pending item switches and scroll restarts so that none of them run while the view
        // is detached.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun setMarqueeItems(data: List<MarqueeItem>?) {
        if (data.isNullOrEmpty()) return

        // A new list restarts from its first item. It is shown at once only if nothing is
        // displayed yet; otherwise it takes over at the next rotation.
        items = data
        currentIndex = 0
        if (marqueeText?.hasText() == false) {
            showItem(false)
        }
    }

    fun setMarqueeViewCallback(c: UrlCallback?) {
        callback = c
    }

    companion object
}
