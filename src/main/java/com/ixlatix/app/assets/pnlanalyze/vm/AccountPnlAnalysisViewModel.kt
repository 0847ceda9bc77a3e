/*
 * Backs an account profit-and-loss analysis screen. It loads overview, summary, chart, monthly,
 * daily-calendar and today figures in coroutine jobs, merges them into a PnlAnalysisDTO and the
 * chart item objects, and signals the view through three EventLiveData streams. Group results go
 * through handleGroupData, which keeps the previous value for each part whose request failed, so
 * one failed call does not blank the screen. Chart-only and calendar-only refreshes run as their
 * own jobs: each new request cancels the older one, and a finished job applies its result only if
 * it is still the current job. Calendar data is cached per month in one map, and a month is
 * replaced only when the response belongs to the month still selected.
 */
package com.ixlatix.app.assets.pnlanalyze.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.ixlatix.app.MyApplication
import com.ixlatix.app.R
import com.ixlatix.app.assets.pnlanalyze.entity.AnalysisCalendarEntity
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisDTO
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisItemData
import com.ixlatix.app.assets.pnlanalyze.entity.SpotOverviewAssetsEntity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPieChartLegendEntity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisDetailV2Entity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisMonthlyEntity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisOverviewV2Entity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisSummaryV2Entity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity
import com.ixlatix.app.assets.pnlanalyze.repo.AssetPnlAccountType
import com.ixlatix.app.assets.pnlanalyze.repo.AssetPnlRepository
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.component.base.lifecycle.bindScope
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.utilslib.formatPercent
import app.context.AppContext
import app.ui.helpers.formatPercentValue
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.EventLiveData
import toast.ToastHelper
import app.util.UiUtils

/**
 * 账户收益分析页面：概览、图表与日历数据；日历按月缓存，月份变化时单独请求当前月。
 */
