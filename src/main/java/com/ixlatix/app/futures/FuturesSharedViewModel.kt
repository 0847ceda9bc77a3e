/*
 * Holds the shared state for the futures screens: LiveData channels and signal objects that
 * fragments observe and post to, plus order lists built from ContractDataCache. loadListForType
 * picks one of four loaders by tab position. Each loader reads the cache, filtered to
 * contractSymbol when showOtherTradePairMode is 0, and wraps the entries in typed list items. It
 * then sorts them newest first, caps the length and posts the result to transListEvent, or posts
 * an empty-state code to emptyStateEvent when nothing is found. Trading-slot data is delegated to
 * a lazily built use case, and a poll that callers start and stop posts a timestamp to
 * commands.refreshTrackEntrust every two seconds.
 */
package com.ixlatix.app.futures

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.util.ContractDataCache
import app.futures.FuturesHoldPositionBo
import com.ixlatix.app.trade.slot.TradingSlotDisplayUseCase
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.component.base.viewmodel.BaseViewModel
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo
import com.ixlatix.mvvm.net.response.TaskCouponItem
import com.ixlatix.mvvm.net.response.TradingSlotDto
import com.ixlatix.mvvm.net.response.VoucherListDto
import com.ixlatix.mvvm.repo.TradingSlotRepository
import livedata.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * 合约模块共享ViewModel
 */
class FuturesSharedViewModel : BaseViewModel() {

    /** 标签切换指令 */
    val commands = Command()

    /**
     * Groups signal channels whose payload is a Long; postTimestamp fills them with the current
     * time, so consecutive signals carry different values. The MutableLiveData members keep their
     * last value and hand it to any observer that subscribes later.
     */
    data class Command(
        val updateEntrustTabIndex: EventLiveData<Long> = EventLiveData(),
        val resetData: EventLiveData<Long> = EventLiveData(),
        val updatePrivateDataDelay: EventLiveData<Long> = EventLiveData(),
        val updatePrivateData: EventLiveData<Long> = EventLiveData(),
        val gotoContractHistory: EventLiveData<Long> = EventLiveData(),
        /**
         * 更新资产信息
         */
        val updateAssetInfo: EventLiveData<Long> = EventLiveData(),
        val scrollToTop: MutableLiveData<Long> = MutableLiveData(),
        /**更新标记价格*/
        val updateTicker: MutableLiveData<Long> = MutableLiveData(),
        /**更新止盈止损Ticker*/
        val updateStopOrderWhenTicker: EventLiveData<Long> = EventLiveData(),
        /**更新止盈止损持仓量*/
        val updateStopOrderHoldInfo: EventLiveData<Long> = EventLiveData(),
        val stopScroll: MutableLiveData<Long> = MutableLiveData(),

        /**更新最大可打开金额*/
        val updateMaxOpenableAmount: EventLiveData<Long> = EventLiveData(),
        val refreshTrackEntrust: EventLiveData<Long> = EventLiveData()
    )

    // ==================== 标签页切换事件 ====================
    
    /** Tab页切换索引 */
    val tabIndexLive = MutableLiveData<Int>()

    /** 强平价格计算结果 */
    val liquidatePriceEvent = EventLiveData<LiquidatePriceEntity>()
    
    // ==================== 委托列表相关事件 ====================
    
    /** 限价委托参数 - 包含Ticker数据 */
    val limitWithTickerEvent = EventLiveData<Pair<FuturesLimitEntrustParamsEntity, FuturesTickerEntity>>()


    /** 持仓&委托列表更新事件（Pair: first=持仓OrderList, second=是否为止盈止损触发的刷新） */
    val orderListEvent = EventLiveData<Pair<List<FuturesHoldPositionBo>, Boolean>>()

    /** 当前委托-空状态事件 */
    val currentStateEvent = EventLiveData<Int>()


    /**当前委托-委托数据更新*/
    val transListEvent = EventLiveData<List<FuturesTransListItem>>()


    /** 委托列表空状态事件（INT: 1=有资产但无数据, 2=资产为0, 3=未登录） */
    val emptyStateEvent = EventLiveData<Int>()

    /**计划委托*/
    val planStateEvent = EventLiveData<Int>()

    /**止盈止损委托空状态事件*/
    val stopStateEvent = EventLiveData<Int>()

