/*
 * Binds one PnL analysis card, using a spot or a contract layout chosen once by isSpot. The init
 * block builds two tab rows: the upper one toggles between topLayout and group, and the lower one
 * toggles between a daily calendar and a three-column monthly grid. bind sends each
 * PnlAnalysisItemData down the spot or contract path. That path fills the summary texts, replaces
 * the monthly adapter, gives the calendar its date range and daily list, and loads the bar chart
 * set up once in configureChart. Selected tab indexes are kept in the holder and re-applied on
 * every bind, while calendar month changes and text clicks go to callback.
 */
package com.ixlatix.app.assets.pnlanalyze

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.assets.pnlanalyze.PnlAnalysisAdapter.Callback
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.google.android.material.tabs.TabLayout
import com.ixlatix.app.assets.pnlanalyze.calendarview.CalendarDateUtils
import com.ixlatix.app.assets.pnlanalyze.calendarview.CalendarDay
import com.ixlatix.app.assets.pnlanalyze.calendarview.PnlCalendarView
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisItemData
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemPnlAnalysisContractDailyBinding
import com.ixlatix.utilslib.DecimalUtils
import app.font.FontManager
import app.ui.helpers.formatDecimal
import app.ui.helpers.formatPercentValue
import app.ui.helpers.formatValueWithScale
import app.ui.helpers.setTextFromKeyWithArg
import app.ui.helpers.signColor
import app.chart.marker.SingleMarkerView
import app.util.UiUtils
import views.hide
import views.show