open class AccountPnlAnalysisViewModel(
    val accountType: AssetPnlAccountType = AssetPnlAccountType.SPOT
) : BasePnlAnalysisViewModel() {
    /**
     * Repository used directly by requestSpotPnlToday; accountType.apiValue is passed with each
     * today request.
     */
    internal val assetPnlRepository = AssetPnlRepository()

    /**
     * Receives the merged DTO whenever the summary, today or equity part of a group result
     * succeeds, and after each successful today refresh.
     */
    val overviewLiveData = EventLiveData<PnlAnalysisDTO>()
    /**
     * Carries only a signal; the chart data itself is written into the chart item objects before
     * true is posted.
     */
    val chartLiveData = EventLiveData<Boolean>()
    val dailyCalendarLiveData = EventLiveData<Boolean>()

    /**
     * A group request and a chart-only request cancel each other, so at most one of groupJob and
     * chartJob is active.
     */
    var groupJob: Job? = null
    private var chartJob: Job? = null
    private var dailyJob: Job? = null
    private var todayIntervalDisposable: Disposable? = null
    /**
     * Last merged overview; when a part of a later group result fails, that part is taken from
     * here instead of being cleared.
     */
    private var latestAnalysis: PnlAnalysisDTO? = null
    /**
     * Set only from a successful summary response and read by cumulative180Share; null until the
     * first one.
     */
    private var cumulative180Profit: BigDecimal? = null
    private var cumulative180Rate: BigDecimal? = null

    /**
     * Once set, no further API error toast is shown; nothing in this class resets it.
     */
    var isShowedError = false
    var isInitData = false
    var isVisible = false

    init {
        init()
        dailyChartItem?.let { item ->
            item.dailyMaxTime = DateUtils.getEndOfDayMillis(System.currentTimeMillis() - 86400000L, "Asia/Shanghai")
            // Start of the day 180 days back, since 15552000000 ms = 180 × 86400000 ms; the same
            // bounds are recomputed on each chart and calendar build.
            item.dailyMinTime = DateUtils.getStartOfDayMillis(System.currentTimeMillis() - 15552000000L, "Asia/Shanghai")
        }
        viewModelScope.launch { timeRecentFlow.collect(TimeRangeCollector(this@AccountPnlAnalysisViewModel)) }
    }

    /**
     * Cancels both the chart job and the previous group job before launching, so a late chart or
     * group response cannot overwrite newer data.
     */
    fun requestGroupData(showRefresh: Boolean = false) {
        chartJob?.cancel()
        chartJob = null
        groupJob?.cancel()
        groupJob = null
        val job = viewModelScope.launch {
            requestGroupDataJob(showRefresh, this@AccountPnlAnalysisViewModel)
        }
        // Stored after launch returns; requestGroupDataJob receives this view model, so it works
        // through the members declared here.
        groupJob = job
    }

    /**
     * Reloads only the chart details, for example after the time range changes, and cancels any
     * running group request.
     */
    fun updateChartData() {
        groupJob?.cancel()
        groupJob = null
        chartJob?.cancel()
        chartJob = null
        val job = viewModelScope.launch {
            showLoading(true)
            try {
                val chartResult = load { loadChartDetails() }
                // A newer call has replaced chartJob, so this stale result is dropped rather than
                // drawn.
                if (chartJob !== (coroutineContext[Job])) return@launch
                if (chartResult.success) {
                    // A null payload is turned into an empty list, which clears the chart series
                    // instead of keeping old ones.
                    buildChartData(chartResult.data.orEmpty())
                    dailyChartItem?.isSelectDailyMinDate = true
                    chartLiveData.setValue(true)
                }
            } catch (error: CancellationException) {
                // Cancellation is rethrown so the coroutine really stops; catching it here as an
                // ordinary Exception would report it as an error.
                throw error
            } catch (error: Exception) {
                showRequestError(error)
            } finally {
                // Only the current job hides the loading state, so a cancelled older job cannot
                // hide the spinner of the newer one.
                if (chartJob === (coroutineContext[Job])) showLoading(false)
            }
        }
        chartJob = job
    }

    /**
     * 功能：请求当前日历月份的每日盈亏数据，并更新日历中该月份的数据。
     */
    override fun requestDailyData(isUpdateSelectMonth: Boolean) {
        // The month is read before launching; buildDailyCalendar later compares it with
        // curDailyDataMonth and ignores the response if the user has since changed month.
        val selectedMonth = curDailyDataMonth
        val monthTimestamps = getCurrentMonthTimestamps(selectedMonth)
        dailyJob?.cancel()
        dailyJob = null
        val job = viewModelScope.launch {
            try {
                val dailyResult = load { requestDailyDetails(monthTimestamps) }
                // Same stale-job guard as the chart request: only the job still stored in dailyJob
                // may write the calendar.
                if (dailyJob !== (coroutineContext[Job])) return@launch
                if (dailyResult.success) {
                    val dailyChartItem = this@AccountPnlAnalysisViewModel.dailyChartItem ?: return@launch
                    buildDailyCalendar(dailyResult.data, dailyChartItem, selectedMonth)
                    // The caller's flag is applied after the calendar is built, overriding any
                    // value set during the build.
                    dailyChartItem.isSelectDailyMinDate = isUpdateSelectMonth
                    dailyCalendarLiveData.setValue(true)
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                showRequestError(error)
            }
        }
        dailyJob = job
    }

    /**
     * 执行一次请求；失败时提示错误并返回失败结果，取消则继续抛出。
     */
    suspend fun <T> load(block: suspend () -> T): LoadResult<T> {
        // Failure does not throw: the caller checks success, and data is null in that case.
        return try {
            LoadResult(block(), true)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            showRequestError(error)
            LoadResult(null, false)
        }
    }

    /**
     * 只提示一次接口返回的错误信息。
     */
    fun showRequestError(ex: Exception) {
        // Errors other than ApiException are ignored here, so network or parsing failures produce
        // no toast.
        val apiException = ex as? ApiException ?: return
        if (!TextUtils.isEmpty(apiException.errorMsg) && !isShowedError) {
            isShowedError = true
            ToastHelper.showInfo(apiException.errorMsg)
        }
    }

    /**
     * 功能：构建各图表的数据；updatePortfolio 为 true 时同时刷新资产分布。
     * @param list 每日数据；为 null 时不处理图表序列，为空时清空图表序列。
     */
    private fun buildChartData(
        list: List<SpotPnlAnalysisDetailV2Entity>?,
        overview: SpotPnlAnalysisOverviewV2Entity? = null,
        updatePortfolio: Boolean = false,
    ) {
        val profitEntries = ArrayList<Entry>()
        val rateEntries = ArrayList<Entry>()
        val barEntries = ArrayList<BarEntry>()
        val barColors = ArrayList<Int>()
        val balanceEntries = ArrayList<Entry>()
        val portfolioData = ArrayList<PieEntry>()
        val portfolioLegendData = ArrayList<SpotPieChartLegendEntity>()
        // The portfolio is filled before the list checks, so a successful overview refreshes the
        // pie even when the details failed and list is null.
        if (updatePortfolio) {
            fillPortfolio(overview, portfolioData, portfolioLegendData)
            // Only the first item with viewType 4 receives the pie entries and legend.
            chartItems.firstOrNull { it.viewType == 4 }?.let { item ->
                item.pieEntries = portfolioData
                item.spotPieLegendEntries = portfolioLegendData
            }
        }
        if (list == null) {
            return
        }
        // An empty list clears the series of types 1 to 3, but their time range and currency
        // fields keep their last values.
        if (list.isEmpty()) {
            clearChartSeries()
            return
        }
        list.forEach { detail ->
            val timestamp = DateUtils.parseDashDate(detail.time, "Asia/Shanghai")
            // Line-chart x values are the day timestamps, while bar x values are the running index
            // 0, 1, 2, …; the timestamp is also kept as entry data.
            val x = timestamp.toFloat()
            profitEntries.add(Entry(x, detail.accumulatedProfit?.toFloat() ?: 0f, timestamp))
            // The rate is scaled to percent, for example an accumulatedRate of 0.0123 is plotted
            // as 1.23.
            rateEntries.add(Entry(x, (detail.accumulatedRate?.toFloat() ?: 0f) * 100f, timestamp))
            val profit = detail.profit?.toFloat() ?: 0f
            barEntries.add(BarEntry(barEntries.size.toFloat(), profit, timestamp))
            barColors.add(
                if (profit >= 0f) {
                    UiUtils.getThemeAttrData(AppContext.getContext(), R.attr.td_text_color_green)
                } else {
                    UiUtils.getThemeAttrData(AppContext.getContext(), R.attr.td_text_color_red)
                }
            )
            balanceEntries.add(Entry(x, detail.totalBalance?.toFloat() ?: 0f, timestamp))
        }
        // The range comes from the first and last items, so it assumes the list is in date order.
        val dataStart = DateUtils.parseDashDate(list.first().time, "Asia/Shanghai")
        val dataEnd = DateUtils.parseDashDate(list.last().time, "Asia/Shanghai")
        chartItems.forEach { item ->
            item.startTimestamp = dataStart
            item.endTimestamp = dataEnd
            item.currency = "USDT"
            item.currencyScale = 2
            when (item.viewType) {
                1 -> {
                    // Uses the last day that has an accumulated profit, so trailing days with a
                    // null value do not blank the summary figures.
                    val latest = list.lastOrNull { it.accumulatedProfit != null }
                    item.dailyPnlData = barEntries
                    item.dailyPnlColors = barColors
                    item.recentPnl = latest?.accumulatedProfit?.toPlainString()
                    item.recentPnlRate = latest?.accumulatedRate?.toPlainString()
                    item.dailyTimeType = recentTimeType
                    item.dailySelectStartTime = curStartTime
                    item.dailySelectEndTime = curEndTime
                    item.dailyMinTime = DateUtils.getStartOfDayMillis(System.currentTimeMillis() - 15552000000L, "Asia/Shanghai")
                    item.dailyMaxTime = DateUtils.getEndOfDayMillis(System.currentTimeMillis() - 86400000L, "Asia/Shanghai")
                    // 日历数据尚未加载时才请求
                    if (null == item.analysisDailyList) requestDailyData(true)
                    dailyChartItem?.isSelectDailyMinDate = true
                }

                2 -> {
                    item.cumulativeData = profitEntries
                    // The headline values come from the last day even when it is null, unlike the
                    // last-non-null choice used for type 1.
                    item.cumulativePnlValue = list.last().accumulatedProfit?.toFloat()
                    item.cumulativePnlRateData = rateEntries
                    item.cumulativePnlRateValue = list.last().accumulatedRate?.toFloat()
                }

                3 -> item.equityTrendData = balanceEntries
            }
        }
    }

    /**
     * Resets only the data series; time bounds and selected times are left as they are.
     */
    private fun clearChartSeries() {
        chartItems.forEach { item ->
            when (item.viewType) {
                1 -> {
                    item.dailyPnlData = arrayListOf()
                    item.dailyPnlColors = arrayListOf()
                    item.recentPnl = null
                    item.recentPnlRate = null
                }

                2 -> {
                    item.cumulativeData = arrayListOf()
                    item.cumulativePnlRateData = arrayListOf()
                    item.cumulativePnlValue = null
                    item.cumulativePnlRateValue = null
                }

                3 -> item.equityTrendData = arrayListOf()
            }
        }
    }

    private fun fillPortfolio(
        overview: SpotPnlAnalysisOverviewV2Entity?,
        portfolioData: MutableList<PieEntry>,
        portfolioLegendData: MutableList<SpotPieChartLegendEntity>,
    ) {
        // A null overview leaves both output lists empty, and the caller then writes those empty
        // lists to the pie item.
        overview ?: return
        var totalAmount = BigDecimal.ZERO
        overview.assets?.forEach { asset -> totalAmount = totalAmount.add(asset.usdtTotal) }
        // Any other amount is counted only above 1 USDT; for example, 0.8 is left out of both the
        // total and the pie.
        overview.other?.takeIf { it > BigDecimal.ONE }?.let { totalAmount = totalAmount.add(it) }
        // A zero total adds nothing, which also keeps formatPortfolioRate from dividing by zero.
        if (totalAmount.compareTo(BigDecimal.ZERO) == 0) {
            return
        }
        overview.assets?.forEach { asset ->
            val coinName = portfolioCoinName(asset)
            portfolioData.add(PieEntry(asset.usdtTotal.toFloat(), coinName))
            // The legend share uses the same total as the slices; for example, 60 of a total of
            // 100 gives a ratio of 0.60000.
            portfolioLegendData.add(SpotPieChartLegendEntity(coinName.orEmpty(), asset.usdtTotal.formatPortfolioRate(totalAmount)))
        }
        overview.other?.takeIf { it > BigDecimal.ONE }?.let { otherUsdt ->
            val otherName = ResourceStrings.getString("ob_otc_appeal_type_other")
            portfolioData.add(PieEntry(otherUsdt.toFloat(), otherName))
            portfolioLegendData.add(SpotPieChartLegendEntity(otherName, otherUsdt.formatPortfolioRate(totalAmount)))
        }
    }

    /**
     * Falls back to the currency when the alias is null, empty or only whitespace; the legend
     * turns a null result into an empty string.
     */
    private fun portfolioCoinName(asset: SpotOverviewAssetsEntity): String? {
        val displayAlias = asset.displayAlias
        if (!displayAlias.isNullOrBlank()) {
            return displayAlias
        }
        return asset.currency
    }

    private fun BigDecimal.formatPortfolioRate(totalAmount: BigDecimal): String {
        // Five decimals, rounded down: for example, 0.004 of a total of 100 gives 0.00004.
        val ratio = divide(totalAmount, 5, RoundingMode.DOWN)
        // Shares under 0.0001 show as less than the formatted 0.01 rather than rounding to zero.
        if (ratio < BigDecimal("0.0001")) {
            return "<${"0.01".formatPercent()}"
        }
        return ratio.formatPercentValue(2, isAddPlus = false)
    }


    /**
     * 用每日数据覆盖日历中请求月份的缓存；月份已切换或数据不属于该月时不处理
     */
    private fun buildDailyCalendar(
        list: List<SpotPnlAnalysisDetailV2Entity>?,
        chartItem: PnlAnalysisItemData,
        requestedMonth: String?,
    ) {
        // The selected month has changed since the request, so this response is discarded.
        if (!TextUtils.equals(requestedMonth, curDailyDataMonth)) return
        val dailyList = list.orEmpty()
        // An empty response skips this check and still clears the requested month, so a month with
        // no data shows as empty.
        if (dailyList.isNotEmpty()) {
            val firstDate = DateUtils.parseDashDate(dailyList.first().time, "Asia/Shanghai").toString()
            // Only the first entry's month is checked; the remaining entries are assumed to be in
            // the same month.
            val responseMonth = DateUtils.formatYearMonthInZone(firstDate, "Asia/Shanghai")
            if (!TextUtils.equals(responseMonth, requestedMonth)) {
                return
            }
        }
        // Clearing first also creates the map if it is missing; without it the set calls below
        // would do nothing on a null map.
        clearDailyMonth(chartItem, requestedMonth)
        dailyList.forEach {
            val date = DateUtils.parseDashDate(it.time, "Asia/Shanghai").toString()
            // Keys are day-start timestamps as strings, and a null profit is shown as "--".
            chartItem.analysisDailyList?.set(date, AnalysisCalendarEntity(date, it.profit?.toPlainString() ?: "--"))
        }
        chartItem.dailySelectStartTime = curStartTime
        chartItem.dailySelectEndTime = curEndTime
        chartItem.dailyMinTime = DateUtils.getStartOfDayMillis(System.currentTimeMillis() - 15552000000L, "Asia/Shanghai")
        chartItem.dailyMaxTime = DateUtils.getEndOfDayMillis(System.currentTimeMillis() - 86400000L, "Asia/Shanghai")
    }

    /**
     * Removes only the entries of the given month, so months cached earlier stay in the map.
     */
    private fun clearDailyMonth(chartItem: PnlAnalysisItemData, month: String?) {
        val calendarData = chartItem.analysisDailyList
        if (null == calendarData) {
            chartItem.analysisDailyList = linkedMapOf()
            return
        }
        val iterator = calendarData.entries.iterator()
        while (iterator.hasNext()) {
            val calendarDate = iterator.next().key
            // Each key is turned back into a year-month text, in the same format as
            // curDailyDataMonth, for comparison.
            val calendarMonth = DateUtils.formatYearMonthInZone(calendarDate, "Asia/Shanghai")
            if (TextUtils.equals(calendarMonth, month)) {
                iterator.remove()
            }
        }
    }

    fun refreshCalendarMonthIfNeeded() {
        // The month that contains the selected end time decides which calendar month should be
        // shown.
        val currentMonth = getMonthStartTimeStamp(curEndTime)
        val currentMonthText = DateUtils.formatYearMonthInZone(currentMonth.toString(), "Asia/Shanghai")
        val curDailyDataMonth = curDailyDataMonth
        if (!TextUtils.equals(currentMonthText, curDailyDataMonth)) {
            // The month is updated before requestDailyData, because that method reads
            // curDailyDataMonth to build its timestamps.
            setNoSameCurDailyDataMonth(currentMonth)
            requestDailyData(true)
        }
    }

    /**
     * 合并分组请求的结果；失败的部分沿用上一次的数据。
     */
    fun handleGroupData(
        result: GroupResult,
        calendarMonth: String?,
    ) {
        // Each part of the result carries its own success flag and is merged separately.
        val summaryData = result.summary.data
        val todayData = result.today.data
        // Read before latestAnalysis is replaced below, so the fallbacks come from the previous
        // merge.
        val currentAnalysis = latestAnalysis
        if (result.summary.success) {
            // Kept only on success, so a failed summary keeps the last 180-day figures for
            // sharing.
            cumulative180Profit = summaryData?.cumulative180d?.accumulatedProfit
            cumulative180Rate = summaryData?.cumulative180d?.accumulatedRate
        }
        // History data and total volume are always copied from the previous DTO and never set from
        // this result.
        val dto = PnlAnalysisDTO(
            totalEquity = resolveEquity(result, currentAnalysis),
            historyDailyData = currentAnalysis?.historyDailyData,
            yesterdayPnl = pick(result.summary.success, summaryData?.yesterday?.profit, currentAnalysis?.yesterdayPnl),
            yesterdayPnlRate = pick(result.summary.success, summaryData?.yesterday?.profitRate, currentAnalysis?.yesterdayPnlRate),
            todayPnl = pick(result.today.success, todayData?.profit, currentAnalysis?.todayPnl),
            todayPnlRate = pick(result.today.success, todayData?.profitRate, currentAnalysis?.todayPnlRate),
            recentPnl = pick(result.summary.success, summaryData?.week?.accumulatedProfit, currentAnalysis?.recentPnl),
            recentPnlRate = pick(result.summary.success, summaryData?.week?.accumulatedRate, currentAnalysis?.recentPnlRate),
            recentPnl30 = pick(result.summary.success, summaryData?.month?.accumulatedProfit, currentAnalysis?.recentPnl30),
            recentPnlRate30 = pick(result.summary.success, summaryData?.month?.accumulatedRate, currentAnalysis?.recentPnlRate30),
            totalVolume = currentAnalysis?.totalVolume,
            cumulative180Pnl = pick(result.summary.success, summaryData?.cumulative180d?.accumulatedProfit, currentAnalysis?.cumulative180Pnl),
            cumulative180PnlRate = pick(result.summary.success, summaryData?.cumulative180d?.accumulatedRate, currentAnalysis?.cumulative180PnlRate),
        )
        latestAnalysis = dto
        if (result.today.success) {
            dailyChartItem?.todayPnlValue = todayData?.profit?.toFloat()
            dailyChartItem?.todayPnlRate = todayData?.profitRate?.toFloat()
            // The today data's stat time is stored on the item returned by getPnlDataByType(4).
            todayData?.statTime?.let { getPnlDataByType(4)?.lastUpdateDate = it }
        }
        // 总览数据
        if (result.today.success || result.summary.success || isEquityLoaded(result)) {
            overviewLiveData.setValue(dto)
        }
        dailyChartItem?.let { dailyChartItem ->
            if (result.dailyCalendar.success) {
                // calendarMonth is the month at the time of the group request, so a response for a
                // month the user has left is dropped.
                buildDailyCalendar(result.dailyCalendar.data, dailyChartItem, calendarMonth)
                dailyCalendarLiveData.setValue(true)
            }
            if (result.monthly.success) {
                buildMonthlyData(result.monthly.data, dailyChartItem)
            }
        }
        if (result.details.success || result.overview.success) {
            // A failed details part passes null so the existing series are kept, and the portfolio
            // is rebuilt only when the overview succeeded.
            buildChartData(if (result.details.success) result.details.data.orEmpty() else null, result.overview.data, result.overview.success)
            chartLiveData.setValue(true)
        }
    }

    /**
     * TOTAL accounts take equity from the separate equity request; other accounts take it from the
     * overview.
     */
    private fun isEquityLoaded(result: GroupResult): Boolean {
        if (accountType == AssetPnlAccountType.TOTAL) return result.equity.success
        return result.overview.success
    }

    private fun buildMonthlyData(monthly: List<SpotPnlAnalysisMonthlyEntity>?, chartItem: PnlAnalysisItemData) {
        // 超过 6 个月时去掉最早的一个月
        chartItem.analysisMonthList = (
            monthly?.takeLast(if (monthly.size > 6) monthly.size - 1 else monthly.size)?.mapNotNull {
                // Months missing a time or a profit are skipped rather than shown as empty.
                if (it.time == null || it.accumulatedProfit == null) {
                    null
                } else {
                    AnalysisCalendarEntity(
                        time = DateUtils.parseDateMillisWithPattern(it.time, "Asia/Shanghai", "yyyy.MM").toString(),
                        pnlData = it.accumulatedProfit.toPlainString(),
                    )
                }
            }
        )
    }

    /**
     * A successful part wins even when its value is null; only a failed part falls back to the
     * previous value.
     */
    private fun <T> pick(success: Boolean, value: T?, previous: T?): T? {
        return if (success) value else previous
    }

    private fun resolveEquity(result: GroupResult, previous: PnlAnalysisDTO?): String {
        if (accountType == AssetPnlAccountType.TOTAL) {
            // A successful request with null data shows "--" rather than the previous equity.
            return if (result.equity.success) result.equity.data ?: "--" else previous?.totalEquity ?: "--"
        }
        return if (result.overview.success) result.overview.data?.usdtTotal?.toPlainString() ?: "--" else previous?.totalEquity ?: "--"
    }

    /**
     * Maps tab labels to the view types used above: 3 for asset value, 1 for daily profit, 2 for
     * cumulative profit and 4 for portfolio.
     */
    override fun createChartTypeTabData(dataMap: MutableMap<String, Int>) {
        dataMap.clear()
        dataMap.putAll(
            mapOf(
                ResourceStrings.getString("ob_contract_analysis_asset_value") to 3,
                ResourceStrings.getString("ob_contract_analysis_day_pnl") to 1,
                ResourceStrings.getString("ob_contract_analysis_cumulative_pnl") to 2,
                ResourceStrings.getString("ob_asset_overview_portfolio") to 4,
            )
        )
    }

    /**
     * 功能：返回近180天的累计收益、累计收益率及对应的起止时间。
     */
    fun cumulative180Share(): Triple<BigDecimal?, BigDecimal?, Pair<Long, Long>> {
        // The range is recomputed from the current clock on each call and matches the chart
        // bounds: the start of the day 180 days back to the end of yesterday.
        val curEndTime = DateUtils.getEndOfDayMillis(System.currentTimeMillis() - 86400000L, "Asia/Shanghai")
        val endTimestamp = curEndTime
        val startTimestamp = DateUtils.getStartOfDayMillis(System.currentTimeMillis() - 15552000000L, "Asia/Shanghai")
        return Triple(cumulative180Profit, cumulative180Rate, startTimestamp to endTimestamp)
    }

    /**
     * @return 当前时间戳加上应用记录的时间偏移量
     */
    override val serviceTime: Long get() {
        // The cast throws if the application context is not a MyApplication.
        val myApplication = AppContext.getContext() as MyApplication
        return System.currentTimeMillis() + myApplication.getTimestamp()
    }

    override val timeForwardDay: Int get() {
        return 1
    }

    override fun needSubOffsetTime(): Boolean {
        return true
    }

    override fun onCleared() {
        super.onCleared()
        todayIntervalDisposable?.dispose()
    }

    /**
     * 功能：刷新今日盈亏；仅在页面可见时请求
     */
    fun requestSpotPnlToday() {
        // Invisible pages skip the request, so interval ticks cost nothing while the page is
        // hidden.
        if (!isVisible) return
        viewModelScope.launch {
            val result = try {
                assetPnlRepository.fetchToday(accountType.apiValue, null)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // Errors here are ignored silently, unlike the load path, so periodic refreshes
                // never show a toast.
                null
            }
            val data = result ?: return@launch
            // The chart item is updated even when there is no overview yet.
            dailyChartItem?.todayPnlValue = data.profit?.toFloat()
            dailyChartItem?.todayPnlRate = data.profitRate?.toFloat()
            val updatedAnalysis = latestAnalysis?.copy(
                todayPnl = data.profit,
                todayPnlRate = data.profitRate,
            )
            // The overview is reposted only after a group result has created latestAnalysis.
            if (updatedAnalysis != null) {
                latestAnalysis = updatedAnalysis
                overviewLiveData.setValue(updatedAnalysis)
            }
        }
    }

    fun startTodayInterval() {
        stopTodayInterval()
        // Emits every 30 seconds after an initial 30-second delay; stopping first ensures only one
        // interval subscription exists at a time.
        todayIntervalDisposable = Observable.intervalRange(0, Int.MAX_VALUE.toLong(), 30L, 30L, TimeUnit.SECONDS).bindScope(this).subscribeNext(SpotPnlRefreshConsumer(this@AccountPnlAnalysisViewModel))
    }

    fun stopTodayInterval() {
        todayIntervalDisposable?.dispose()
        todayIntervalDisposable = null
    }

    /**
     * 功能：请求结果
     * @param data 数据
     * @param success 是否成功
     */
    data class LoadResult<T>(val data: T?, val success: Boolean)

    /**
     * 功能：组装请求结果；
     * @param overview 概览数据
     * @param summary 总结数据
     * @param monthly 每月数据
     * @param details 详情数据
     * @param dailyCalendar 每日日历数据
     * @param today 今日数据
     * @param equity 权益数据
     */
    data class GroupResult(
        val overview: LoadResult<SpotPnlAnalysisOverviewV2Entity>,
        val summary: LoadResult<SpotPnlAnalysisSummaryV2Entity>,
        val monthly: LoadResult<List<SpotPnlAnalysisMonthlyEntity>>,
        val details: LoadResult<List<SpotPnlAnalysisDetailV2Entity>>,
        val dailyCalendar: LoadResult<List<SpotPnlAnalysisDetailV2Entity>>,
        val today: LoadResult<SpotPnlAnalysisTodayEntity>,
        val equity: LoadResult<String?>,
    )
}