    /**追踪委托空状态事件*/
    val trackStateEvent = EventLiveData<Int>()

    /**更新止盈止损Tab数量*/
    val stopCountEvent = EventLiveData<Int>()

    /**更新追踪Tab数量*/
    val trackCountEvent = EventLiveData<Int>()

    val sharePositionEvent = EventLiveData<FuturesPositionShareInfo>()

    /** 数据来源 */
    val sourceLive = MutableLiveData<String>()
    /** 强平价格实时变化 */
    val liquidatePriceLive = MutableLiveData<LiquidatePriceEntity>()

    /** 持仓信息 */
    val holdPositionLive = MutableLiveData<FuturesHoldPositionEntity>()

    /** Symbol whose order an edit dialog refused for insufficient balance. */
    val insufficientBalanceSymbol = MutableLiveData<String>()

    /** 当前合约symbol */
    var contractSymbol: String = ""

    /** 显示同名其他单位交易对持仓模式：0=隐藏, 1=显示(默认) */
    var showOtherTradePairMode: Int = CacheManager.getKeyValueCache().getInt("sf_contract_show_other_trade_pair_key", 1)

    /**
     * Mode 0 switches every loader to the per-symbol cache queries; any other value, including the
     * default 1, uses the all-symbol queries. The mode is read from the key-value cache once, when
     * the ViewModel is built, and reassigning it is not written back here.
     */
    private fun isOtherTradePairHidden(): Boolean = showOtherTradePairMode == 0

    /**
     * Builds the current-order tab: each cached entrust becomes a view-type 4 item, the list is
     * sorted by createTime descending, and anything past 200 is replaced by one view-type 11 tip
     * item.
     */
    private fun loadCurrentEntrusts() {
        val transList: MutableList<FuturesTransListItem> = ArrayList()

        // The filter is checked on every load, so a change to showOtherTradePairMode takes effect
        // on the next loadListForType call.
        val dataList = if (isOtherTradePairHidden()) {
            ContractDataCache.getActiveEntrustsBySymbol(contractSymbol)
        } else {
            ContractDataCache.getActiveEntrusts()
        }
        if (!ListUtils.isEmpty(dataList)) {
            dataList.forEach {
                val item = FuturesTransListItem(4).apply {
                    limitEntity = it
                }
                transList.add(item)
            }
            // 按创建时间倒序，无数据的项排在最后
            transList.sortWith { l, r ->
                val left = l.limitEntity
                val right = r.limitEntity
                // Returning 1 when only the left entity is null moves entries with no entity after
                // those with one. For two real entries, comparing right to left puts the larger
                // createTime first.
                when {
                    left == null && right == null -> 0
                    left == null -> 1
                    right == null -> -1
                    else -> right.createTime.compareTo(left.createTime)
                }
            }
            // 数量达到200条时，只保留前200条并追加提示项
            if (transList.size >= 200) {
                // Removing from the end backward keeps the lower indices stable. With 250 items, i
                // runs from 249 down to 200, removing 50 and leaving indices 0 to 199. With
                // exactly 200 items the range is empty, yet the tip item is still appended, giving
                // 201 entries.
                for (i in transList.size - 1 downTo 200) {
                    transList.removeAt(i)
                }
                transList.add(FuturesTransListItem(11))
            }

            // postValue hands the list to the main thread, so the loader can run on any thread;
            // several posts made before delivery collapse to the last one.
            transListEvent.postValue(transList)
        } else {
            // 列表没数据，判断登陆状态和资产
            if (!AppSession.hasUserToken()) {
                // The checks run in order: a missing user token yields 3 before equity is
                // consulted, so a logged-out user never gets code 2.
                emptyStateEvent.postValue(3)
            } else if (ContractDataCache.hasNoEquity()) {
                emptyStateEvent.postValue(2)
            } else {
                emptyStateEvent.postValue(1)
            }
        }
    }

