/*
 * Drives a futures profit-and-loss analysis screen by combining the contract-type, unrealized-PnL
 * and trade-pair filters with timeRecentFlow into one flow, so that each change runs loadPnlData.
 * That method merges up to four repository Observables and routes each result by its type.
 * Analysis DTOs fill the first three recent rows and become chart entries on a background
 * coroutine, recent-PnL DTOs fill the longer periods, and calendar DTOs become daily and monthly
 * calendar LiveData. The trade-pair picker list is built once from ContractDataCache, sorted and
 * grouped, then filtered by the selected contract type. The full load and the standalone
 * month-calendar request share the errorReported flag, the daily chart's loading state and
 * curStartTime/curEndTime.
 */
package com.ixlatix.app.assets.pnlanalyze

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.ixlatix.app.R
import com.ixlatix.app.assets.bo.CoinBo
import com.ixlatix.app.assets.pnlanalyze.entity.AnalysisCalendarDTO
import com.ixlatix.app.assets.pnlanalyze.entity.AnalysisCalendarEntity
import com.ixlatix.app.assets.pnlanalyze.entity.FuturesRecentPnlDto
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisDTO
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisItemData
import com.ixlatix.app.assets.pnlanalyze.vm.BasePnlAnalysisViewModel
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.HttpHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.component.base.lifecycle.bindScope
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvvm.net.exception.ApiException
import app.context.AppContext
import app.common.util.ContractDataCache
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.Logs
import app.net.observer.ApiErrorSubscriber
import toast.ToastHelper
import app.util.PreferenceStore
import app.util.UiUtils
import java.util.Calendar

/**
 * 合约收益分析ViewModel
 * 使用RxJava
 * 管理收益分析相关的UI状态和数据处理
 */
class FuturesPnLAnalysisViewModel() : BasePnlAnalysisViewModel() {
    // 合约类型列表，延迟初始化
    private val futurePnlTypeList: List<FuturesTypeOption> by lazy {
        // Yields All, USDT and coin futures in that order, so index 0 is the all-futures option
        // used as the default of futurePnlTypeFlow.
        createFuturePnlTypes()
    }

    val futurePnlTypes: List<FuturesTypeOption> get() = futurePnlTypeList

    // 合约类型状态流，默认为第一个选项
    val futurePnlTypeFlow = MutableStateFlow<FuturesTypeOption>(futurePnlTypes[0])

    // 收益类型列表，延迟初始化
    private val unrealizedPnlTypeList: List<UnrealizedPnlOption> by lazy {
        createUnrealizedPnlTypes()
    }

    val unrealizedPnlTypes: List<UnrealizedPnlOption> get() = unrealizedPnlTypeList

    // 收益类型状态流
    val unrealizedPnlTypeFlow: MutableStateFlow<UnrealizedPnlOption> by lazy {
        // Reads the saved index once, on first access, and uses it to pick the starting option.
        createUnrealizedPnlFlow()
    }

    // 合约交易对列表
    private val coinBoList = ArrayList<CoinBo>()

    /**每次加载时清零，错误信息只需要显示一次*/
    private var errorReported = false;

    /**
     * 获取合约交易对流
     * @return 包含合约交易对列表的流
     */
    fun getFutureTradePairFlow(): Flow<List<CoinBo>> = flow {
        // Each CoinBo is tagged "coin_future" for reverse contracts and "usdt_future" otherwise,
        // and the filter below matches on that tag.
        if (coinBoList.isEmpty()) {
            coinBoList.addAll(
                ContractDataCache.getAllSymbols().toMutableList().sortAndGroupSymbols().map {
                    CoinBo(
                        "",
                        it.displayName,
                        it.symbol,
                        false,
                        1,
                        if (it.isReverseContract) "coin_future" else "usdt_future"
                    )
                }
            )
        }

        // Reads the contract type when the flow is collected, not when it is created, so every
        // collection reflects the current selection.
        val list = when (futurePnlTypeFlow.value) {
            is FuturesTypeOption.UsdtFutures -> {
                coinBoList.filter { bo ->
                    android.text.TextUtils.equals(bo.tag as String?, "usdt_future")
                }
            }

            is FuturesTypeOption.CoinFutures -> {
                coinBoList.filter { bo ->
                    android.text.TextUtils.equals(bo.tag as String?, "coin_future")
                }
            }

            else -> coinBoList
        }

        // Emits exactly once and then completes.
        emit(list)
    }