class DailyPnlHolder(
    private val binding: ItemPnlAnalysisContractDailyBinding,
    private val isSpot: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Chosen upper and lower tab indexes, kept across binds so a rebound card reopens on the same
     * tabs. Both start at 0.
     */
    private var topTabIndex = 0
    private var bottomTabIndex = 0

    // 文字的颜色（从主题获取）
    private val textColor: Int = UiUtils.getThemeAttrData(itemView.context, R.attr.ob_text_default_color)
    // 坐标轴线的颜色（从主题获取）
    private val axisLineColor: Int = UiUtils.getThemeAttrData(itemView.context, R.attr.ob_divider_color)
    // 网格线的颜色（从主题获取）
    private val gridColor: Int = UiUtils.getThemeAttrData(itemView.context, R.attr.ob_divider_color)
    // 0 刻度线的颜色（从主题获取）
    private val zeroLineColor: Int = UiUtils.getThemeAttrData(itemView.context, R.attr.ob_divider_color)
    /**
     * Set by the owner after construction. While it is null, month changes and clicks are dropped.
     */
    var callback: Callback? = null

    init {

        binding.weekText.text = ResourceStrings.getString("ob_common_profit")
        binding.monthText.text = ResourceStrings.getString("ob_common_loss")

        binding.calendarView.bindHeaderViews(binding.titleText, binding.rightIcon, binding.leftIcon)
        // Each calendar month change is forwarded unchanged to onRequestData, with the month's
        // start time and the request flag.
        binding.calendarView.onMonthChange = object : PnlCalendarView.OnMonthChangeListener {
            override fun onMonthChanged(startTime: Long, request: Boolean) {
                callback?.onRequestData(startTime, request)
            }
        }

        binding.recyclerView.setTag(R.id.tag_view, "noScroll")
        // Each tab carries its index as an Int tag, and the listeners read it back with an Int
        // cast, so any added tab needs such a tag.
        binding.secondTabLayout.apply {
            val tabIndex = 0
            addTab(newTab().apply {
                this.tag = tabIndex
                text = ResourceStrings.getString("ob_contract_analysis_calendar_chart")
                setIcon(R.drawable.ic_calendar_view)
            })
            val tabIndex1 = 1
            addTab(newTab().apply {
                this.tag = tabIndex1
                text = ResourceStrings.getString("ob_contract_analysis_bar_chart")
                setIcon(R.drawable.ic_bar_chart)
            })

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.isSelected = true
                    topTabIndex = tab?.tag as Int
                    showTopTabContent(topTabIndex)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.isSelected = false
                }

                // Reselection does nothing. Because bind selects tabs that may already be
                // selected, it also calls showTopTabContent itself.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }

        // Posted so it runs after layout, when measured widths are known. If the tab row plus
        // underlineText is wider than the item width minus pnl_tab_space, the divider is shown and
        // layout is requested again. For example, an item 1000 px wide with a 32 px space allows
        // 968, and tabs of 600 plus text of 400 make 1000, which exceeds it.
        binding.secondTabLayout.post {
            val space = itemView.resources.getDimension(R.dimen.pnl_tab_space).toInt()
            val maxWidth = itemView.measuredWidth - space

            val totalWidth = binding.secondTabLayout.measuredWidth + binding.underlineText.measuredWidth
            if (totalWidth > maxWidth) {
                // 超出可用空间
                binding.divider.visibility = View.VISIBLE
                itemView.requestLayout()
            }
        }

        // Lower row: tag 0 is daily PnL and tag 1 is monthly PnL, matching the cases handled in
        // showBottomTabContent.
        binding.tabLayout.apply {
            val tabIndex = 0
            addTab(newTab().apply {
                text = ResourceStrings.getString("ob_contract_analysis_daily_pnl")
                tag = tabIndex
            })
            addTab(newTab().apply {
                text = ResourceStrings.getString("ob_contract_analysis_monthly_pnl")
                tag = 1
            })
            // Both tab views get a start margin of -10 px, and any failure here is only printed so
            // the rest of init still runs.
            try {
                val tab1 = getTabAt(0)
                val lp1 = tab1?.view?.layoutParams as? ViewGroup.MarginLayoutParams
                lp1?.marginStart = -10
                tab1?.view?.layoutParams = lp1

                val tab2 = getTabAt(1)
                val lp2 = tab2?.view?.layoutParams as? ViewGroup.MarginLayoutParams
                lp2?.marginStart = -10
                tab2?.view?.layoutParams = lp2
            } catch (e: Exception) {
                e.printStackTrace()
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    bottomTabIndex = tab?.tag as Int
                    showBottomTabContent(bottomTabIndex)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }

        // Three columns, with vertical scrolling switched off so the grid never scrolls on its
        // own.
        binding.recyclerView.layoutManager = object : GridLayoutManager(itemView.context, 3) {

            override fun canScrollVertically(): Boolean {
                return false
            }
        }


        // Tapping the title text only reports onDailyPnlMoreClick.
        binding.underlineText.setOnClickListener { view ->

            callback?.onDailyPnlMoreClick()
        }


        // isSpot is fixed for the holder, so only one of these two layouts is ever visible in it.
        if (isSpot) {
            binding.dateLayout.show()
            binding.contentLayout.hide()
        } else {
            binding.contentLayout.show()
            binding.dateLayout.hide()
        }

        // Chart styling is applied once here, and each bind only swaps data, colours and marker.
        configureChart()
    }

    /**
     * Tag 0 shows topLayout and re-applies the remembered lower tab, so the calendar or grid is
     * refreshed on return. Tag 1 shows group instead. Any other value, including null, changes
     * nothing.
     */
    private fun showTopTabContent(tag: Int?) {
        when (tag) {
            0 -> {
                binding.group.hide()
                binding.topLayout.show()
                showBottomTabContent(bottomTabIndex)
            }

            1 -> {
                binding.group.show()
                binding.topLayout.hide()
            }
        }
    }

    /**
     * For tag 0, the calendar is refreshed before it is shown, its pager is then asked to lay out
     * again, and emptyGroup appears with it. For tag 1, the grid replaces the calendar, emptyGroup
     * is hidden, and the current adapter is refreshed. Other values change nothing.
     */
    private fun showBottomTabContent(tag: Int?) {
        when (tag) {
            0 -> {
                binding.recyclerView.hide()
                binding.calendarView.notifyDataChanged()
                binding.calendarView.show()
                binding.calendarView.requestPagerLayout()
                binding.emptyGroup.show()
            }

            1 -> {
                binding.recyclerView.show()
                binding.calendarView.hide()
                binding.emptyGroup.hide()
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The path is picked by isSpot rather than by anything in the data, so one holder always binds
     * the same way.
     */
    fun bind(analysisItemData: PnlAnalysisItemData) {
        if (isSpot) {
            bindSpotData(analysisItemData)
        } else {
            bindContractData(analysisItemData)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindContractData(analysisItemData: PnlAnalysisItemData) {
        binding.tradeCountText.setTextFromKeyWithArg("ob_contract_analysis_pnl_usdt_label", "USDT")
        binding.underlineTotalText.setTextFromKeyWithArg("ob_contract_analysis_trade_amount_label", "USDT")

        // Rate and amount are filled only when recentPnlRate is non-empty. Otherwise both show
        // "--" in the sub-text colour, even if recentPnl has a value.
        val pct = analysisItemData.recentPnlRate
        if (!pct.isNullOrEmpty()) {
            val bigDecimal = DecimalUtils.toBigDecimal(analysisItemData.recentPnlRate)
            binding.averageText.text = "(${bigDecimal.formatPercentValue(isAddPlus = true, trailingZero = true)})"
            binding.averageText.setTextColor(bigDecimal.signColor(binding.root.context, isPercent = true))

            val factor = DecimalUtils.toBigDecimal(analysisItemData.recentPnl)
            // "+" is added only for a strictly positive recentPnl: 12.5 gives "+", then the value
            // at scale 2 and " USDT". Zero or a negative value gets no added sign.
            val sign = if (DecimalUtils.compare(analysisItemData.recentPnl, DecimalUtils.zeroValue)  > 0) "+" else ""

            binding.winRateText.text = TextUtil.concat(sign, factor.formatValueWithScale(2, false), " ", "USDT")
            binding.winRateText.setTextColor(factor.signColor(binding.root.context))
        } else {
            binding.averageText.text = "--"
            binding.averageText.setTextColor(UiUtils.getThemeAttrData(binding.root.context, R.attr.ob_text_default_sub_color))
            binding.winRateText.text = "--"
            binding.winRateText.setTextColor(UiUtils.getThemeAttrData(binding.root.context, R.attr.ob_text_default_sub_color))
        }

        val max = analysisItemData.totalVolume
        // The total volume is coloured by its sign like the PnL, and an empty value shows "--".
        if (!max.isNullOrEmpty()) {
            val maxD = DecimalUtils.toBigDecimal(analysisItemData.totalVolume)
            binding.maxText.text = maxD.formatDecimal(scale = 2)
            binding.maxText.setTextColor(maxD.signColor(binding.root.context))
        } else {
            binding.maxText.text ="--"
            binding.maxText.setTextColor(UiUtils.getThemeAttrData(binding.root.context, R.attr.ob_text_default_sub_color))
        }



        // The listener is replaced on every bind and reports taps on underlineTotalText.
        binding.underlineTotalText.setOnClickListener {

            callback?.onDailyPnlClick()
        }

        // Selecting an already selected tab reaches only the empty reselect handler, so
        // showTopTabContent is called directly to match visibility to the remembered indexes.
        binding.secondTabLayout.getTabAt(topTabIndex)?.select()
        binding.tabLayout.getTabAt(bottomTabIndex)?.select()
        showTopTabContent(topTabIndex)
        // A new adapter is built on every bind, and a null month list becomes an empty one.
        binding.recyclerView.adapter = MonthlyPnlAdapter(
            analysisItemData.analysisMonthList ?: arrayListOf()
        )

        binding.underlineText.text = analysisItemData.title
        binding.underlineText.typeface = FontManager.getInstance(binding.underlineText.context).getTypeface(2)

        // Each time field is turned into a Calendar and then a CalendarDay, passed in the order
        // min, max, selected start, selected end.
        binding.calendarView.setDateRange(
            CalendarDay.from(CalendarDateUtils.toCalendar(analysisItemData.dailyMinTime)),
            CalendarDay.from(CalendarDateUtils.toCalendar(analysisItemData.dailyMaxTime)),
            CalendarDay.from(CalendarDateUtils.toCalendar(analysisItemData.dailySelectStartTime)),
            CalendarDay.from(CalendarDateUtils.toCalendar(analysisItemData.dailySelectEndTime))
        )

        binding.calendarView.setDailyData(analysisItemData.analysisDailyList, analysisItemData.isSelectDailyMinDate)

        val chart = binding.touchBarChart

        // Any highlight left from the previous item is cleared first, so its marker is not shown
        // over the new data.
        chart.highlightValue(null, true)

        // A negative startTimestamp means there is no chart range, so both labels are blanked.
        // Otherwise the dates are shown in Asia/Shanghai time, matching the marker's useUtc8.
        if (analysisItemData.startTimestamp < 0) {
            binding.valueText.text = ""
            binding.labelText.text = ""
        } else {
            binding.valueText.text = DateUtils.formatDashDateInZone(analysisItemData.startTimestamp, "Asia/Shanghai")
            binding.labelText.text = DateUtils.formatDashDateInZone(analysisItemData.endTimestamp, "Asia/Shanghai")
        }

        // A new marker is built on each bind, carrying the item's currency scale and currency as
        // view tags under tag_view_1 and tag_view_2.
        val marker = SingleMarkerView(itemView.context).apply {
            setUseUtc8(true)
            this.chartView = chart
            setTag(R.id.tag_view_1, analysisItemData.currencyScale)
            setTag(R.id.tag_view_2, analysisItemData.currency)
        }
        chart.marker = marker



        // When the chart already holds a data set, its first BarDataSet takes the new entries and
        // colours. Both the data and the chart are then notified, so min and max are recomputed
        // while the chart keeps its styling. Otherwise a fresh BarDataSet and BarData are built
        // with per-bar values hidden.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val barDataSet = chart.data?.getDataSetByIndex(0)
            (barDataSet as? BarDataSet)?.also { set ->
                val list = analysisItemData.dailyPnlData
                set.entries = list
                set.colors = analysisItemData.dailyPnlColors
            }

            chart.data?.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val set = BarDataSet(analysisItemData.dailyPnlData, "DailyPnlDataSet")
            set.colors = analysisItemData.dailyPnlColors
            set.setValueTextColors(analysisItemData.dailyPnlColors)

            val data = BarData(set)
            data.setDrawValues(false)
            chart.data = data
        }

        // Redraws in both branches.
        chart.invalidate()
    }

    @SuppressLint("SetTextI18n")
    private fun bindSpotData(analysisItemData: PnlAnalysisItemData) {

        // dailyTimeType picks the heading: 0 gives 30 days, 1 gives 7 days and 5 gives 90 days.
        // Any other value shows the selected start and end dates joined by "-" and followed by "
        // PNL:", wrapped for right-to-left text when needed.
        binding.totalText.text = when(analysisItemData.dailyTimeType) {
            0 -> ResourceStrings.getString("ob_contract_analysis_recent_30_days_pnl")
            1 -> ResourceStrings.getString("ob_contract_analysis_recent_7_days_pnl")
            5 -> ResourceStrings.getString("ob_contract_analysis_recent_90_days_pnl")
            else -> TextUtil.wrapRtlIfNeeded(DateUtils.formatDotDateInZone(analysisItemData.dailySelectStartTime, "Asia/Shanghai") + "-" + DateUtils.formatDotDateInZone(analysisItemData.dailySelectEndTime, "Asia/Shanghai") + " PNL" + ":")
        }

        // With assetHidden, both amount and rate are masked and the rate gets the plain text
        // colour. The same flag is also passed below to the grid adapter, the calendar and the
        // marker.
        if (analysisItemData.assetHidden) {
            binding.profitText.text = "*****"
            binding.yearText.text = "*****"
            binding.yearText.setTextColor(UiUtils.getThemeAttrData(binding.root.context, R.attr.ob_text_default_2_color))
        } else {

            val profit = analysisItemData.recentPnl
            // Unlike the contract path, amount and rate are checked separately, so either can show
            // "--" alone, and the amount is neither signed nor coloured.
            if (!profit.isNullOrEmpty()) {
                binding.profitText.text = DecimalUtils.toBigDecimal(analysisItemData.recentPnl)
                    .formatValueWithScale(2, false) + " USDT"

            } else {
                binding.profitText.text = "--"
            }


            val pct = analysisItemData.recentPnlRate
            if (!pct.isNullOrEmpty()) {
                val bigDecimal = DecimalUtils.toBigDecimal(analysisItemData.recentPnlRate)
                binding.yearText.text = "(${bigDecimal.formatPercentValue(isAddPlus = true, trailingZero = true)})"
                binding.yearText.setTextColor(bigDecimal.signColor(binding.yearText.context, isPercent = true))
            } else {
                binding.yearText.text = "--"
                binding.yearText.setTextColor(UiUtils.getThemeAttrData(binding.root.context, R.attr.ob_text_default_sub_color))
            }
        }


        // Same order as the contract path: restore the tab selections, force the top content, then
        // replace the adapter.
        binding.secondTabLayout.getTabAt(topTabIndex)?.select()
        binding.tabLayout.getTabAt(bottomTabIndex)?.select()
        showTopTabContent(topTabIndex)
        binding.recyclerView.adapter = MonthlyPnlAdapter(
            analysisItemData.analysisMonthList ?: arrayListOf(), analysisItemData.assetHidden
        )

        binding.underlineText.text = analysisItemData.title
        binding.underlineText.typeface = FontManager.getInstance(binding.underlineText.context).getTypeface(2)

        binding.calendarView.assetHidden = analysisItemData.assetHidden
        binding.calendarView.setDateRange(
            CalendarDay.from(CalendarDateUtils.toCalendar(analysisItemData.dailyMinTime)),
            CalendarDay.from(CalendarDateUtils.toCalendar(analysisItemData.dailyMaxTime)),
            CalendarDay.from(CalendarDateUtils.toCalendar(analysisItemData.dailySelectStartTime)),
            CalendarDay.from(CalendarDateUtils.toCalendar(analysisItemData.dailySelectEndTime))
        )

        binding.calendarView.setDailyData(analysisItemData.analysisDailyList, analysisItemData.isSelectDailyMinDate)

        val chart = binding.touchBarChart

        chart.highlightValue(null, true)

        // Same blank-or-date rule as the contract path, in the same time zone.
        if (analysisItemData.startTimestamp < 0) {
            binding.valueText.text = ""
            binding.labelText.text = ""
        } else {
            binding.valueText.text = DateUtils.formatDashDateInZone(analysisItemData.startTimestamp, "Asia/Shanghai")
            binding.labelText.text = DateUtils.formatDashDateInZone(analysisItemData.endTimestamp, "Asia/Shanghai")
        }

        val marker = SingleMarkerView(itemView.context).apply {
            setUseUtc8(true)
            setAssetHidden(analysisItemData.assetHidden)
            this.chartView = chart
            setTag(R.id.tag_view_1, analysisItemData.currencyScale)
            setTag(R.id.tag_view_2, analysisItemData.currency)
        }
        chart.marker = marker



        // Reuses the first data set when one exists, exactly as bindContractData does.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val barDataSet = chart.data?.getDataSetByIndex(0)
            (barDataSet as? BarDataSet)?.also { set ->
                val list = analysisItemData.dailyPnlData
                set.entries = list
                set.colors = analysisItemData.dailyPnlColors
            }

            chart.data?.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val set = BarDataSet(analysisItemData.dailyPnlData, "DailyPnlDataSet")
            set.colors = analysisItemData.dailyPnlColors
            set.setValueTextColors(analysisItemData.dailyPnlColors)

            val data = BarData(set)
            data.setDrawValues(false)
            chart.data = data
        }

        chart.invalidate()
    }

    /**
     * Styles the chart once: dragging along x only, no scaling, and no description, legend or
     * right axis. The x axis draws no labels or grid lines.
     */
    private fun configureChart() {
        val chart = binding.touchBarChart
        chart.setBackgroundColor(Color.TRANSPARENT)
        chart.setDrawValueAboveBar(false)
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.setScaleEnabled(false)
        chart.setNoDataText("")

        // 设置可以左右拖动，上下不拖动
        chart.isDragXEnabled = true
        chart.isDragYEnabled = false

        // Offsets in dp: no minimum offset, with 10 extra below and 5 extra above.
        chart.setMinOffset(0f)
        chart.setExtraBottomOffset(10f)
        chart.setExtraTopOffset(5f)

        val xl = chart.xAxis
        xl.position = XAxis.XAxisPosition.BOTTOM
        xl.setDrawLabels(false)
        xl.setDrawGridLines(false)
        xl.textColor = textColor
        xl.axisLineColor = axisLineColor
        xl.axisLineWidth = 1f
        xl.gridColor = gridColor
        xl.gridLineWidth = 1f

        val leftAxis: YAxis = chart.axisLeft
        val rightAxis: YAxis = chart.axisRight
        rightAxis.isEnabled = false

        leftAxis.textColor = textColor
        leftAxis.axisLineColor = Color.TRANSPARENT
        leftAxis.gridColor = gridColor
        leftAxis.axisLineWidth = 1f
        leftAxis.gridLineWidth = 1f
        // 设置虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // Adds 25 percent of the value range as space above the highest bar and below the lowest
        // bar.
        leftAxis.spaceTop = 25f
        leftAxis.spaceBottom = 25f

        // Draws a line at zero in the divider colour, separating bars above zero from bars below
        // it.
        leftAxis.setDrawZeroLine(true)

        leftAxis.zeroLineColor = zeroLineColor
        leftAxis.zeroLineWidth = 1f
        // Asks for five labels on the left axis.
        leftAxis.labelCount = 5


        val legend = chart.legend
        legend.isEnabled = false
    }

    companion object

}