    /**
     * Same pipeline as loadCurrentEntrusts for plan orders, using view type 5 and the planEntity
     * slot. Results go to the same transListEvent and emptyStateEvent, so observers must track
     * which tab asked for them.
     */
    private fun loadPlanOrders() {
        val transList: MutableList<FuturesTransListItem> = ArrayList()
        val dataList = if (isOtherTradePairHidden()) {
            ContractDataCache.getActivePlanOrdersBySymbol(contractSymbol)
        } else {
            ContractDataCache.getActivePlanOrders()
        }
        if (!ListUtils.isEmpty(dataList)) {
            dataList.forEach {
                val item = FuturesTransListItem(5).apply {
                    planEntity = it
                }
                transList.add(item)
            }
            transList.sortWith { l, r ->
                val left = l.planEntity
                val right = r.planEntity
                when {
                    left == null && right == null -> 0
                    left == null -> 1
                    right == null -> -1
                    else -> right.createTime.compareTo(left.createTime)
                }
            }
            // 数量达到200条时，只保留前200条并追加提示项
            if (transList.size >= 200) {
                for (i in transList.size - 1 downTo 200) {
                    transList.removeAt(i)
                }
                transList.add(FuturesTransListItem(11))
            }
            transListEvent.postValue(transList)
        } else {
            // 列表没数据，判断登陆状态和资产
            if (!AppSession.hasUserToken()) {
                emptyStateEvent.postValue(3)
            } else if (ContractDataCache.hasNoEquity()) {
                emptyStateEvent.postValue(2)
            } else {
                emptyStateEvent.postValue(1)
            }
        }
    }

    /**
     * Stop orders use view type 6 and the stopOrderEntity slot. Their cap differs from the other
     * three lists: they are trimmed to 200 entries and no tip item is appended.
     */
    private fun loadStopOrders() {
        val transList: MutableList<FuturesTransListItem> = ArrayList()
        val dataList = if (isOtherTradePairHidden()) {
            ContractDataCache.getActiveStopOrdersBySymbol(contractSymbol)
        } else {
            ContractDataCache.getActiveStopOrders()
        }
        if (!ListUtils.isEmpty(dataList)) {
            dataList.forEach {
                val item = FuturesTransListItem(6).apply {
                    stopOrderEntity = it
                }
                transList.add(item)
            }
            transList.sortWith { l, r ->
                val left = l.stopOrderEntity
                val right = r.stopOrderEntity
                when {
                    left == null && right == null -> 0
                    left == null -> 1
                    right == null -> -1
                    else -> right.createTime.compareTo(left.createTime)
                }
            }
            // 限制展示数量为前200条
            if (transList.size > 200) {
                // Clearing the subList view removes index 200 onward from the backing list in one
                // call. With 250 items, 50 are dropped; a list of exactly 200 items is left
                // untouched.
                transList.subList(200, transList.size).clear()
            }
            transListEvent.postValue(transList)
        } else {
            // 列表没数据，判断登陆状态和资产
            if (!AppSession.hasUserToken()) {
                emptyStateEvent.postValue(3)
            } else if (ContractDataCache.hasNoEquity()) {
                emptyStateEvent.postValue(2)
            } else {
                emptyStateEvent.postValue(1)
            }
        }
    }

    /**
     * Trailing orders use view type 10 and the trackEntity slot, with the same 200-item cap and
     * type 11 tip item as the current and plan lists.
     */
    private fun loadTrackOrders() {
        val transList: MutableList<FuturesTransListItem> = ArrayList()
        val dataList = if (isOtherTradePairHidden()) {
            ContractDataCache.getActiveTrackOrdersBySymbol(contractSymbol)
        } else {
            ContractDataCache.getActiveTrackOrders()
        }
        if (!ListUtils.isEmpty(dataList)) {
            dataList.forEach {
                val item = FuturesTransListItem(10).apply {
                    trackEntity = it
                }
                transList.add(item)
            }
            transList.sortWith { l, r ->
                val left = l.trackEntity
                val right = r.trackEntity
                when {
                    left == null && right == null -> 0
                    left == null -> 1
                    right == null -> -1
                    else -> right.createTime.compareTo(left.createTime)
                }
            }
            if (transList.size >= 200) {
                for (i in transList.size - 1 downTo 200) {
                    transList.removeAt(i)
                }
                transList.add(FuturesTransListItem(11))
            }
            transListEvent.postValue(transList)
        } else {
            // 列表没数据，判断登陆状态和资产
            if (!AppSession.hasUserToken()) {
                emptyStateEvent.postValue(3)
            } else if (ContractDataCache.hasNoEquity()) {
                emptyStateEvent.postValue(2)
            } else {
                emptyStateEvent.postValue(1)
            }
        }
    }