    // 交易对筛选流
    val tradePairFilterFlow = MutableStateFlow("")
    /**
     * Kept beside tradePairFilterFlow and cleared together with it in clearMismatchedTradePair.
     */
    var tradePairFilter = ""
    /**
     * Always holds nine rows after resetRecentItems, indexed 0 to 8 by fillRecentItems.
     */
    val recentItems: MutableList<RecentItemData> = ArrayList<RecentItemData>()

    // LiveData用于UI观察
    val pnlAnalysisLiveData: MutableLiveData<PnlAnalysisDTO> = MutableLiveData()
    /**
     * Keyed by the day strings from dailyTimeList in response order, and posted only for the month
     * in curDailyDataMonth.
     */
    val calendarDailyLiveData: MutableLiveData<LinkedHashMap<String, AnalysisCalendarEntity>> = MutableLiveData()
    val calendarMonthlyLiveData: MutableLiveData<List<AnalysisCalendarEntity>> = MutableLiveData()

    /**
     * Runs after every property above is initialized, since loadPnlData and resetRecentItems use
     * the flows, lists and LiveData declared earlier.
     */
    init {
        // 初始化数据
        init()

        // 初始化每日图表时间范围
        dailyChartItem?.apply {
            // The daily chart range runs from the start of the day a fixed offset before now to
            // the end of today, both in Asia/Shanghai.
            dailyMinTime = DateUtils.getStartOfDayMillis(
                System.currentTimeMillis() - 31017600000L,
                "Asia/Shanghai"
            )
            dailyMaxTime = DateUtils.getEndOfDayMillis(System.currentTimeMillis(), "Asia/Shanghai")
        }

        // 响应式数据流处理合约类型、收益类型、时间范围和交易对变化
        combine(futurePnlTypeFlow, unrealizedPnlTypeFlow, timeRecentFlow, tradePairFilterFlow) { futuresPnlType, unrealizedPnl, timePair, tradePair ->
            Logs.tag("FuturePnLAnalysisViewModel").log(tradePair)
            // Clearing the filter sets tradePairFilterFlow to "", which makes combine run again
            // with the empty pair, so skipping the load here avoids a request with the mismatched
            // pair.
            if (clearMismatchedTradePair(futuresPnlType)) return@combine
            // conflate below means that, while a slow collector is busy, only the latest
            // combination of filters is kept.
            loadPnlData(timePair, futuresPnlType, unrealizedPnl, tradePair)
        }.conflate().launchIn(viewModelScope)

        // Must leave nine rows, because fillRecentItems writes indices 0 to 8 directly.
        resetRecentItems()
    }

    /**
     * 创建合约类型列表
     */
    private fun createFuturePnlTypes(): List<FuturesTypeOption> {
        return listOf(
            FuturesTypeOption.AllFutures(),
            FuturesTypeOption.UsdtFutures(),
            FuturesTypeOption.CoinFutures(),
        )
    }

    /**
     * 创建收益类型流，默认选中上次保存的选项
     */
    private fun createUnrealizedPnlFlow(): MutableStateFlow<UnrealizedPnlOption> {
        val index = PreferenceStore.getInt(
            AppContext.getContext(),
            "sf_pnl_ana_unrealized_pnl_type_index",
            0
        )

        // The stored index selects from the two-option list, and with no stored value it falls
        // back to 0, the include-unrealized option.
        return MutableStateFlow(unrealizedPnlTypes[index])
    }

    /**
     * 创建收益类型列表
     */
    private fun createUnrealizedPnlTypes(): List<UnrealizedPnlOption> {
        return listOf(
            UnrealizedPnlOption.IncludeUnrealized(),
            UnrealizedPnlOption.ExcludeUnrealized()
        )
    }

