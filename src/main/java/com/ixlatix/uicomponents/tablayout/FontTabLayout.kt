/*
 * A TabLayout that builds a TabItemView for each tab added without a custom view. Styling comes
 * from XML attributes read once in init: text appearance, length limit, auto-size range, icon
 * size, tag style and height. It registers itself as its own selection listener, so the custom
 * views' selected state and auto-size follow the base class's selection. selectTab reports every
 * click and blocks selection while forbiddenSelect is set, for forbiddenPos, or for disabled
 * views. Badges are BadgeDrawables attached to a tab view and kept in its tab_layout_badge tag, so
 * later calls update or detach the same drawable; attaching waits until the view has been laid
 * out.
 */
package com.ixlatix.uicomponents.tablayout

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView.AUTO_SIZE_TEXT_TYPE_NONE
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.tabs.TabLayout
import com.ixlatix.uicomponents.R
import com.ixlatix.utilslib.ReflectUtils
import tabs.OnTabClickListener
import tabs.TabItem
import tabview.TabItemView
import app.theme.ThemeColors
import views.DimenUtils

open class FontTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TabLayout(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener {

    /**
     * Notified in selectTab before any blocking check, so clicks on forbidden or disabled tabs are
     * still reported.
     */
    private var tabClickListenerRef: OnTabClickListener? = null

    private var defaultTabStyle = R.style.FontText_Medium_Body1
    private var selectedTabStyle = defaultTabStyle
    /**
     * -1 means no limit; otherwise addTab cuts longer tab text to this many characters and appends
     * "...".
     */
    private var tabTextLimitLenValue = -1
    /**
     * Height of the FrameLayout params given to each TabItemView built in addTab.
     */
    private var tabCustomViewHeight = LayoutParams.WRAP_CONTENT
    /**
     * 1 gives 12dp tab icons, and any other value gives 16dp; the XML default is 2.
     */
    var size = 0
    private var enableBadgeSpace = false
    /**
     * Auto-size is applied in setAutoText only when this is not AUTO_SIZE_TEXT_TYPE_NONE (0). The
     * min, max and step values are pixel dimensions truncated to Int.
     */
    private var autoSizeTextType = 0
    private var autoSizeMinTextSize = 0
    private var autoSizeMaxTextSize = 0
    private var autoSizeStepGranularity = 0
    var tabTextLimitLen: Int
        get() = tabTextLimitLenValue
        set(tabTextLimitLen) {
            tabTextLimitLenValue = tabTextLimitLen
        }
    var tabClickListener: OnTabClickListener?
        get() = tabClickListenerRef
        set(listener) {
            tabClickListenerRef = listener
        }
    private var tabMarginTop = 0f
    private var tabMarginBottom = 0f
    /**
     * 0 means addTab applies no tag style to new tab views.
     */
    var tagStyle = 0

    /**
     * Tab旧样式是否开启不可用色降级
     */
    var openDisableTabStyle = false

    init {
        // Without attrs every field keeps its initializer. autoSizeTextType stays 0, so auto-size
        // is off.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.FontTabLayout, defStyleAttr, defStyleRes)
            try {
                defaultTabStyle =
                    ta.getResourceId(R.styleable.FontTabLayout_tabDefaultStyle, defaultTabStyle)
                // Falls back to the already resolved default style, so setting only
                // tabDefaultStyle makes both styles equal.
                selectedTabStyle =
                    ta.getResourceId(R.styleable.FontTabLayout_tabSelectedStyle, defaultTabStyle)
                tabTextLimitLen = ta.getInteger(R.styleable.FontTabLayout_limitTextLen, -1)
                enableBadgeSpace = ta.getBoolean(R.styleable.FontTabLayout_enableBadgeSpace, false)
                autoSizeTextType =
                    ta.getInt(R.styleable.FontTabLayout_android_autoSizeTextType, AUTO_SIZE_TEXT_TYPE_NONE)
                autoSizeMinTextSize = ta.getDimension(
                    R.styleable.FontTabLayout_android_autoSizeMinTextSize,
                    context.resources.getDimension(R.dimen.text_minimum)
                )
                    .toInt()
                autoSizeMaxTextSize = ta.getDimension(
                    R.styleable.FontTabLayout_android_autoSizeMaxTextSize,
                    context.resources.getDimension(R.dimen.text_level_3)
                )
                    .toInt()
                autoSizeStepGranularity =
                    ta.getDimension(R.styleable.FontTabLayout_android_autoSizeStepGranularity, 1f)
                        .toInt()
                size = ta.getInt(R.styleable.FontTabLayout_size, 2)
                tagStyle = ta.getResourceId(R.styleable.FontTabLayout_tagStyle, 0)
                tabMarginTop = ta.getDimension(R.styleable.FontTabLayout_tabMarginTop, 0f)
                tabMarginBottom = ta.getDimension(R.styleable.FontTabLayout_tabMarginBottom, 0f)
                openDisableTabStyle = ta.getBoolean(R.styleable.FontTabLayout_tabEnableDisableStyle, false)
                tabCustomViewHeight =
                    ta.getInt(R.styleable.FontTabLayout_tabCustomViewHeight, tabCustomViewHeight)
            } finally {
                ta.recycle()
            }
        }
        // Self-registration keeps each TabItemView's isSelected and auto-size in step with
        // selections made through super.selectTab.
        addOnTabSelectedListener(this)
    }

    /**
     * Creates a visible top-end badge with the theme's error background and white text, capped at
     * two characters. Text and padding come from getBadgeText and applyBadgeSpacing.
     */
    private fun createBadgeDrawable(badgeNumber: Int?): BadgeDrawable {
        val badgeDrawable = BadgeDrawable.create(context)
        badgeDrawable.badgeGravity = BadgeDrawable.TOP_END
        badgeDrawable.backgroundColor = ThemeColors.getColor(context, R.attr.error)
        badgeDrawable.badgeTextColor = ThemeColors.getColor(context, R.attr.textWhite)
        badgeDrawable.isVisible = true
        badgeDrawable.maxCharacterCount = 2
        badgeDrawable.verticalOffset = DimenUtils.dp(3)
        val badgeText = getBadgeText(badgeNumber)
        badgeDrawable.text = badgeText
        applyBadgeSpacing(badgeDrawable, badgeText)
        badgeDrawable.setTextAppearance(R.style.FontText_Badge_OverLine)
        return badgeDrawable
    }

    /**
     * 禁止选中
     */
    var forbiddenSelect: Boolean = false
        set(value) {
            field = value
            // While openDisableTabStyle is on, true disables every existing tab view and false
            // enables them again, except the forbidden position. Tabs added later are not affected.
            if (openDisableTabStyle && tabCount > 0) {
                for (pi in 0 until tabCount) {
                    if (value) disableTab(pi) else if (pi != forbiddenPos) getTabView(pi)?.isEnabled = true
                }
            }
        }
    /**
     * Setting this only disables the new position; a tab forbidden earlier stays disabled. -1 or
     * an out-of-range index finds no tab, so nothing changes.
     */
    var forbiddenPos: Int = -1
        set(value) {
            field = value
            if (openDisableTabStyle) {
                disableTab(value)
            }
        }

    /**
     * Only TabItemView custom views are disabled. selectTab refuses tabs whose custom view is
     * disabled, so this also blocks selecting that tab.
     */
    private fun disableTab(pi: Int) {
        val tab = getTabAt(pi) ?: return
        (tab.customView as? TabItemView)?.isEnabled = false
    }

    /**
     * Counts above 9 become "9+", while null stays null and smaller values print as they are. For
     * example, 12 gives "9+" and 5 gives "5".
     */
    private fun getBadgeText(badgeNumber: Int?) =
        if ((badgeNumber ?: -1) > 9) {
            "9+"
        } else badgeNumber?.toString()

    /**
     * Clears the tab view's tooltip text; at API level O and below this does nothing.
     */
    private fun clearTooltip(tab: Tab) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            tab.view.tooltipText = null
        }
    }

    /**
     * Text longer than one character, such as "9+", gets 4dp horizontal padding, no vertical
     * padding and a -4dp horizontal offset. A single character or null text gets an even 3dp
     * padding, shifted left by the same 3dp.
     */
    private fun applyBadgeSpacing(badgeDrawable: BadgeDrawable, badgeText: String?) {
        if ((badgeText?.length ?: 0) > 1) {
            badgeDrawable.apply {
                verticalPadding = DimenUtils.dp(0)
                horizontalPadding = DimenUtils.dp(4)
                horizontalOffset = DimenUtils.dp(-4)
            }
            return
        }
        val padding = DimenUtils.dp(3)
        badgeDrawable.apply {
            verticalPadding = padding
            horizontalPadding = padding
            horizontalOffset = -1 * padding
        }
    }

    /**
     * Walks up from the tab view to this layout and turns off clipping at each level, including
     * this layout, so a badge drawn past the tab view's bounds stays visible. The walk stops early
     * at a parent that is not a ViewGroup.
     */
    private fun disableParentClipping(tabView: View) {
        var current = tabView.parent
        while (current is ViewGroup) {
            current.clipChildren = false
            current.clipToPadding = false
            if (current === this) break
            current = current.parent
        }
    }

    /**
     * Does nothing unless the view is attached. A count of 0 removes the badge. Any other count,
     * or null, creates and tags a badge the first time; later calls rewrite the tagged badge's
     * text, visibility and padding.
     */
    private fun updateBadge(tabView: View, count: Int?) {
        if (!tabView.isAttachedToWindow) return
        if (count != null && count == 0) {
            removeBadge(tabView)
            return
        }

        val badgeTag = tabView.getTag(R.id.tab_layout_badge) as? BadgeDrawable
        if (badgeTag == null) {
            val badgeDrawable = createBadgeDrawable(count)
            BadgeUtils.attachBadgeDrawable(badgeDrawable, tabView)
            tabView.setTag(R.id.tab_layout_badge, badgeDrawable)
            disableParentClipping(tabView)
        } else {
            val badgeText = getBadgeText(count)
            badgeTag.apply {
                text = badgeText
                isVisible = true
            }
            applyBadgeSpacing(badgeTag, badgeText)
        }
    }


    /**
     * Tabs at position -1 are skipped, and only TabItemView custom views receive the selected
     * state and auto-size.
     */
    private fun updateTabSelection(tab: Tab?, isSelected: Boolean) {
        tab?.let {
            if (it.position == -1) return
            val customView = it.customView
            val tabView = customView as? TabItemView
            if (tabView != null) {
                tabView.isSelected = isSelected
                setAutoText(tabView)
            }
        }
    }

    private fun setAutoText(customView: TabItemView) {
        if (autoSizeTextType == AUTO_SIZE_TEXT_TYPE_NONE) return
        customView.setAutoSizeText(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity)
    }

    /**
     * A TabItemView is built only when the tab has no custom view. A view supplied by the caller
     * is kept, and only its tooltip is cleared before the base class adds the tab.
     */
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        if (tab.customView == null) {
            val tabView = TabItemView(ContextThemeWrapper(context, defaultTabStyle))
            val params = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, tabCustomViewHeight)
            tabView.layoutParams = params
            val ellipsis = "..."
            //超出限制长度时截断并追加省略号
            var tabText: CharSequence? = null
            // With limit 4, "Settings" becomes "Sett...". A limit of -1, or text no longer than
            // the limit, keeps tab.text, and null text stays null.
            tab.text?.let {
                if (tabTextLimitLen == -1) {
                    null
                } else if (it.length > tabTextLimitLen) {
                    tabText = it.subSequence(0, tabTextLimitLen).toString() + ellipsis
                }
                tabText = tabText ?: tab.text

            } ?: run { tabText = tab.text }

            tabView.text = tabText
            tabView.setTextAppearance(defaultTabStyle)
            if (tagStyle != 0) tabView.setTagStyleRes(tagStyle)
            (tab.tag as? TabItem)?.let {
                setBadgeVisible(tabView, it.badgeVisible)
                tabView.tagText = it.tagText
                tabView.endIconDrawable = it.endIconDrawable
            }
            setAutoText(tabView)
            // The tab's own drawable is resized in place with setBounds before being handed to the
            // view; for example, size 1 gives a 12dp square.
            tabView.icon = tab.icon?.apply {
                val iconSize = if (size == 1) {
                    DimenUtils.dp(12)
                } else {
                    DimenUtils.dp(16)
                }
                setBounds(0, 0, iconSize, iconSize)
            }
            tab.customView = tabView
        }
        clearTooltip(tab)
        super.addTab(tab, position, setSelected)
    }

    fun getTabView(index: Int): TabItemView? {
        return (getTabAt(index)?.customView as? TabItemView)
    }

    /**
     * false removes the badge at once. Before the view has a nonzero width and height, the update
     * waits for the next global layout through a listener that removes itself after one run,
     * keeping the badgeNumber given here.
     */
    fun setBadgeVisible(view: View, show: Boolean, badgeNumber: Int? = null) {
        if (!show) {
            removeBadge(view)
            return
        }

        if (view.width == 0 || view.height == 0) {
            view.viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        updateBadge(view, badgeNumber)
                        view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                },
            )
            return
        }

        updateBadge(view, badgeNumber)
    }

    /**
     * Clearing the tag makes the next updateBadge create a fresh drawable instead of reusing the
     * detached one.
     */
    fun removeBadge(view: View) {
        BadgeUtils.detachBadgeDrawable(view.getTag(R.id.tab_layout_badge) as? BadgeDrawable, view)
        view.setTag(R.id.tab_layout_badge, null)
    }

    /**
     * Moves the indicator and sets each custom view's selected state without calling selectTab, so
     * tabClickListener is not notified. The reflective write then makes the base class treat
     * selectIndex as the selected tab.
     */
    fun updateSelectedTab(selectIndex: Int) {
        setScrollPosition(selectIndex, 0f, true)
        for (i in 0 until tabCount) {
            updateTabSelection(getTabAt(i), selectIndex == i)
        }
        // 通过反射同步父类私有的 selectedTab
        ReflectUtils.setField(this, "selectedTab", getTabAt(selectIndex))
    }

    /**
     * The amount is narrowed to Int; 0 removes the badge through updateBadge, and null leaves the
     * badge text null.
     */
    fun setBadgeCount(index: Int, amount: Long?) {
        getTabAt(index)?.customView?.let {
            setBadgeVisible(it, true, amount?.toInt())
        }
    }

    /**
     * Shows or removes the badge of the tab whose custom view this is, from its TabItem's state.
     */
    fun updateTabView(view: View) {
        // Tabs are matched by identity. A view owned by no tab, or a tab without a TabItem tag,
        // leaves badges unchanged.
        for (i in 0 until tabCount) {
            val tab = getTabAt(i) ?: continue
            if (tab.customView === view) {
                (tab.tag as? TabItem)?.let { setBadgeVisible(view, it.badgeVisible) }
                return
            }
        }
    }

    /**
     * The text goes to the custom view as it is, without the tabTextLimitLen truncation that
     * addTab applies.
     */
    fun setTabText(index: Int, text: String) {
        getTabAt(index)?.let {
            it.text = text
            (it.customView as? TabItemView)?.text = text
        }
    }

    override fun onTabSelected(tab: Tab?) {
        tab?.let {
            updateTabSelection(it, true)
        }
    }

    override fun onTabUnselected(tab: Tab?) {
        tab?.let {
            updateTabSelection(it, false)
        }
    }

    override fun onTabReselected(tab: Tab?) {

    }

    /**
     * The click listener hears every call, and a null tab is reported as position 0. Selection
     * then goes ahead only if forbiddenSelect is off, the position differs from forbiddenPos and
     * the custom view is not disabled. For example, with forbiddenPos 2, taps on tab 2 reach only
     * the listener.
     */
    override fun selectTab(tab: Tab?) {
        tabClickListenerRef?.onTabClick(tab?.position ?: 0)
        // Elvis binds tighter than !=, so this compares the position, or 0 for a null tab, with
        // forbiddenPos.
        if (!forbiddenSelect && tab?.position ?: 0 != forbiddenPos) {
            if (tab?.customView?.isEnabled == false) return
            super.selectTab(tab)
        }
    }

    companion object
}
