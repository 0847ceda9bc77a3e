/*
 * Hosts a ViewPager2 with a position indicator text and decides whether drags go to the pager or
 * to its parent. onInterceptTouchEvent records where a gesture starts. Once the gesture moves past
 * MIN_MOVE_DISTANCE on either axis, it lets the pager keep mostly horizontal drags.
 * dispatchTouchEvent reports each event to an optional TouchEventListener before normal dispatch.
 * setItemCount must be called before updateIndicatorText, which formats the page position against
 * the stored count.
 */
package com.ixlatix.uicomponents.widget.autoplaybanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.ViewAutoPlayBannerBinding
import kotlin.math.abs
import views.ViewVisibility

class AutoPlayBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewAutoPlayBannerBinding
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var eventListener: TouchEventListener? = null
    private var itemCount = 0
    init {
        binding = ViewAutoPlayBannerBinding.inflate(LayoutInflater.from(context), this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoPlayBannerView, defStyleAttr, 0)
        try {
            val dimenRatio = typedArray.getString(R.styleable.AutoPlayBannerView_constraintDimensionRatio)
            // Keeps one page on each side of the current page laid out.
            binding.viewPager.offscreenPageLimit = 1
            binding.viewPager.layoutParams = (binding.viewPager.layoutParams as LayoutParams).also {
                it.dimensionRatio = dimenRatio
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        eventListener?.onDispatchTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x
                touchStartY = ev.y
            }
            // Releases the hold when a gesture ends, so the parent can intercept the next gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_MOVE -> {
                val moveDistX = abs(ev.x - touchStartX)
                val moveDistY = abs(ev.y - touchStartY)
                // Example: moving 40 px across and 50 px down gives 60 > 50, so the parent is
                // blocked, while 40 across and 70 down lets the parent take the drag. The start
                // point is reset after each decision, so each further segment past 30 px is judged
                // on its own.
                if (moveDistX > MIN_MOVE_DISTANCE || moveDistY > MIN_MOVE_DISTANCE) {
                    // Keep mostly horizontal drags for the pager instead of the parent
                    parent.requestDisallowInterceptTouchEvent(moveDistX * 1.5 > moveDistY)
                    touchStartX = ev.x
                    touchStartY = ev.y
                }
            }

            else -> {}
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setEventListener(listener: TouchEventListener?) {
        eventListener = listener
    }

    interface TouchEventListener {
        fun onDispatchTouch(event: MotionEvent?)
    }

    fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
        // The indicator shows only when there is more than one item.
        ViewVisibility.setVisible(binding.tvIndicator, itemCount > 1)
    }

    fun updateIndicatorText(position: Int) {
        // position is zero-based: position 2 with 5 items shows 3/5.
        binding.tvIndicator.text = "${position + 1}/$itemCount"
    }

    val viewPager: ViewPager2
        get() = binding.viewPager


    companion object {
        private const val MIN_MOVE_DISTANCE = 30f
    }
}