    /**
     * 清除不匹配的交易对
     * @param futuresPnlType 当前选中的合约类型
     * @return 是否清除了不匹配的交易对
     */
    private fun clearMismatchedTradePair(futuresPnlType: FuturesTypeOption): Boolean {
        // An empty filter means all pairs, so there is nothing to compare against the contract
        // type.
        if (tradePairFilterFlow.value.isEmpty()) return false

        // Example: with USDT futures selected and a reverse-contract symbol in the filter, the
        // filter is cleared. With coin futures selected, a symbol that is not a reverse contract,
        // or is not found in the cache at all, is cleared.
        val shouldClear = when (futuresPnlType) {
            is FuturesTypeOption.UsdtFutures -> ContractDataCache.findSymbol(tradePairFilterFlow.value)?.isReverseContract == true
            is FuturesTypeOption.CoinFutures -> ContractDataCache.findSymbol(tradePairFilterFlow.value)?.isReverseContract != true
            else -> false
        }

        if (shouldClear) {
            tradePairFilter = ""
            tradePairFilterFlow.value = ""
            return true
        }

        return false
    }

    /**
     * 重置最近时间段数据
     */
    private fun resetRecentItems() {
        recentItems.clear()
        // The range 0..<9 yields nine fresh rows, one per period written by fillRecentItems.
        for (i in 0..<9) {
            recentItems.add(RecentItemData())
        }
    }

    /**
     * 将资产PnL数据填充到最近数据项中
     * @param assetPnl 资产PnL数据
     */
    private fun fillRecentItems(assetPnl: PnlAnalysisDTO? = null, recentPnlDto: FuturesRecentPnlDto? = null) {

        // Rows 0 to 2 come from the analysis DTO (today, the default recent period, and 30 days),
        // and rows 3 to 8 come from the recent-PnL DTO (60 to 360 days). Each argument updates
        // only its own rows, so the two responses can arrive in either order.
        if (assetPnl != null) {
            recentItems[0].recentPnl = assetPnl.todayPnl
            recentItems[0].recentPnlRate = assetPnl.todayPnlRate

            recentItems[1].recentPnl = assetPnl.recentPnl
            recentItems[1].recentPnlRate = assetPnl.recentPnlRate

            recentItems[2].recentPnl = assetPnl.recentPnl30
            recentItems[2].recentPnlRate = assetPnl.recentPnlRate30

        }

        if (recentPnlDto != null) {

            recentItems[3].recentPnl = recentPnlDto.recentPnl60
            recentItems[3].recentPnlRate = recentPnlDto.recentPnlRate60

            recentItems[4].recentPnl = recentPnlDto.recentPnl90
            recentItems[4].recentPnlRate = recentPnlDto.recentPnlRate90

            recentItems[5].recentPnl = recentPnlDto.recentPnl120
            recentItems[5].recentPnlRate = recentPnlDto.recentPnlRate120

            recentItems[6].recentPnl = recentPnlDto.recentPnl150
            recentItems[6].recentPnlRate = recentPnlDto.recentPnlRate150

            recentItems[7].recentPnl = recentPnlDto.recentPnl180
            recentItems[7].recentPnlRate = recentPnlDto.recentPnlRate180

            recentItems[8].recentPnl = recentPnlDto.recentPnl360
            recentItems[8].recentPnlRate = recentPnlDto.recentPnlRate360

        }
    }

    /**
     * 判断时间范围是否变化
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 是否变化
     */
    private fun isTimeRangeChanged(startTime: Long, endTime: Long): Boolean {
        // Compares against the range of the last load that took the chart-only branch in
        // loadPnlData.
        return startTime != curStartTime || endTime != curEndTime
    }

