/*
 * Holds the spot trading screen's state for one symbol: cached open orders and positions, favorite
 * status, trading-slot banner and countdown data, the risk limit and the company action matching
 * the current currency. Callers push orders and raw positions in through setOpenOrders and
 * updatePositionList, which store the lists and recompute badge counts using the symbol and
 * small-asset filter switches read from SpotPositionUtils at that moment. Repositories and use
 * cases are built lazily on first use, and the trading-slot LiveData properties come from the slot
 * use case. release stops the countdown and clears the order and position caches.
 */
package com.ixlatix.app.spot.trade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.market.FavoriteUseCase
import com.ixlatix.app.risklimit.RiskLimitUseCase
import com.ixlatix.app.trade.slot.TradingSlotDisplayUseCase
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity
import com.ixlatix.mvp.model.entity.account.RiskCheckLimitDetail
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvp.model.entity.market.BstockCompanyActionItem
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity
import com.ixlatix.mvp.model.entity.transaction.SpotPosition
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.TradingSlotDto
import com.ixlatix.mvvm.repo.FavoriteRepository
import com.ixlatix.mvvm.repo.SpotTradeRepo
import com.ixlatix.mvvm.repo.TradingSlotRepository
import com.ixlatix.mvvm.repo.UserRepository
import com.ixlatix.utilslib.DecimalUtils
import kotlin.jvm.Volatile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 现货交易ViewModel
 *
 * 管理现货交易的UI状态、数据加载和业务操作
 */
class SpotViewModel : SilentErrorViewModel() {

    // ========== 基础数据持有 ==========

    var enabled: Boolean = true

    /** 当前现货 symbol 信息（核心标识） */
    var currentSymbol: String? = null

    /** 当前现货 symbol 的详细信息 */
    var marketSymbol: MarketSymbolEntity? = null

    /** 成交币币名称 */
    val currency: String
        get() = marketSymbol?.currency ?: ""

    /** 市场标识 */
    val market: String
        get() = marketSymbol?.market ?: ""

    /** 是否存在非零现货持仓 */
    fun hasNonZeroPosition(): Boolean = positions?.any { DecimalUtils.isPositive(it.amount) } == true

    /** 查询 symbol 是否已收藏 */
    fun isFavorite(symbol: String): Boolean = favoriteUseCase.isFavorite("SPOT", symbol)

    /** 挂单列表 */
    private var openOrders: List<OpenOrderEntity>? = null

    /** 持仓列表 */
    @Volatile
    var positions: List<SpotPosition>? = null

    // ========== 收藏状态 ==========

    /** 收藏状态 */
    lateinit var favoriteLiveData: MutableLiveData<Boolean>

    // ========== 挂单/持仓 ==========

    /** 挂单数据 */
    lateinit var openOrdersLiveData: MutableLiveData<List<OpenOrderEntity>>

    /** 持仓数据 */
    lateinit var positionsLiveData: MutableLiveData<List<SpotPosition>>

    /** 挂单数量 */
    lateinit var orderCountLiveData: MutableLiveData<Int>

    /** 持仓数量 */
    lateinit var positionCountLiveData: MutableLiveData<Int>

    lateinit var currencyLiveData: MutableLiveData<String>

    lateinit var titleLiveData: MutableLiveData<String>

    // ========== 延迟载入的 UseCase ==========

    private val spotRepo: SpotTradeRepo by lazy { SpotTradeRepo.getInstance() }

    /**
     * Built only when fetchRiskCheckLimit first runs, so merely opening the screen does not create
     * it.
     */
    private val riskLimitUseCase: RiskLimitUseCase by lazy { RiskLimitUseCase(UserRepository.instance) }

    private val favoriteUseCase: FavoriteUseCase by lazy { FavoriteUseCase(FavoriteRepository.getInstance()) }

    // ========== 交易时段 ==========

    private val slotUseCase: TradingSlotDisplayUseCase by lazy {
        // Receives viewModelScope, so it is created with this ViewModel's scope rather than a
        // scope of its own.
        TradingSlotDisplayUseCase(
            TradingSlotRepository.getInstance(),
            viewModelScope
        )
    }

    /**
     * These getters return the slot use case's own LiveData objects, so the first read
     * instantiates slotUseCase and observers see whatever it writes.
     */
    val tradingSlotLiveData: MutableLiveData<TradingSlotDto?>
        get() = slotUseCase.bannerLiveData
    val tradingSlotDataLiveData: MutableLiveData<TradingSlotDto?>
        get() = slotUseCase.currentSlotLiveData
    val slotNamesLiveData: MutableLiveData<Array<String>?>
        get() = slotUseCase.countdownTextLiveData

