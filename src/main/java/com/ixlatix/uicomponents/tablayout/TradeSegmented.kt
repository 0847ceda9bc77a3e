/*
 * A two-segment tab control built on FontTabLayout whose colors are read once from styled
 * attributes, falling back to theme colors. Selecting a tab animates the indicator toward that
 * side's color, fades the text of the newly selected and unselected tabs, and posts the side
 * callback after a short delay. setSegmentTexts must run first: it creates the two tabs tagged 0
 * and 1, and the selection listener and refreshTextColors index indicatorColors by that tag. An
 * optional intercept listener takes over touches on the tabs, so taps on an unselected tab are
 * reported to it instead of selecting that tab.
 */
package com.ixlatix.uicomponents.tablayout

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.ixlatix.uicomponents.R
import tabview.TabItemView
import app.theme.ThemeColors

/**
 * - Tab 切换时 indicator 颜色通过 ValueAnimator 从旧到新颜色渐变，250ms AccelerateDecelerate
 * - 完全使用 Material TabLayout 自带的 indicator 系统，不自绘指示器
 * - 每个 Tab 的 Text 使用 selectedTextColor / defaultTextColor，切换时各自渐变
 */
class TradeSegmented @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = if (attrs?.styleAttribute == 0) {
        /**
         * Used only when attrs is non-null and has no style attribute; with null attrs the check
         * is null == 0, which is false, so 0 is used.
         */
        R.attr.tradeSegmentedStyle
    } else {
        0
    },
    defStyleRes: Int = R.style.TabLayout_Segmented_TradeSegmented
) : FontTabLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface SegmentClickListener {
        fun onLeftSelected()
        fun onRightSelected()
    }

    interface TabInterceptListener {
        fun onTabIntercept(tabId: Int)
    }

    companion object {
        private const val INDICATOR_ANIM_DURATION = 250L
        private const val CLICK_DELAY = 50L
    }

    private var segmentListener: SegmentClickListener? = null
    private var interceptListener: TabInterceptListener? = null

    // Last applied indicator color; 0 means none has been applied yet, so the first selection sets
    // the color directly instead of animating.
    private var indicatorColor: Int = 0
    private var indicatorAnimator: ValueAnimator? = null
    private var pendingRunnable: Runnable? = null
    private val colorTextDisable by lazy { ThemeColors.resolveAttrColor(context, R.attr.textDisable) }
    // Holds one text animator per tab so that a new fade can cancel the one still running on the
    // same tab.
    private val tabTextAnimators = mutableMapOf<Tab, ValueAnimator>()

    private var selectedTextColor: Int = 0
    private var defaultTextColor: Int = 0
    // Index 0 holds the left color and index 1 the right color, matching the tab tags.
    private lateinit var indicatorColors: List<Int>
    // ======================== 初始化 ========================

    init {
        // Values resolve from the XML attributes first, then the default style attribute, then the
        // default style resource.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.TradeSegmented,
            defStyleAttr,
            defStyleRes
        )
        try {
            selectedTextColor = typedArray.getColor(
                R.styleable.TradeSegmented_tabSelectedTextColor,
                ThemeColors.resolveAttrColor(context, R.attr.textPrimary)
            )
            defaultTextColor = typedArray.getColor(
                R.styleable.TradeSegmented_tabDefaultTextColor,
                ThemeColors.resolveAttrColor(context, R.attr.textSecondary)
            )
            indicatorColors = listOf<Int>(
                typedArray.getColor(
                    R.styleable.TradeSegmented_indicatorLeftColor,
                    ThemeColors.resolveAttrColor(context, R.attr.fillSegmentSelected)
                ),
                typedArray.getColor(
                    R.styleable.TradeSegmented_indicatorRightColor,
                    ThemeColors.resolveAttrColor(context, R.attr.fillSegmentSelected)
                )
            )
        } finally {
            typedArray.recycle()
        }

        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                val isLeft = tab.tag == 0
                // Requires every tab to carry an Int tag of 0 or 1, as set by setSegmentTexts; any
                // other tag fails the cast or the list lookup.
                val targetColor = indicatorColors[tab.tag as Int]
                animateIndicatorColor(targetColor)

                animateTabTextColor(tab, isSelected = true)

                // With no segment listener, nothing is posted.
                segmentListener ?: return
                // Each selection replaces the pending callback, so only the last one within 50 ms
                // fires: right at 0 ms, then left at 20 ms, gives only onLeftSelected at about 70
                // ms.
                pendingRunnable?.let { removeCallbacks(it) }
                pendingRunnable = Runnable {
                    // Skips the callback if the view was detached before the delay ran out.
                    if (!isAttachedToWindow) return@Runnable
                    if (isLeft) segmentListener?.onLeftSelected()
                    else segmentListener?.onRightSelected()
                }
                postDelayed(pendingRunnable, CLICK_DELAY)
            }

            override fun onTabUnselected(tab: Tab) {
                animateTabTextColor(tab, isSelected = false)
            }

            override fun onTabReselected(tab: Tab) {}
        })
    }

    // ======================== 动画 ========================

    private fun animateIndicatorColor(targetColor: Int) {
        if (indicatorColor == targetColor) return
        // First use: the indicator is given the target color directly, with no fade from 0.
        if (indicatorColor == 0) {
            indicatorColor = targetColor
            setSelectedTabIndicatorColor(targetColor)
            return
        }
        indicatorAnimator?.cancel()
        indicatorAnimator = ValueAnimator.ofArgb(indicatorColor, targetColor).apply {
            duration = INDICATOR_ANIM_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                val color = anim.animatedValue as Int
                setSelectedTabIndicatorColor(color)
                // Tracking the animated value means a reversal mid-animation starts from the color
                // currently on screen.
                indicatorColor = color
            }
            start()
        }
    }

    private fun animateTabTextColor(tab: Tab, isSelected: Boolean) {
        // Only tabs whose custom view is a TabItemView get text animation.
        val tabView = tab.customView as? TabItemView ?: return
        val fromColor = if (isSelected) defaultTextColor else selectedTextColor
        val toColor = if (isSelected) selectedTextColor else defaultTextColor
        // This is only true when the selected and default text colors are configured the same.
        if (fromColor == toColor) return

        tabTextAnimators[tab]?.cancel()
        // The old animator is cancelled first, so a disabled tab keeps the disabled color set by
        // setLeftEnabled or setRightEnabled.
        if (!tabView.isEnabled) return

        val animator = ValueAnimator.ofArgb(fromColor, toColor).apply {
            duration = INDICATOR_ANIM_DURATION
            addUpdateListener { tabView.setTextColor(it.animatedValue as Int) }
        }
        tabTextAnimators[tab] = animator
        animator.start()
    }

    private fun getTextColorFor(view: View): Int {
        // Disabled takes priority over selected, and selected over default.
        if (!view.isEnabled) return colorTextDisable
        return if (view.isSelected) selectedTextColor else defaultTextColor
    }
    // ======================== 销毁清理 ========================

    fun clearPendingRunnable() {
        pendingRunnable?.let { removeCallbacks(it) }
        pendingRunnable = null
    }

    // ======================== 公开 API ========================

    /** 左段是否可用，禁用时文字变灰 */
    fun setLeftEnabled(isEnable: Boolean) {
        val tabView = getTabView(0) ?: return
        tabView.isEnabled = isEnable
        tabView.setTextColor(getTextColorFor(tabView))
    }

    /** 右段是否可用，禁用时文字变灰 */
    fun setRightEnabled(isEnable: Boolean) {
        val tabView = getTabView(1) ?: return
        tabView.isEnabled = isEnable
        tabView.setTextColor(getTextColorFor(tabView))
    }

    /** 选中指定位置的 Tab（下一帧执行，UI + 回调） */
    fun selectTabAt(index: Int) {
        val tab = getTabAt(index) ?: return
        // tab.select() runs on a later frame and fires the selection listener, including the
        // delayed side callback.
        if (!tab.isSelected) post { tab.select() }
    }

    /** 首次设置 Tab 文本：创建两个 Tab；后续通过 TextView.setText() 更新 */
    @SuppressLint("ClickableViewAccessibility")
    fun setSegmentTexts(leftText: String?, rightText: String?) {
        // When both tabs already exist, only their text changes and the colors are applied again;
        // the tabs and touch listeners stay.
        if (tabCount == 2) {
            (getTabAt(0)?.customView as? TabItemView)?.setText(leftText)
            (getTabAt(1)?.customView as? TabItemView)?.setText(rightText)
            refreshTextColors()
            return
        }
        removeAllTabs()
        addTab(newTab().apply {
            setText(leftText)
            setTag(0)
        })
        addTab(newTab().apply {
            setText(rightText)
            setTag(1)
        })
        for (i in 0 until tabCount) {
            val tab = getTabAt(i) ?: continue
            // With an intercept listener set, every touch event is consumed, so touch never
            // selects a tab; without one, returning false leaves normal handling.
            tab.view?.setOnTouchListener { _, event ->
                val listener = interceptListener ?: return@setOnTouchListener false
                if (event.action == MotionEvent.ACTION_UP) {
                    // Lifting a finger on the selected tab is consumed with no report; on an
                    // unselected tab its tag goes to the listener.
                    if (tab.isSelected) return@setOnTouchListener true
                    val tabIndex = tab.tag as Int
                    listener.onTabIntercept(tabIndex)
                }
                true
            }
        }
        // 下一帧再刷新一次文字颜色和 indicator 颜色
        post { refreshTextColors() }
    }

    /** 强制设置当前选中位置的颜色和 indicator */
    fun refreshTextColors() {
        val currentTab = getTabAt(selectedTabPosition)
        // With no selected tab, selectedTabPosition is -1, getTabAt returns null, and the left
        // color at index 0 is used.
        val currentIdx = currentTab?.tag as? Int ?: 0
        // Sets the indicator color without animating and also stores it, so later fades start from
        // this color.
        indicatorColor = indicatorColors[currentIdx]
        setSelectedTabIndicatorColor(indicatorColor)
        for (i in 0 until tabCount) {
            val tab = getTabAt(i) ?: continue
            val tabView = tab.customView as? TabItemView ?: continue
            tabView.setTextColor(
                if (!tabView.isEnabled) colorTextDisable
                else if (tab.isSelected) selectedTextColor else defaultTextColor
            )
        }
    }

    /** 选中左侧还是右侧 Tab（UI + 回调） */
    fun selectSide(isLeft: Boolean) {
        selectTabAt(if (isLeft) 0 else 1)
    }

    override fun onDetachedFromWindow() {
        // Pending callbacks are removed before the superclass detaches.
        clearPendingRunnable()
        super.onDetachedFromWindow()
    }

    fun setOnClickListener(listener: SegmentClickListener) {
        segmentListener = listener
    }

    /** 设置后由监听器接管未选中 Tab 的点击 */
    fun setOnTabInterceptListener(listener: TabInterceptListener?) {
        // Passing null restores normal tab selection on touch.
        interceptListener = listener
    }
}
