/*
 * Builds the shared screen for profit-and-loss analysis pages: it fills summary labels, group and
 * period tabs, and a list of chart items, then keeps the chart's time range in sync with the view
 * model. The list is backed by the view model's chartItems. A period tab, or a custom range
 * returned by the filter dialog, writes a start and end pair to timeRecentFlow. The observer
 * started in onCreate pushes each pair into the first chart item whose viewType is 1. Subclasses
 * supply the source tag and can override the hooks, scroll offset, share title and tab used by the
 * share flow, which gathers today, cumulative, trend and portfolio data into one share dialog.
 */
package com.ixlatix.app.assets.pnlanalyze

import app.pnl.PnlAnalysisView
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import builder.MessageDialogBuilder
import app.callback3.ClickDebounceListener
import com.google.android.material.tabs.TabLayout
import com.ixlatix.app.R
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisItemData
import com.ixlatix.app.assets.pnlanalyze.vm.BasePnlAnalysisViewModel
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ShareManager
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.base.activity.BaseActivity
import com.ixlatix.base.activity.ViewBindingContentActivity
import com.ixlatix.mvp.model.entity.TimeEntity
import com.ixlatix.mvp.ui.widget.dialog.share.AssetsPnlInfo
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPnlShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.PnlInfo
import com.ixlatix.mvp.ui.widget.dialog.share.PortfolioInfo
import com.ixlatix.mvp.ui.widget.dialog.share.TrendInfo
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.uicomponents.scroll.CoordinatorScrollview
import com.ixlatix.uicomponents.tablayout.FontTabLayout
import com.ixlatix.uicomponents.widget.NoticeStatusView
import com.ixlatix.utilslib.DecimalUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.util.PreferenceStore
import theme.resolveColor
import app.ui.helpers.setTextFromKey
import app.ui.helpers.formatPercentValue
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tabs.TabSelectedListener
import tabview.TabItemView
import java.math.BigDecimal
import java.math.RoundingMode