    // ========== 风控限额 ==========

    val riskLimitFlow: MutableSharedFlow<RiskCheckLimitDetail?> = MutableSharedFlow()

    // ========== 公司行动 ==========

    /** 公司行动列表 */
    private var bstockActions: List<BstockCompanyActionItem> = emptyList()

    /** 与当前币种匹配的公司行动，无匹配则为null */
    val selectedDividend: MutableStateFlow<BstockCompanyActionItem?> = MutableStateFlow(null)


    companion object {

    }

    init {
        // Must run before anything touches the lateinit LiveData fields. Calling initLiveData
        // again replaces every instance, and existing observers stay attached to the old ones.
        initLiveData()
    }

    fun subscribeTradingSlot() {
        slotUseCase.loadTradeTopBanner("SPOT")
    }

    fun loadTradingSlot() {
        scope {
            slotUseCase.loadTradingSlot("SPOT")
        }
    }

    fun stopTradingSlot() {
        slotUseCase.markUpdated("SPOT")
    }

    // ========== 公司行动 ==========

    /**
     * 拉取公司行动信息，并根据当前币种更新 selectedDividend
     */
    fun refreshBstockDividend() {
        scope {
            // If the fetch throws, the next line is skipped, so the previous list and the previous
            // selectedDividend both remain.
            bstockActions = spotRepo.fetchBstockCompanyActions()
            updateSelectedDividend()
        }
    }

    /**
     * 根据当前币种从 bstockActions 更新 selectedDividend
     */
    fun updateSelectedDividend() {
        val currency = marketSymbol?.currency
        // The first case-insensitive match wins. For example, currency "abc" matches vcoinName
        // "ABC". A null or empty currency always yields null, even when actions exist.
        selectedDividend.value = bstockActions.firstOrNull { action ->
            !currency.isNullOrEmpty() && currency.equals(action.vcoinName, ignoreCase = true)
        }
    }

    // ========== 收藏操作 ==========

    /** 移除收藏 */
    fun removeFavorite() {
        scope(onError = {
            // 失败恢复按钮
            favoriteLiveData.value = false
            true
        }) {
            // A null or blank symbol leaves the block without calling the repository or changing
            // favoriteLiveData.
            val symbol = currentSymbol.takeIf { it?.isNotBlank() == true } ?: return@scope
            // The favorite is added to the current user's all-group for SPOT, and the group's
            // businessType is reused as the Favorite's type.
            val group = FavoriteGroup.createAllGroup(
                UserConfigManager.getCurrentUserId(),
                "SPOT"
            )
            favoriteUseCase.removeFavoritesFromGroup(
                group,
                listOf(Favorite(group.businessType, symbol))
            )

            // 只有拉取成功才更新状态
            favoriteLiveData.value = false
        }
    }

    fun initLiveData() {
        favoriteLiveData = MutableLiveData()
        openOrdersLiveData = MutableLiveData()
        positionsLiveData = MutableLiveData()
        orderCountLiveData = MutableLiveData()
        positionCountLiveData = MutableLiveData()
        currencyLiveData = MutableLiveData()
        titleLiveData = MutableLiveData()
    }


    /**
     * 在 IO 线程同步份额门槛
     */
    fun syncShareThreshold() {
        // Runs on IO outside scope, and the returned value is discarded.
        viewModelScope.launch(Dispatchers.IO) {
            spotRepo.awaitContractShareThreshold()
        }
    }

    /**
     * Uses LiveData.setValue, so this must be called on the main thread. The count, by contrast,
     * is posted.
     */
    fun setOpenOrders(orders: List<OpenOrderEntity>?) {
        openOrders = orders
        openOrdersLiveData.value = openOrders
        updateOrderCount()
    }

    fun getOpenOrders(): List<OpenOrderEntity>? {
        return openOrders
    }

    fun addFavorite() {
        scope(showLoad = true, loadingType = ResourceStrings.getString("ob_common_loading_tip"),
            onError = { ex ->
                if (ex is ApiException) {
                   toast.postValue(ex.errorMsg)
                }
                // 失败恢复按钮
                favoriteLiveData.value = true
                true
            }
        ) {
            val symbol = currentSymbol.takeIf { it?.isNotBlank() == true } ?: return@scope
            val group = FavoriteGroup.createAllGroup(
                UserConfigManager.getCurrentUserId(),
                "SPOT"
            )
            favoriteUseCase.saveFavoritesToGroup(group, listOf(Favorite(group.businessType, symbol)))

            // 只有拉取成功才更新状态
            favoriteLiveData.value = true
        }
    }

