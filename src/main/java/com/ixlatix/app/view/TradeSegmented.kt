/*
 * A two-tab segmented control built on FontTabLayout. setLabels creates a left tab tagged 0 and a
 * right tab tagged 1, or only relabels them once two exist. Selection changes drive animated
 * indicator and text colours plus a delayed side callback. The indicator colour is tracked in
 * indicatorColor so each animation starts from what is on screen. Per-tab text animators are kept
 * in a map so that a new animation cancels the old one on the same tab. An optional intercept
 * listener swallows touches on the tabs and reports taps on the unselected tab instead of letting
 * them select it.
 */
package com.ixlatix.app.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.tabs.TabLayout
import com.ixlatix.uicomponents.tablayout.FontTabLayout
import tabview.TabItemView
import app.theme.ThemeColors

/**
 * 左右两段切换 TabLayout
 * 使用 setLabels() 设置文本，左侧 tag=0，右侧 tag=1
 */
class TradeSegmented @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.ixlatix.client.R.attr.toolbarStyle
) : FontTabLayout(context, attrs, defStyleAttr) {

    // ──── 文本颜色 Lazy 缓存（避免重复 resolveColor） ────
    private val selectedColorLazy = lazy { ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.textInputLayoutFocusedRectEnabled) }
    private val normalColorLazy = lazy { ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.textEndPadding) }
    private val disabledColorLazy = lazy { ThemeColors.resolveColor(context, com.ixlatix.client.R.attr.textAppearancePopupMenuHeader) }

    private val colorTextDisable: Int get() = disabledColorLazy.value
    private val colorTextNormal: Int get() = normalColorLazy.value
    private val colorTextSelected: Int get() = selectedColorLazy.value

    // Tab 文本颜色动画管理
    private val tabAnimators = mutableMapOf<TabLayout.Tab, ValueAnimator>()

    // 指示器颜色动画
    private var indicatorAnimator: ValueAnimator? = null
    /**
     * Last indicator colour applied. 0 means none has been applied yet, and animateIndicatorColor
     * then applies the target at once without animating.
     */
    private var indicatorColor = 0

    /**
     * 切换侧时回调：左侧(tag=0)调用 onLeftSelected，右侧调用 onRightSelected
     */
    interface SideChangeListener {
        fun onRightSelected()
        fun onLeftSelected()
    }

    /**
     * Tab 点击拦截：设置后触摸事件不再传递，抬起时回调未选中的 tab
     * @param tabId 被点击的 tab 标识，0=左侧，1=右侧
     */
    fun interface TabInterceptListener {
        fun onTabIntercept(tabId: Int)
    }

    private var sideChangeListener: SideChangeListener? = null
    private var tabInterceptListener: TabInterceptListener? = null

    companion object {}

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any tag other than 0, including a missing one, is treated as the right side.
                val isLeft = tab.tag == 0

                // 根据左右侧计算指示器颜色
                val targetColor = ThemeColors.resolveIndicatorColor(context, isLeft)
                animateIndicatorColor(targetColor)

                // 动画切换 Tab 文本颜色
                animateTabTextColor(tab, isSelected = true)

                // 延迟触发监听
                if (sideChangeListener == null) return
                // The delayed action reads sideChangeListener again when it runs, so a listener
                // replaced within the 50 ms gets the call. The early return above only skips
                // posting when no listener was set at selection time.
                postDelayed({
                    if (isLeft) sideChangeListener?.onLeftSelected() else sideChangeListener?.onRightSelected()
                }, 50L)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                animateTabTextColor(tab, isSelected = false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }


    /**
     * 动画切换指示器颜色
     */
    private fun animateIndicatorColor(targetColor: Int) {
        // Example: with indicatorColor 0 and target A, A is applied at once. A later target B
        // animates from A to B over 250 ms, and each frame is written back to indicatorColor, so a
        // cancelled animation restarts from the colour on screen.
        if (indicatorColor == targetColor) return
        if (indicatorColor == 0) {
            // 首次设置，直接应用
            indicatorColor = targetColor
            setSelectedTabIndicatorColor(targetColor)
            return
        }
        indicatorAnimator?.cancel()
        indicatorAnimator = ValueAnimator.ofArgb(indicatorColor, targetColor).apply {
            duration = 250L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                val color = anim.animatedValue as Int
                setSelectedTabIndicatorColor(color)
                indicatorColor = color
            }
            start()
        }
    }

    /**
     * 动画切换 Tab 文本颜色
     */
    private fun animateTabTextColor(tab: TabLayout.Tab, isSelected: Boolean) {
        // Tabs whose custom view is not a TabItemView get no text colour change.
        val textView = tab.customView as? TabItemView ?: return

        // The animation always starts from the full normal or selected colour, not from where a
        // cancelled animation on the same tab stopped, so rapid switching can jump.
        val startColor = if (isSelected) colorTextNormal else colorTextSelected
        val endColor = if (isSelected) colorTextSelected else colorTextNormal

        if (startColor == endColor) return

        tabAnimators[tab]?.cancel()
        tabAnimators[tab] = ValueAnimator.ofArgb(startColor, endColor).apply {
            duration = 250L
            addUpdateListener { anim ->
                textView.setTextColor(anim.animatedValue as Int)
            }
            start()
        }
    }

    /**
     * 获取 tab 对应的颜色状态
     */
    private fun colorForView(view: View): Int {
        // Disabled wins over selection: a disabled tab gets the disabled colour even when it is
        // selected.
        if (!view.isEnabled) return colorTextDisable
        return if (view.isSelected) colorTextSelected else colorTextNormal
    }

    /**
     * 设置左侧 tab（index=0）是否可用
     */
    fun setLeftEnabled(enable: Boolean) {
        // No-op when getTabView returns null, for example before setLabels has created the tabs.
        val tab = getTabView(0)
        tab?.let {
            it.isEnabled = enable
            it.setTextColor(colorForView(it))
        }
    }

    /**
     * 设置右侧 tab（index=1）是否可用
     */
    fun setRightEnabled(enable: Boolean) {
        val tab = getTabView(1)
        tab?.let {
            it.isEnabled = enable
            it.setTextColor(colorForView(it))
        }
    }

    /**
     * 程序触发 tab 切换
     * @param index 要切换到的 tab 索引 0 或 1
     */
    fun switchToTab(index: Int) {
        // An index with no tab returns without effect.
        val tab = getTabAt(index) ?: return
        if (!tab.isSelected) {
            // Posting defers the selection and its animations to a later main-thread pass. An
            // already selected tab is not selected again, so no reselect callback fires.
            post { tab.select() }
        }
    }

    /**
     * 设置左右两侧 tab 的文本，tab 不存在时先创建
     */
    fun setLabels(leftText: String?, rightText: String?) {
        // Only a count of exactly 2 takes the relabel path. Any other count, including 0 on the
        // first call, rebuilds both tabs from scratch.
        if (tabCount == 2) {
            // 已初始化，直接复用现有 TabItemView，只更新文本（保留 isEnabled 状态）
            (getTabAt(0)?.customView as? TabItemView)?.setText(leftText)
            (getTabAt(1)?.customView as? TabItemView)?.setText(rightText)

            // 刷新指示器颜色和 Tab 文本颜色
            refreshTabColors()
            return
        }

        // 首次初始化：创建 tab
        removeAllTabs()

        // 左侧 tab：tag=0
        val tabLeft = newTab()
        tabLeft.text = leftText
        tabLeft.tag = 0
        addTab(tabLeft)

        // 右侧 tab：tag=1
        val tabRight = newTab()
        tabRight.text = rightText
        tabRight.tag = 1
        addTab(tabRight)

        // 设置 Tab 的触摸监听
        for (i in 0 until tabCount) {
            val tab = getTabAt(i) ?: continue
            // With an intercept listener, every touch event on the tab is consumed, so the tab is
            // never selected by touch. Only ACTION_UP on an unselected tab reports its tag, 0 or
            // 1. The listener is read on each event, so setting or clearing it later takes effect
            // without rebuilding the tabs.
            tab.view?.setOnTouchListener { _, event ->
                tabInterceptListener?.let { listener ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (tab.isSelected) return@setOnTouchListener true
                        // 通知上层处理点击
                        listener.onTabIntercept(tab.tag as Int)
                    }
                    return@setOnTouchListener true  // 拦截事件，不传递
                }

                // 没有拦截监听器，正常传递
                return@setOnTouchListener false
            }
        }

        // 等待 tab 添加完成后刷新颜色
        post {
            refreshTabColors()
        }
    }

    /**
     * 刷新 Tab 颜色（指示器和文本）
     * 根据当前选中状态正确设置所有 tab 的颜色状态
     */
    fun refreshTabColors() {
        // 刷新指示器颜色
        val isLeft = getTabAt(selectedTabPosition)?.tag == 0
        // Sets the indicator directly without animating and stores the colour, so later animations
        // start from it. With no selection, selectedTabPosition is -1, getTabAt returns null and
        // the right-side colour is used.
        indicatorColor = ThemeColors.resolveIndicatorColor(context, isLeft)
        setSelectedTabIndicatorColor(indicatorColor)

        // 刷新所有 Tab 文本颜色（按选中状态分别设置）
        for (i in 0 until tabCount) {
            val tab = getTabAt(i) ?: continue
            val textView = tab.customView as? TabItemView ?: continue
            val textColor = if (tab.isSelected) colorTextSelected else colorTextNormal
            textView.setTextColor(textColor)
        }
    }

    /**
     * 选中指定侧
     * @param isLeft true=左侧(index=0)，false=右侧(index=1)
     */
    fun selectSide(isLeft: Boolean) {
        switchToTab(if (isLeft) 0 else 1)
    }


    /**
     * 设置侧切换监听
     */
    fun setOnClickListener(listener: SideChangeListener) {
        // Only stores the listener used by onTabSelected and does not call
        // View.setOnClickListener. The parameter is non-null, so a listener, once set, cannot be
        // removed through this method.
        sideChangeListener = listener
    }

    /**
     * 设置 Tab 点击拦截监听
     */
    fun setOnTabInterceptListener(listener: TabInterceptListener?) {
        // Passing null restores normal touch selection of the tabs.
        tabInterceptListener = listener
    }

}