abstract class BasePnlAnalysisV2Activity<VM : BasePnlAnalysisViewModel, VB : ViewBinding> : ViewBindingContentActivity<VM, VB>(),
    PnlAnalysisView {
  /**
   * Built first in onCreate; every later setup step reads its views, so it must exist before
   * setupViews runs.
   */
  private lateinit var viewHolder: ActivityViews
  lateinit var chartAdapter: PnlAnalysisAdapter
  lateinit var layoutManager: WrapContentLinearLayoutManager
  private var timeTextView: TabItemView? = null
  private var defaultPeriodTab: TabLayout.Tab? = null
  private var shareDialog: ShareManager? = null
  private var guidePopup: SharePopupWindow? = null
  private var guideShowPending = false
  private var lastShareClickTime = 0L
  /**
   * Returned by getTradeType unless a subclass overrides it, and sent as the share type.
   */
  private var tradeType: String = "CONTRACT"

  /**
   * The order matters: populateTabs creates the tabs, the custom-range view and the adapter that
   * bindListeners and applyTimePairToChart use. If the order were swapped, no click listener would
   * attach to the custom tab and the first emitted range would find no adapter.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewHolder = ActivityViews(binding.root)
    setupViews()
    populateTabs()
    bindListeners()
    observeTimeRecent()
    initPage()
  }

  /**
   * The views both pnl layouts hold, under their ids there: the two signed amounts and the two
   * rates are the views that both pages' bindings use as such.
   */
  private class ActivityViews(root: View) {
    /**
     * Every field below is resolved when the holder is built, and requireViewById throws if an id
     * is absent. A layout missing any of these views therefore fails in onCreate, not later on
     * first use.
     */
    val rootView: View = root
    val refreshLayout: SmartRefreshLayout = view(R.id.refresh_layout_04b7)
    val equityValue: NumericalTextView = view(R.id.tv_all_amount)
    val cumulativePnlValue: NumericalTextView = view(R.id.tv_today_amount)
    val todayPnlValue: NumericalTextView = view(R.id.tv_convert_amount)
    val sevenDayPnlValue: NumericalTextView = view(R.id.tv_toady_quote_change)
    val equityLabel: TextView = view(R.id.tv_total_account_equity)
    val todayPnlLabel: TextView = view(R.id.tv_today_pnl)
    val sevenDayPnlLabel: TextView = view(R.id.tv_7_today_pnl)
    val showMoreText: TextView = view(R.id.more_pnl_data_tv)
    val noticeStatusView: NoticeStatusView = view(R.id.notice_status)
    val cumulativeUnitText: TextView = view(R.id.tv_amount_unit)
    val todayUnitText: TextView = view(R.id.tv_today_amount_unit)
    val sevenDayUnitText: TextView = view(R.id.tv_7_day_amount_unit)
    val groupTabs: FontTabLayout = view(R.id.tab_pnl_group)
    val periodTabs: FontTabLayout = view(R.id.tab_period_select)
    val recyclerView: RecyclerView = view(R.id.recycler_view)
    val scrollView: CoordinatorScrollview = view(R.id.scroll_container)
    val headerSpacer: View = view(R.id.overview_container_fr)
    val scrollContent: View = view(R.id.second_linear_layout_072d)
    val bottomSpace: View = view(R.id.pnl_divider_view)

    private fun <T : View> view(id: Int): T {
      return ViewCompat.requireViewById(rootView, id)
    }
  }

  private fun setupViews() {
    setToolbarTitle(getPageTitle())
    // Only pull-to-refresh is used, so load-more is turned off.
    viewHolder.refreshLayout.setEnableLoadMore(false)
    viewHolder.equityValue.setNeedPositiveSign(true)
    viewHolder.cumulativePnlValue.setNeedPositiveSign(true)
    viewHolder.todayPnlValue.apply {
      setNeedPositiveSign(true)
      // The two rate views show a sign and a percent, while the two amount views above them only
      // show a sign.
      setShowAsPercent(true)
    }
    viewHolder.sevenDayPnlValue.apply {
      setNeedPositiveSign(true)
      setShowAsPercent(true)
    }
    viewHolder.equityLabel.setTextFromKey("ob_contract_analysis_total_account_equity")
    viewHolder.todayPnlLabel.setTextFromKey("ob_contract_analysis_today_pnl")
    viewHolder.sevenDayPnlLabel.setTextFromKey("ob_contract_analysis_7d_pnl")
    viewHolder.showMoreText.setTextFromKey("ob_contract_analysis_show_more_pnl")
    viewHolder.noticeStatusView.setTexts(msg = ResourceStrings.getString("ob_contract_analysis_utc_info"))
    viewHolder.cumulativeUnitText.text = "USDT"
    viewHolder.todayUnitText.text = "USDT"
    viewHolder.sevenDayUnitText.text = "USDT"
    viewHolder.groupTabs.forbiddenSelect = true
  }

  private fun populateTabs() {
    // The first key of each map gets the initially selected tab, because its indexOf is 0. Tab
    // order follows the map's iteration order.
    for ((key, _) in (viewModel as BasePnlAnalysisViewModel).groupTabItems) {
      val tab = viewHolder.groupTabs.newTab()
      tab.text = key
      viewHolder.groupTabs.addTab(tab, (viewModel as BasePnlAnalysisViewModel).groupTabItems.keys.indexOf(key) == 0)
    }
    for ((key, value) in (viewModel as BasePnlAnalysisViewModel).periodSelectTabMap) {
      val tab = viewHolder.periodTabs.newTab()
      tab.text = key
      // The map value is stored as the tab tag, and the period listener later reads it back as an
      // Int time type.
      tab.tag = value
      viewHolder.periodTabs.addTab(tab, (viewModel as BasePnlAnalysisViewModel).periodSelectTabMap.keys.indexOf(key) == 0)
      // The last period tab is the custom time range
      if (key == (viewModel as BasePnlAnalysisViewModel).periodSelectTabMap.keys.last()) {
        defaultPeriodTab = tab
        timeTextView = tab.customView as? TabItemView
      }
    }
    layoutManager = WrapContentLinearLayoutManager(activity).apply {
      orientation = LinearLayoutManager.VERTICAL
    }
    // The adapter shares the view model's chartItems list by reference, so applyTimePairToChart
    // changes items in place and then notifies by index.
    chartAdapter = PnlAnalysisAdapter((viewModel as BasePnlAnalysisViewModel).chartItems, this is AccountPnlAnalysisBaseActivity)
    viewHolder.recyclerView.layoutManager = layoutManager
    viewHolder.recyclerView.adapter = chartAdapter
  }

  private fun bindListeners() {
    registerFilterResultListener()

    toolbar.setNavigationOnClickListener { finish() }
    viewHolder.refreshLayout.setOnRefreshListener {
      onRefresh()
    }
    // Runs after layout, so the heights are real. The list fills the scroll area below the header:
    // a scroll view 1800 px tall with a 600 px header gives the list 1200 px.
    viewHolder.scrollView.post {
      val layoutParams = viewHolder.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.height = viewHolder.scrollView.height - viewHolder.headerSpacer.height
      viewHolder.recyclerView.layoutParams = layoutParams
    }

    viewHolder.scrollContent.post {
      updateScrollMaxHeight()
    }
    viewHolder.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The code relies on tab index i matching adapter position i, so the group tab follows the
        // topmost visible chart.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        viewHolder.groupTabs.selectTab(viewHolder.groupTabs.getTabAt(firstVisibleItemPosition))
      }
    })
    viewHolder.todayPnlLabel.setOnClickListener {
      showNoticeDialog(ResourceStrings.getString("ob_collect_group_note"), getTodayDetailDesc(), "TodayPnlTipsDialog")
    }
    viewHolder.sevenDayPnlLabel.setOnClickListener {
      showNoticeDialog(ResourceStrings.getString("ob_collect_group_note"), getSevenDayDesc(), "SevenDayPnlTipsDialog")
    }
    val size = viewHolder.groupTabs.tabCount
    for (i in 0 until size) {
      val fontTab = viewHolder.groupTabs.getTabAt(i)
      fontTab?.customView?.setOnClickListener {
        // Scrolls the outer container fully so the header is gone before the inner list jumps. The
        // jump and tab selection only happen while the list is idle, so a tap during a fling
        // leaves it alone.
        viewHolder.scrollView.scrollY = viewHolder.scrollView.maxScrollY
        if (viewHolder.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
          layoutManager.scrollToPositionWithOffset(i, 0)
          viewHolder.groupTabs.selectTab(viewHolder.groupTabs.getTabAt(i))
        }
      }
    }
    viewHolder.periodTabs.addOnTabSelectedListener(object : TabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        val type = tab.tag as Int
        // The custom range tab is handled by the filter dialog
        if (type == 3) {
          return
        }
        timeTextView?.setText(ResourceStrings.getString("ob_order_define_time"))
        // Turns the tab's time type into a start and end pair and resets the custom tab label to
        // its default text.
        val timePair = (viewModel as BasePnlAnalysisViewModel).createTimePair(recentTime = type)
        val old = (viewModel as BasePnlAnalysisViewModel).timeRecentFlow.value
        // Calls applyTimePairToChart directly when the new pair equals the current one, so the
        // chart still refreshes if assigning an equal value gives no new emission.
        if (old.first == timePair.first && old.second == timePair.second) {
          applyTimePairToChart(timePair)
        }
        (viewModel as BasePnlAnalysisViewModel).timeRecentFlow.value = timePair
      }
    })
    timeTextView?.setOnClickListener(object : ClickDebounceListener() {
      override fun onDebouncedClick(v: View?) {
        val timePair = (viewModel as BasePnlAnalysisViewModel).timeRecentFlow.value
        // Opens the filter dialog seeded with the current range and type 3.
        // commitAllowingStateLoss lets the add go through even after the state is saved; the pick
        // comes back through registerFilterResultListener.
        val timeEntity = TimeEntity(timePair.first, timePair.second).apply {
          type = 3
        }
        createFilterDialog(timeEntity).let {
          supportFragmentManager.beginTransaction().apply {
            add(it, "FilterTimeBottomDialog")
            commitAllowingStateLoss()
          }
        }
      }
    })
  }

  /**
   * Collects for as long as lifecycleScope lives, so every new range reaches the chart item.
   */
  private fun observeTimeRecent() {
    (viewModel as BasePnlAnalysisViewModel).timeRecentFlow
      .onEach { applyTimePairToChart(it) }
      .launchIn(lifecycleScope)
  }

  /**
   * Takes a range confirmed in the filter dialog, widens it to whole days, publishes it and labels
   * the custom tab with the dates.
   */
  private fun applySelectedPeriod(selectedPeriod: TimeEntity) {
    if (defaultPeriodTab != null) {
      // Reselects the last period tab so the strip shows the custom range; the period listener
      // returns without changes for type 3.
      viewHolder.periodTabs.selectTab(defaultPeriodTab!!, true)
    }
    selectedPeriod.type = 3
    // The start is moved to the beginning of its day and the end to the end of its day in the
    // Asia/Shanghai zone, so picking one date still covers that full day.
    val startOfDay = DateUtils.getStartOfDayMillis(selectedPeriod.startTime, "Asia/Shanghai")
    val timePair = (viewModel as BasePnlAnalysisViewModel).createTimePair(
      DateUtils.getEndOfDayMillis(selectedPeriod.endTime, "Asia/Shanghai"), startOfDay
    )
    val old = (viewModel as BasePnlAnalysisViewModel).timeRecentFlow.value
    if (old.first == timePair.first && old.second == timePair.second) {
      applyTimePairToChart(timePair)
    }
    (viewModel as BasePnlAnalysisViewModel).timeRecentFlow.value = timePair
    val dateRangeStr = TextUtil.concat(
      DateUtils.formatDotDateInZone(selectedPeriod.startTime, "Asia/Shanghai"), "-",
      DateUtils.formatDotDateInZone(selectedPeriod.endTime, "Asia/Shanghai")
    )
    timeTextView?.setText(dateRangeStr)
  }

  /**
   * Only the first item with viewType 1 is updated; the loop breaks after it. needRefresh is set
   * so the adapter knows to reload that chart, and notifyItemChanged uses the item's index in the
   * same list. If no item has viewType 1, nothing happens.
   */
  private fun applyTimePairToChart(timePair: Pair<Long, Long>) {
    for (chartItemData in (viewModel as BasePnlAnalysisViewModel).chartItems) {
      if (chartItemData.viewType != 1) continue
      chartItemData.dailySelectStartTime = timePair.first
      chartItemData.dailySelectEndTime = timePair.second
      chartItemData.needRefresh = true
      chartItemData.dailyTimeType = (viewModel as BasePnlAnalysisViewModel).recentTimeType
      val adapter = viewHolder.recyclerView.adapter
      adapter?.notifyItemChanged((viewModel as BasePnlAnalysisViewModel).chartItems.indexOf(chartItemData))
      break
    }
  }

  fun getCounterText(): TabItemView? = timeTextView

  /**
   * Limits outer scrolling to the content's height plus its margins, the bottom divider and the
   * subclass offset. For example, 600 px of content, 8 px margins on each side, a 40 px divider
   * and an offset of 0 give 656.
   */
  fun updateScrollMaxHeight() {
    viewHolder.scrollView.maxScrollY = viewHolder.scrollContent.run {
      (layoutParams as ViewGroup.MarginLayoutParams).let { margin ->
        height + margin.topMargin + margin.bottomMargin + viewHolder.bottomSpace.height + getScrollOffset()
      }
    }
  }

  /**
   * Added to the outer scroll limit; subclasses return extra pixels when their layout needs more
   * room.
   */
  open fun getScrollOffset(): Int = 0

  protected open fun getSpotShareTab(): String? = null

  open fun getTradeType(): String = tradeType

  /**
   * Triple of amount, rate and a (start, end) pair. A null result makes the share fall back to the
   * view model's type 2 item.
   */
  protected open fun getCumulativePnl(): Triple<BigDecimal?, BigDecimal?, Pair<Long, Long>>? = null

  abstract fun getSourceTag(): String?

  fun setPnlTextView(number: BigDecimal, textView: TextView) {
    // compareTo ignores scale, so 0.00 counts as zero and shows green; only negative values show
    // red.
    if (number.compareTo(BigDecimal.ZERO) >= 0) textView.setTextColor(context.resolveColor(R.attr.colorGreen))
    else textView.setTextColor(context.resolveColor(R.attr.colorRed))
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_cumulative_pnl_share, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_share_future_pnl) {
      shareMyPnl()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  private fun shareMyPnl() {
    // Ignore repeated share taps within 1.5 s
    val currentTime = SystemClock.uptimeMillis()
    // Uses uptime, so changes to the wall clock do not affect it. With a last tap at 10000 and a
    // new one at 11200, the gap of 1200 is under 1500 and the tap is ignored.
    if (currentTime - lastShareClickTime < 1500L) return
    lastShareClickTime = currentTime
    // The share manager is created on the first accepted tap and reused after that.
    if (shareDialog == null) shareDialog = ShareManager(activity as BaseActivity<*>)
    val cumulativePnlData = getCumulativePnl()
    val cumulativePnlTitle = ResourceStrings.getString("ob_contract_analysis_cumulative_pnl")
    val cumulativeInfo = if (cumulativePnlData != null) {
      buildShareInfo(
        false, cumulativePnlData.first, cumulativePnlData.second, cumulativePnlData.third.first, cumulativePnlData.third.second
      )
    } else {
      // Float values from the view model are converted through buildFuturesShareInfo. Today's card
      // always uses the type 1 item, and the cumulative card uses the type 2 item.
      val item = (viewModel as BasePnlAnalysisViewModel).getPnlDataByType(2)
      buildFuturesShareInfo(false, item?.cumulativePnlValue, item?.cumulativePnlRateValue, item?.startTimestamp, item?.endTimestamp)
    }
    val cumulativePnlInfo = PnlInfo(cumulativePnlTitle, R.drawable.svg_share_contract_png_bg, pnlData = cumulativeInfo)
    val todayPnlTitle = ResourceStrings.getString("ob_contract_analysis_today_pnl")
    val todayIsSubAccount = this is FuturesPnLAnalysisActivity
    val todayItem = (viewModel as BasePnlAnalysisViewModel).getPnlDataByType(1)
    val todayInfo = buildFuturesShareInfo(true, todayItem?.todayPnlValue, todayItem?.todayPnlRate, todayItem?.startTimestamp, todayItem?.endTimestamp)
    val todayPnlInfo = PnlInfo(todayPnlTitle, R.drawable.svg_share_today_contract_pnl, todayIsSubAccount, todayInfo)
    var sharePageName: String? = ResourceStrings.getString("ob_pnl_share_my_futures")
    var currentPage = "AssetsAnalysisFutures"
    var portfolioInfo: PortfolioInfo? = null
    // Only account pages add a portfolio card, their own title and a page name, which falls back
    // to the spot tab name when none is given.
    if (this is AccountPnlAnalysisBaseActivity) {
      portfolioInfo = buildPortfolioInfo()
      sharePageName = getShareTitle()
      currentPage = getSpotShareTab() ?: "AssetsAnalysisSpot"
    }
    shareDialog?.shareAssetsPnl(
      AssetsPnlInfo(cumulativePnlInfo, todayPnlInfo, buildTrendInfo(), portfolioInfo, sharePageName).apply {
        shareType = getTradeType()
        pageName = currentPage
      })
    // Stores false under the same key the guide popup is created with.
    PreferenceStore.putBoolean(context, getGuidePopStateKey(), false)
  }

  private fun buildFuturesShareInfo(
    isTodayShare: Boolean, pnlValue: Float?, rate: Float?, start: Long?, end: Long?
  ): FuturesPnlShareInfo {
    return buildShareInfo(
      isTodayShare, pnlValue?.let { DecimalUtils.toBigDecimal(it.toString()) }, rate?.let { DecimalUtils.toBigDecimal(it.toString()) }, start, end
    )
  }

  private fun buildShareInfo(
    isTodayShare: Boolean, pnlValue: BigDecimal?, rate: BigDecimal?, start: Long?, end: Long?
  ): FuturesPnlShareInfo {
    val currentDate = DateUtils.formatDashDateInZone(System.currentTimeMillis(), "Asia/Shanghai")
    var isPositive = true
    var pnlStr = "--"
    val rateStr = rate?.let { it.formatPercentValue(2, isAddPlus = true) } ?: "--"
    val rateValue = rate?.let { it.toPlainString() } ?: "0"
    if (pnlValue != null) {
      // The amount is cut to two decimals, not rounded: 5.678 gives "+5.67" and -1.239 gives
      // "-1.23". Zero counts as positive and shows "+0.00". With no amount, the text stays "--"
      // and the card is treated as positive.
      val value = pnlValue.setScale(2, RoundingMode.DOWN)
      isPositive = value.compareTo(BigDecimal.ZERO) >= 0
      pnlStr = TextUtil.wrapLtr(if (isPositive) "+" + value.toPlainString() else value.toPlainString())
    }
    // Today's share, or any missing or -1 timestamp, shows only the current date; otherwise the
    // card shows "start - end".
    val endDate = if (isTodayShare || start == null || start == -1L || end == null || end == -1L) {
      currentDate
    } else {
      TextUtil.concat(
        DateUtils.formatSlashDateInZone(start, "Asia/Shanghai"), " - ", DateUtils.formatSlashDateInZone(end, "Asia/Shanghai")
      )
    }
    return FuturesPnlShareInfo(
      rateStr, rateValue, pnlStr, "USDT", TextUtil.joinWithSpace(endDate, "(UTC+8)"), isPositive,
      this is SpotPnlAnalysisV2Activity, getSourceTag()
    )
  }

  private fun buildPortfolioInfo(): PortfolioInfo {
    val currentDate = TextUtil.joinWithSpace(
      DateUtils.formatDashDateInZone(System.currentTimeMillis(), "Asia/Shanghai"), "(UTC+8)"
    )
    val assetData = (viewModel as BasePnlAnalysisViewModel).getPnlDataByType(4)
    // hasData is true only when the type 4 item exists and has pie entries. With no item at all,
    // an empty PnlAnalysisItemData(4) is passed instead.
    val hasData = assetData?.pieEntries?.isNotEmpty() == true
    return PortfolioInfo(
      ResourceStrings.getString("ob_asset_overview_portfolio"), R.drawable.svg_share_portfolio_png_bg, hasData, currentDate,
      (viewModel as BasePnlAnalysisViewModel).getPnlDataByType(4) ?: PnlAnalysisItemData(4)
    )
  }

  private fun buildTrendInfo(): TrendInfo {
    var dateRange = DateUtils.formatSlashDate(System.currentTimeMillis())
    var hasData = false
    val trendData = (viewModel as BasePnlAnalysisViewModel).getPnlDataByType(3)
    if (trendData != null) {
      if (trendData.startTimestamp != -1L && trendData.endTimestamp != -1L) {
        dateRange = TextUtil.concat(
          DateUtils.formatSlashDateInZone(trendData.startTimestamp, "Asia/Shanghai"), " - ",
          DateUtils.formatSlashDateInZone(trendData.endTimestamp, "Asia/Shanghai")
        )
      }
      // Needs a span of more than one day, 86,400,000 ms. A span of exactly one day gives false,
      // and a missing item leaves it false with the plain current date.
      hasData = trendData.endTimestamp - trendData.startTimestamp > 24 * 60 * 60 * 1000L
    }
    return TrendInfo(
      ResourceStrings.getString("ob_contract_analysis_asset_value"), R.drawable.svg_share_tread_png_bg, hasData,
      TextUtil.joinWithSpace(dateRange, "(UTC+8)"), (viewModel as BasePnlAnalysisViewModel).getPnlDataByType(
        3
      ) ?: PnlAnalysisItemData(3)
    )
  }

  protected open fun getShareTitle(): String? = null

  private fun getGuidePopStateKey(): String {
    // Spot is checked before overview. Every other subclass shares the last key.
    return if (this is SpotPnlAnalysisV2Activity) "sf_spot_pnl_ana_guide_pop_state"
    else if (this is OverviewPnlAnalysisActivity) "sf_overview_pnl_ana_guide_pop_state"
    else "sf_pnl_ana_guide_pop_state"
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Posted so it runs after the current layout pass, when the menu's share view can be found.
    toolbar.post { showGuidePopupIfNeeded(hasFocus) }
  }

  private fun showGuidePopupIfNeeded(hasFocus: Boolean) {
    // The popup is built once per activity. It anchors to the share menu item and falls back to
    // the root view if that item has not been inflated yet.
    if (guidePopup == null) {
      guideShowPending = shouldShowGuide()
      if (guideShowPending) {
        val anchorView = findViewById<View>(R.id.action_share_future_pnl) ?: binding.root
        guidePopup = SharePopupWindow(anchorView, this, this is SpotPnlAnalysisV2Activity, getGuidePopStateKey())
      }
    }
    if (guideShowPending && hasFocus) {
      // Shows only while the window has focus and the activity is not finishing, then clears the
      // pending flag so the popup is not shown again by a later focus change.
      if (guidePopup?.isShowing == false && !isFinishing) {
        guidePopup?.show()
        guideShowPending = false
      }
    }
  }

  fun showNoticeDialog(title: String, content: String, tag: String) {
    SimpleCenterDialog.showBundle(
      supportFragmentManager,
      MessageDialogBuilder().setTitle(title).setMessage(content).setPositive(ResourceStrings.getString("ob_i_ready_know")).setActionMode(0).build()
    )
  }

  private fun registerFilterResultListener() {
    // Uses the same string as the filter dialog's fragment tag and is tied to this activity's
    // lifecycle. A result is applied only when the confirm flag is true and a TimeEntity is
    // present; otherwise it is dropped.
    supportFragmentManager.setFragmentResultListener("FilterTimeBottomDialog", this) { _, result ->
      if (!result.getBoolean("key_result_confirm", false)) {
        return@setFragmentResultListener
      }
      val timeEntity = result.getSerializable("key_result_time_entity") as? TimeEntity
        ?: return@setFragmentResultListener
      applySelectedPeriod(timeEntity)
    }
  }
}