    /**
     * Tab order is 0 current, 1 stop, 2 plan, 3 track, which differs from the view-type codes 4,
     * 6, 5 and 10. Any other position loads nothing and posts nothing.
     */
    fun loadListForType(position: Int) {
        when (position) {
            0 ->{
                loadCurrentEntrusts()
            }
            1 ->{
                loadStopOrders()
            }
            2 ->{
                loadPlanOrders()
            }
            3 -> {
                loadTrackOrders()
            }
        }
    }

    /**
     * Created on first use by any slot getter or method, and given the repository singleton
     * together with viewModelScope.
     */
    private val tradingSlotUseCase: TradingSlotDisplayUseCase by lazy {
        TradingSlotDisplayUseCase(
            TradingSlotRepository.getInstance(),
            viewModelScope
        )
    }

    /**
     * These getters forward to the use case's LiveData, so an observer reading any of them forces
     * the use case to be created.
     */
    val tradingSlotLive: MutableLiveData<TradingSlotDto?>
        get() = tradingSlotUseCase.bannerLiveData

    val tradingSlotSnapshotLive: MutableLiveData<TradingSlotDto?>
        get() = tradingSlotUseCase.currentSlotLiveData

    val tradingSlotArgsLive: MutableLiveData<Array<String>?>
        get() = tradingSlotUseCase.countdownTextLiveData

    fun selectContractSlot() {
        tradingSlotUseCase.loadTradeTopBanner("CONTRACT")
    }

    /**
     * Only this slot call is moved to the IO dispatcher; selectContractSlot, refreshTradingSlot
     * and resetTradingSlot run on the caller's thread. All four pass the fixed slot type
     * "CONTRACT".
     */
    fun loadTradingSlot() {
        viewModelScope.launch(Dispatchers.IO) {
            tradingSlotUseCase.loadTradingSlot("CONTRACT")
        }
    }

    fun refreshTradingSlot() {
        tradingSlotUseCase.markUpdated("CONTRACT")
    }

    /**
     * Uses setValue, so it must run on the main thread. The trailing poll meets this because
     * viewModelScope launches on the main dispatcher by default.
     */
    fun postTimestamp(liveData: MutableLiveData<Long>) {
        liveData.value = System.currentTimeMillis()
    }

    fun resetTradingSlot() {
        tradingSlotUseCase.cancelCountdown()
    }

    val trailingTriggerPriceEvent = EventLiveData<String>()

    val orderIdEvent: EventLiveData<String> = EventLiveData()

    val lastErrorEvent: EventLiveData<String> = EventLiveData()

    val pollTriggerEvent = EventLiveData<String>()

    val sortEvent = EventLiveData<String>()

    /**
     * Being MutableLiveData, voucherListLive and taskCouponLive replay their latest list to
     * observers that attach later.
     */
    val voucherListLive = MutableLiveData<List<VoucherListDto>>()

    val voucherEvent = EventLiveData<VoucherListDto>()

    val taskCouponLive = MutableLiveData<List<TaskCouponItem>>()

    val timestampEvent = EventLiveData<Long>()

    val openAmountEvent = EventLiveData<Int>()

    val feedbackEvent = EventLiveData<String>()

    /** 限价参数事件 */
    val limitParamsEvent = EventLiveData<FuturesLimitEntrustParamsEntity>()

    /**
     * The early return keeps a single poll alive when this is called repeatedly. The loop waits
     * 2000 ms before each post, so the first refresh signal arrives two seconds after start. It
     * ends when the job is cancelled by stopTrailingPricePoll or when viewModelScope is cleared.
     */
    fun startTrailingPricePoll() {
        if (trailingPollJob?.isActive == true) return
        trailingPollJob = viewModelScope.launch {
            while (isActive) {
                delay(2000L.milliseconds)
                postTimestamp(commands.refreshTrackEntrust)
            }
        }
    }
    /**
     * Holds the running poll; null means no poll was started or the last one was stopped.
     */
    private var trailingPollJob: Job? = null

    fun stopTrailingPricePoll() {
        trailingPollJob?.cancel()
        // Clearing the reference leaves no stale job behind. A cancelled job already reports
        // isActive as false, so a later start would launch a new poll either way.
        trailingPollJob = null
    }
    companion object {
        /** 全局开关，默认开启 */
        @Volatile
        var isEnabled = true
    }
}