    private fun updateOrderCount() {
        val isCurrent = SpotPositionUtils.isSymbolFilterEnabled()
        // With the symbol filter on and currentSymbol "X", orders for X, X and Y count as 2. With
        // it off they count as 3. A null list counts as 0.
        val count = openOrders?.let { all ->
            (if (isCurrent) all.filter { it?.symbol == currentSymbol } else all).size
        } ?: 0
        orderCountLiveData.postValue(count)
    }

    /**
     * 复制当前 MarketSymbolEntity 的部分字段
     */
    fun copyMarketSymbol(): MarketSymbolEntity? {
        // Only these five fields are copied, and the rest keep MarketSymbolEntity's defaults. The
        // result is null when no marketSymbol is set.
        return marketSymbol?.let { src ->
            MarketSymbolEntity().apply {
                priceScale = src.priceScale
                quantityScale = src.quantityScale
                currency = src.currency
                market = src.market
                status = src.status
            }
        }
    }

    /**
     * 在后台计算持仓列表，更新持仓数量后在主线程发布
     */
    fun updatePositionList(allPositions: List<SpotPosition>?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Entries for which calculatePosition returns null are dropped. A null input gives
            // null positions and a count of 0.
            val newPositions = allPositions
                ?.mapNotNull { SpotPositionUtils.calculatePosition(it) }  // 过滤掉各种null

            // 更新持仓数量
            updatePositionCount(newPositions)

            // 在主线程上更新共享变量
            withContext(Dispatchers.Main) {
                // The count has already been posted from the IO thread before positions and
                // positionsLiveData change here, so observers may see the new count first.
                positions = newPositions
                positionsLiveData.value = newPositions
            }
        }
    }

    /** 根据当前持仓重新计算持仓数量 */
    fun recalculatePositions() {
        // Recounts the stored list without recalculating entries, for example after a filter
        // switch changes.
        updatePositionCount(positions)
    }

    fun fetchRiskCheckLimit(){
        scope {
            // The key selects the spot trade limit. riskLimitFlow has no replay, so an emission
            // made while no collector is active is lost.
            val riskCheckLimit = riskLimitUseCase.getRiskCheckLimit("spot_trade_limit")
            riskLimitFlow.emit(riskCheckLimit)
        }
    }

    private fun updatePositionCount(allPositions: List<SpotPosition>?) {
        val isCurrentSymbol = SpotPositionUtils.isSymbolFilterEnabled()
        val isSmallSymbol = SpotPositionUtils.isSmallAssetsFilterEnabled()
        // With base currency "BTC" and the symbol filter on, only BTC and USDT positions are kept.
        // The small-asset filter then drops hidden-small entries except USDT. For example, with
        // only the small filter on, BTC, USDT and a hidden-small ETH count as 2.
        var count = allPositions?.let { all ->
            if (isCurrentSymbol) {
                val baseCurrency = SpotPositionUtils.getBaseCurrency(currentSymbol)
                all.filter { it.currency == baseCurrency || it.currency == "USDT" }
            } else all
        }?.let { all ->
            (if (isSmallSymbol) all.filter { !(it.isHiddenSmall && it.currency != "USDT") } else all).size
        } ?: 0
        positionCountLiveData.postValue(count)
    }

    /** 取消交易时段倒计时 */
    fun refreshTradingSlot() {
        slotUseCase.cancelCountdown()
    }

    /** 买入或卖出方向，默认买入 */
    private var buy = true

    /**
     * Only stored here and read back through isBuy. Nothing else in this class uses it.
     */
    fun setBuy(buy: Boolean) {
        this.buy = buy
    }

    fun isBuy(): Boolean = buy

    /** 按当前活动位重新开始倒计时 */
    fun restartSlotCountdown() {
        slotUseCase.startCountdown(null)
    }

    /** 页面可见时加载风控限额与份额门槛 */
    fun loadVisibleData() {
        // Starts two independent jobs: the risk limit is emitted to riskLimitFlow, and the share
        // threshold sync runs on IO.
        fetchRiskCheckLimit()
        syncShareThreshold()
    }

    /** 停止倒计时并清空委托与持仓缓存 */
    fun release() {
        // setOpenOrders(null) sets openOrdersLiveData to null and posts an order count of 0, so
        // release must run on the main thread. Positions are cleared only in the field, while
        // positionsLiveData and the position count keep their last values.
        refreshTradingSlot()
        setOpenOrders(null)
        positions = null
    }
}