    /**
     * 加载PnL数据
     * @param timePair 时间范围对
     * @param futurePnlType 合约类型
     * @param unrealizedPNL 收益类型
     * @param tradePair 交易对筛选条件
     * @param showRefresh 是否显示刷新动画
     */
    private fun loadPnlData(
        timePair: Pair<Long, Long>,
        futurePnlType: FuturesTypeOption,
        unrealizedPNL: UnrealizedPnlOption,
        tradePair: String,
        showRefresh: Boolean = false
    ) {
        // 构建API请求
        val assetPnlObservable = repo.fetchPnlAnalysis(
            timePair.first,
            timePair.second,
            futurePnlType,
            unrealizedPNL,
            tradePair
        )

        val recentPnlObservable = repo.fetchRecentPnl(
            futurePnlType,
            unrealizedPNL,
            tradePair
        )

        // Both calendar Observables are built on every call, but they are merged only in the
        // full-reload branch below.
        val monthCalendarDTO = requestMonthCalendar(futurePnlType, unrealizedPNL, tradePair)
        val historyPnlObservable = repo.fetchMonthlyCalendar(futurePnlType, unrealizedPNL, tradePair)

        // 合并多个数据源
        errorReported = false;

        // A new time range records it and refreshes only the chart data. Observable.just("")
        // reaches onNext as a String that matches no branch, so it is ignored. With the same
        // range, the daily list and recent rows are reset and all four sources are reloaded.
        val combinedObservable = if (isTimeRangeChanged(timePair.first, timePair.second)) {
            // 时间范围变化时，只加载图表数据
            curStartTime = timePair.first
            curEndTime = timePair.second
            // mergeDelayError holds back an error from one source until the others finish, so
            // results that succeed are still delivered.
            Observable.mergeDelayError(
                assetPnlObservable,
                Observable.just("")
            )
        } else {
            // 时间范围未变化时，加载图表数据、最近数据、日历数据和历史数据
            dailyChartItem?.analysisDailyList?.clear()
            resetRecentItems()
            Observable.mergeDelayError(
                assetPnlObservable,
                recentPnlObservable,
                monthCalendarDTO,
                historyPnlObservable
            )
        }

        // The end of this load, or the onNext of requestDailyData, sets this back to false.
        dailyChartItem?.isLoading = true
        // doFinally runs on completion, error or disposal, so the loading indicator or refresh
        // state is always reset.
        combinedObservable
            .doOnSubscribe { disposable ->
                if (!showRefresh) {
                    showLoading(true)
                }
            }
            .doFinally {
                dailyChartItem?.isLoading = false
                if (!showRefresh) {
                    showLoading(false)
                } else {
                    refreshStateLiveData.postValue(false)
                }
            }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<Any>() {
                // Shows at most one toast per load. When the network is unavailable it uses a
                // generic string instead of the server message. Errors with an empty message show
                // nothing and leave the flag unset.
                override fun onApiError(ex: ApiException) {
                    if (ex.errorMsg.isNotEmpty() && !errorReported) {
                        errorReported = true;
                        val context = AppSession.getAppContext()
                        if (!HttpHelper.isNetworkAvailable(context)) {
                            ToastHelper.showInfo(ResourceStrings.getString("ob_common_network_failed_issues"))
                        } else {
                            ToastHelper.showInfo(ex.errorMsg)
                        }

                    }
                }

                override fun onNext(value: Any) {
                    // Results are dispatched by type because the merged sources emit different
                    // DTOs in whatever order they arrive.
                    when (value) {
                        is PnlAnalysisDTO -> {
                            fillRecentItems(value)
                            convertChartData(value)
                        }
                        is FuturesRecentPnlDto -> {
                            fillRecentItems(recentPnlDto = value)
                        }
                        is AnalysisCalendarDTO -> {
                            handleCalendarData(value)
                        }
                    }
                }

            })
    }

    /**
     * 转换图表数据
     * @param dto PnL分析数据传输对象
     */
    private fun convertChartData(dto: PnlAnalysisDTO) {
        // Entries are built off the main thread, while the chartItems fields are written on Main
        // below.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // 初始化图表数据列表
                val accumPnlEntries: MutableList<Entry> = ArrayList<Entry>()
                val accumPnlRateEntries: MutableList<Entry> = ArrayList<Entry>()
                val dailyPnlEntries: MutableList<BarEntry> = ArrayList<BarEntry>()
                val dailyPnlColors: MutableList<Int> = ArrayList<Int>()
                val assetValueEntries: MutableList<Entry> = ArrayList<Entry>()

                // 解析历史每日数据
                val history = dto.historyDailyData
                if (history != null) {
                    val timeList = history.timeList
                    if (timeList != null) {
                        // Each list that is present is indexed with i from timeList, so it must be
                        // at least as long as timeList. A shorter list throws, the catch swallows
                        // the exception, and nothing is posted.
                        for (i in timeList.indices) {
                            val time = timeList[i]

                            // 解析累计PnL数据
                            if (history.accumPnlList != null) {
                                val value = history.accumPnlList!![i]
                                // Line entries use the timestamp as x and keep it as entry data,
                                // while null values plot as 0.
                                accumPnlEntries.add(Entry(time.toFloat(), value?.toFloat() ?: 0f, time.toLong()))
                            }

                            // 解析累计PnL比率数据
                            if (history.accumPnlRateList != null) {
                                val value = history.accumPnlRateList!![i]
                                // The rate is scaled to percent, so 0.0125 becomes 1.25.
                                accumPnlRateEntries.add(Entry(time.toFloat(), (value?.toFloat() ?: 0f) * 100, time.toLong()))
                            }

                            // 解析每日PnL数据
                            if (history.dailyPnlList != null) {
                                val value = history.dailyPnlList!![i]
                                val pnl = value?.toFloat() ?: 0f
                                // Bars use the index as x instead of the timestamp, with the
                                // timestamp kept as entry data.
                                dailyPnlEntries.add(BarEntry(i.toFloat(), pnl, time.toLong()))
                                // 根据PnL值设置颜色
                                dailyPnlColors.add(
                                    if (pnl >= 0) {
                                        // A PnL of exactly zero takes the same color as positive
                                        // values.
                                        UiUtils.getThemeAttrData(AppContext.getContext(), R.attr.konk_ui_0CB585)
                                    } else {
                                        UiUtils.getThemeAttrData(AppContext.getContext(), R.attr.konk_ui_F95855)
                                    }
                                )
                            }

                            // 解析资产价值数据
                            if (history.dailyEquityList != null) {
                                val value = history.dailyEquityList!![i]
                                assetValueEntries.add(Entry(time.toFloat(), value?.toFloat() ?: 0f, time.toLong()))
                            }
                        }
                    }
                }

                // 更新图表项数据
                withContext(Dispatchers.Main) {
                for (item in chartItems) {
                    // Chart fields are filled only when timeList has at least one element.
                    // Otherwise each item gets only the current time as its update date.
                    if (history != null && history.timeList != null && history.timeList!!.size > 0) {
                        item.startTimestamp = history.timeList!!.first().toLong()
                        item.endTimestamp = history.timeList!!.last().toLong()
                        item.lastUpdateDate = history.timeList!!.last().toLong()
                        // A non-zero server timestamp overrides the last time in the list as the
                        // displayed update date.
                        if (dto.timestamp != 0L) {
                            item.lastUpdateDate = dto.timestamp
                        }

                        item.todayPnlRate = dto.todayPnlRate?.toFloat()
                        item.todayPnlValue = dto.todayPnl?.toFloat()
                        item.currency = "USDT"
                        item.currencyScale = 2
                        item.accurate = dto.accurate

                        // 根据图表类型设置不同的数据：1 每日盈亏，2 累计盈亏，3 资产价值
                        when (item.viewType) {
                            // The view types 1, 2 and 3 match the values that
                            // createChartTypeTabData assigns to the tab labels.
                            1 -> {
                                item.dailyPnlData = dailyPnlEntries
                                item.dailyPnlColors = dailyPnlColors
                                item.recentPnl = history.accumPnlList?.last()
                                item.recentPnlRate = history.accumPnlRateList?.last()
                                item.dailyTimeType = recentTimeType
                                item.totalVolume = dto.totalVolume?.toPlainString()
                            }
                            2 -> {
                                item.cumulativeData = accumPnlEntries
                                item.cumulativePnlValue = history.accumPnlList?.last()?.toFloat()
                                item.cumulativePnlRateData = accumPnlRateEntries
                                item.cumulativePnlRateValue = history.accumPnlRateList?.last()?.toFloat()
                            }
                            3 -> {
                                item.equityTrendData = assetValueEntries
                            }

                        }
                    } else {
                        item.lastUpdateDate = Calendar.getInstance().timeInMillis
                    }
                }
                }

                // 发射数据到LiveData
                pnlAnalysisLiveData.postValue(dto)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 请求月度日历数据
     * @param futurePnlType 合约类型
     * @param unrealizedPNL 收益类型
     * @param tradePair 交易对筛选条件
     * @return 包含月度日历数据的Observable
     */
    private fun requestMonthCalendar(
        futurePnlType: FuturesTypeOption,
        unrealizedPNL: UnrealizedPnlOption,
        tradePair: String,
    ): Observable<AnalysisCalendarDTO> {
        // Requests the month stored in curDailyDataMonth.
        val calendarTimePair = getCurrentMonthTimestamps(curDailyDataMonth)
        var startTime = calendarTimePair.first
        var endTime = calendarTimePair.second
        // For the current month, the end is clamped to the corrected current time, so the request
        // never reaches past now.
        if (endTime > DateUtils.getCorrectedTimeMillis()) {
            endTime = DateUtils.getCorrectedTimeMillis()
        }

        return repo.fetchDailyCalendar(
            startTime,
            endTime,
            futurePnlType,
            unrealizedPNL,
            tradePair
        )
    }

    /**
     * 请求当前月份的日历数据
     * @param isUpdateSelectMonth 是否更新选中的月份
     */
    override fun requestDailyData(isUpdateSelectMonth: Boolean) {
        // Uses the current filter values, and runs outside loadPnlData's loading and merge
        // handling.
        requestMonthCalendar(futurePnlTypeFlow.value, unrealizedPnlTypeFlow.value, tradePairFilterFlow.value)
            .bindScope(this)
            .subscribeObserver(
                object : ApiErrorSubscriber<AnalysisCalendarDTO>() {
                    override fun onApiError(ex: ApiException) {
                        if (ex.errorMsg.isNotEmpty() && !errorReported) {
                            ToastHelper.showInfo(ex.errorMsg)
                        }
                    }

                    override fun onNext(value: AnalysisCalendarDTO) {
                        if (dailyChartItem != null) {
                            // Clears the loading flag that loadPnlData set, as the comment there
                            // expects.
                            dailyChartItem!!.isLoading = false
                        }
                        handleCalendarData(value)
                    }
                }
            )
    }

    /**
     * 处理日历数据
     * @param calendarDTO 日历数据传输对象
     */
    fun handleCalendarData(calendarDTO: AnalysisCalendarDTO) {
        viewModelScope.launch(Dispatchers.Default) {
            val dto = calendarDTO;
            // 处理每日日历数据
            val dailyTimeList = dto.dailyTimeList
            // Drops a daily response whose first day, formatted in Asia/Shanghai, falls in a month
            // other than curDailyDataMonth.
            if (dailyTimeList != null && !dailyTimeList.isEmpty()) {
                val firstItemMonth = DateUtils.formatYearMonthInZone(
                    dailyTimeList.first(),
                    "Asia/Shanghai"
                )
                if (android.text.TextUtils.equals(firstItemMonth, curDailyDataMonth)) {
                    val curCalendarMap = LinkedHashMap<String, AnalysisCalendarEntity>()
                    for (i in dailyTimeList.indices) {
                        val time = dailyTimeList[i]
                        if (dto.dailyPnlList != null) {
                            // Days beyond the length of dailyPnlList are skipped instead of
                            // failing.
                            if (i < dto.dailyPnlList!!.size) {
                                curCalendarMap.put(
                                    time,
                                    AnalysisCalendarEntity(
                                        time,
                                        dto.dailyPnlList!![i]
                                    )
                                )
                            }
                        }
                    }

                    calendarDailyLiveData.postValue(curCalendarMap)
                }
            }

            // 处理月度日历数据
            if (dto.monthlyTimeList != null) {
                // The daily and monthly parts are independent, so one DTO may update either
                // calendar or both.
                var timeList = dto.monthlyTimeList!!
                // 超过12个月时去掉最早的一项
                if (timeList.size > 12) {
                    // Removes only the first element, so 13 months become 12 and 14 become 13. The
                    // PnL list is trimmed the same way so the indexes stay aligned.
                    timeList = timeList.subList(1, timeList.size)
                }
                val list = timeList.mapIndexed { i, time ->
                    if (dto.monthlyPnlList != null) {
                        var monthlyPnlList = dto.monthlyPnlList!!
                        if (monthlyPnlList.size > 12) {
                            monthlyPnlList = monthlyPnlList.subList(1, monthlyPnlList.size)
                        }
                        // Months without a matching PnL value become null and are removed by
                        // filterNotNull.
                        if (i < monthlyPnlList.size) {
                            val monthlyPnl = monthlyPnlList[i]
                            AnalysisCalendarEntity(time, monthlyPnl)
                        } else null
                    } else null
                }.filterNotNull()

                // 发送到 LiveData
                calendarMonthlyLiveData.postValue(list)
            }
        }
    }

    /**
     * 重新加载PnL数据
     */
    fun reloadPnlData() {
        // Passes showRefresh as true, so the refresh state is reset instead of the loading dialog.
        // When the current range already matches curStartTime/curEndTime, this takes the
        // full-reload branch.
        loadPnlData(timeRecentFlow.value, futurePnlTypeFlow.value, unrealizedPnlTypeFlow.value, tradePairFilterFlow.value, true)
    }

    // 列表排序并分组
    private fun MutableList<FuturesMarketSymbolEntity>.sortAndGroupSymbols(): List<FuturesMarketSymbolEntity> =
        this.apply {
            // Sorts in place by displayName, ignoring case and putting nulls first. The sorted
            // order is kept inside each group below.
            sortWith(Comparator { o1, o2 ->
                compareSymbolNames(o1, o2)
            })
        }.groupSymbolsByType()

    // 核心比较逻辑
    private fun compareSymbolNames(a: FuturesMarketSymbolEntity, b: FuturesMarketSymbolEntity): Int {
        val name1 = a.displayName
        val name2 = b.displayName
        return when {
            name1 == null && name2 == null -> 0
            name1 == null -> -1
            name2 == null -> 1
            else -> name1.compareTo(name2, ignoreCase = true)
        }
    }

    // 分组逻辑
    private fun List<FuturesMarketSymbolEntity>.groupSymbolsByType(): List<FuturesMarketSymbolEntity> {
        // An empty input returns a new empty list.
        if (CollectionCheckUtils.isEmpty(this)) {
            return ArrayList<FuturesMarketSymbolEntity>()
        }

        val englishSymbols = ArrayList<FuturesMarketSymbolEntity>()
        val numberSymbols = ArrayList<FuturesMarketSymbolEntity>()
        val other = ArrayList<FuturesMarketSymbolEntity>()

        for (symbol in this) {
            // Requires every displayName to be non-null and non-empty.
            val firstChar = symbol.displayName!![0]

            if (TextUtil.isLetter(firstChar)) {
                englishSymbols.add(symbol)
            } else if (TextUtil.isDigit(firstChar)) {
                numberSymbols.add(symbol)
            } else {
                other.add(symbol)
            }
        }

        // 合并结果（顺序：数字 -> 英文 -> 其他）
        englishSymbols.addAll(0, numberSymbols)
        // Example: sorted ["#x", "1INCH", "btc"] becomes ["1INCH", "btc", "#x"], with digits
        // first, then letters, then everything else.
        englishSymbols.addAll(other)

        return englishSymbols
    }

    override fun createChartTypeTabData(dataMap: MutableMap<String, Int>) {
        // Replaces all earlier tabs. If two labels resolve to the same string, the later view type
        // wins.
        dataMap.clear()

        // 直接一次性添加所有数据
        dataMap.putAll(
            mapOf(
                ResourceStrings.getString("ob_contract_analysis_day_pnl") to 1,
                ResourceStrings.getString("ob_contract_analysis_cumulative_pnl") to 2,
                ResourceStrings.getString("ob_contract_analysis_asset_value") to 3
            )
        )

    }

    override val serviceTime: Long get() {
        // Taken from ContractDataCache instead of the device clock.
        return ContractDataCache.getServerTime()
    }

    companion object

}
