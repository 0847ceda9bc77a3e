/*
 * Keeps the home screen's market rank lists and favorite lists as shared flows and refreshes them.
 * syncRanks publishes which rank tabs to show, and syncRank fetches one rank through
 * HomeRepository, stores it in rankCache and emits it to the flow handed out by getRankFlow.
 * Favorite lists instead come from FavoriteRepository flows collected in init and are converted to
 * HomeMarketItem. After initEvent, each global event re-prices every cached rank from live tickers
 * and republishes the favorites. Because the flows are created with no replay, an update reaches
 * only collectors that are subscribed when it is emitted.
 */
package com.ixlatix.app.home

import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.app.utils.AppSession
import com.ixlatix.appconfig.data.HomeRankOrderInfo
import com.ixlatix.mvvm.repo.FavoriteRepository
import com.ixlatix.mvvm.repo.HomeRepository
import com.ixlatix.mvvm.repo.coverToHomeSymbolsListItemVo
import app.common.util.ContractDataCache
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every coroutine here is launched in scope, so cancelling it stops favorite collection and
 * event-driven refreshes.
 */
class HomeRankUseCase(
    private val repository: HomeRepository,
    private val favoriteRepository: FavoriteRepository,
    private val scope: CoroutineScope,
) {
    /**
     * Keyed by rank type string; a favorite type points at the matching favorite flow once
     * getRankFlow has been called for it, and any other type gets its own flow.
     */
    private val rankFlows = ConcurrentHashMap<String, MutableSharedFlow<List<HomeMarketItem>>>()
    /**
     * Holds the last list syncRank stored for each type. Its keys decide which ranks updateAll
     * re-prices, and favorite types never appear here because syncRank returns null for them.
     */
    private val rankCache = ConcurrentHashMap<String, List<HomeMarketItem>>()

    /**
     * Written both by the init collectors and by updateFavorite, and handed to subscribers through
     * getRankFlow.
     */
    private val favoriteAllFlow by lazy { MutableSharedFlow<List<HomeMarketItem>>() }
    private val favoriteSpotFlow by lazy { MutableSharedFlow<List<HomeMarketItem>>() }
    private val favoriteFuturesFlow by lazy { MutableSharedFlow<List<HomeMarketItem>>() }

    /**
     * Stays empty until syncRanks has run.
     */
    val rankOrderState = MutableStateFlow<List<HomeRankOrderInfo>>(emptyList())
    val rankOrderEnabled = repository.getRankOrderEnabledFlow()

    init {
        scope.launch {
            // collectLatest cancels an unfinished conversion when a newer favorite list arrives,
            // so only the newest list is emitted. Entities that convert to null are dropped, and a
            // type other than SPOT or SWAP throws out of the collector.
            favoriteRepository.allSymbols().filterNotNull().collectLatest { entities ->
                getFavoriteAllFlow().emit(entities.mapNotNull { coverToHomeSymbolsListItemVo(it.businessType, it.symbol) })
            }
        }
        scope.launch {
            favoriteRepository.spotSymbols().filterNotNull().collectLatest { entities ->
                getFavoriteSpotFlow().emit(entities.mapNotNull { coverToHomeSymbolsListItemVo(it.businessType, it.symbol) })
            }
        }
        scope.launch {
            favoriteRepository.swapSymbols().filterNotNull().collectLatest { entities ->
                getFavoriteFuturesFlow().emit(entities.mapNotNull { coverToHomeSymbolsListItemVo(it.businessType, it.symbol) })
            }
        }
    }

    fun getRankFlow(rankType: String): MutableSharedFlow<List<HomeMarketItem>> {
        // For example, getRankFlow("favorite_spot") stores and returns favoriteSpotFlow, while a
        // first getRankFlow("hot_spot") creates a new flow that later calls reuse.
        getFlow(rankType)?.let { rankFlows[rankType] = it } ?: run {
            if (rankFlows[rankType] == null) {
                rankFlows[rankType] = MutableSharedFlow()
            }
        }
        return rankFlows[rankType]!!
    }

    private fun getFlow(rankType: String): MutableSharedFlow<List<HomeMarketItem>>? {
        return when (rankType) {
            "favorite_futures" -> getFavoriteFuturesFlow()
            "favorite_spot" -> getFavoriteSpotFlow()
            "favorite_all" -> getFavoriteAllFlow()
            else -> null
        }
    }

    fun initEvent() {
        // Has to be called before events can drive refreshes. Any event from the four merged
        // sources triggers a full updateAll, and buffer() lets events queue while a previous
        // update is still running.
        listOf(GlobalEvent.userEvents, GlobalEvent.marketEvents, GlobalEvent.settingEvents, GlobalEvent.refreshEvents).merge().buffer()
            .onEach { updateAll() }
            .launchIn(scope)
    }

    private suspend fun updateAll() {
        // Each cached rank is re-priced and emitted in turn, and the favorites are republished
        // afterwards.
        rankCache.keys.forEach { key ->
            onTickerChanged(key)
        }
        updateFavorite()
    }

    suspend fun syncRanks() {
        val rankOrder = AppConfigs.getCommonConfig().getHomeRankOrderConfig("1.20.1")
        // An entry survives only if it is enabled and either does not need login or a user token
        // exists. For example, enable=true with needLogin=true is dropped while logged out and
        // kept once logged in.
        val data = rankOrder.data.filter { it.enable && !(it.needLogin && !AppSession.hasUserToken()) }
        data.forEach { rank ->
            rank.subTab = rank.subTab?.filter { it.enable }
        }
        rankOrderState.emit(data)
    }

    suspend fun syncRank(rankInfo: HomeRankInfo) {
        val symbols = when (rankInfo.type) {
            "hot_spot" -> getHomeSpotHotRank(rankInfo.limit)
            "increase_rank" -> getHomeSpotIncreaseRank(rankInfo.limit)
            "decrease_rank" -> getHomeSpotDecreaseRank(rankInfo.limit)
            "new_spot" -> getHomeSpotNewRank(rankInfo.limit)
            "24h_amount" -> getHomeSpot24AmountRank(rankInfo.limit)
            "hot_contract" -> getHotContractRank(rankInfo.limit)
            "trad_fi_contract" -> getFutureTradFiRank(rankInfo.limit)
            "trad_fi_spot" -> getTradFiSpotRank(rankInfo.limit)
            "new_futures" -> getFutureConceptPlate(rankInfo.conceptPlate, rankInfo.limit)
            "favorite_futures", "favorite_spot", "favorite_all" -> {
                // Favorite lists are not fetched here. The refresh lets the repository flows emit,
                // and the current lists are then published again in case they did not change.
                // Returning null leaves rankCache and rankFlows untouched.
                favoriteRepository.syncFavorites()
                updateFavorite()
                null
            }
            else -> {
                // Any rank type not listed above throws, and nothing is cached or emitted for it.
                throw IllegalArgumentException("the type is not supported")
            }
        }
        // An empty fetch result is still cached and emitted, which replaces the previous list.
        symbols?.let {
            rankCache[rankInfo.type] = it
            rankFlows[rankInfo.type]?.emit(it)
        }
    }

    private suspend fun onTickerChanged(rankType: String) {
        withContext(Dispatchers.IO) {
            // Returns without emitting when syncRank has never stored this rank type.
            val list = rankCache[rankType] ?: return@withContext
            // CopyOnWriteArrayList copies the cached list, so the mapping iterates over a snapshot
            // while other calls may replace the cache entry.
            val newList = CopyOnWriteArrayList(list).map {
                // Items whose marketType is 3 take rate, price and 24h amount from the spot
                // ticker. Types 4 and 5 use the contract ticker cache plus the futures symbol, and
                // every other item is passed through unchanged.
                when (it.marketType) {
                    3 -> {
                        it.copyItem().apply {
                            MarketListManager.getInstance().getSpotTicker(symbol)?.let { ticker ->
                                riseFallRate = BigDecimal(ticker.rate)
                                lastPrice = BigDecimal(ticker.closePrice)
                                amount24 = BigDecimal(ticker.amt)
                            }
                        }
                    }
                    4, 5 -> {
                        it.copyItem().apply {
                            ContractDataCache.getTickers()[symbol]?.let { ticker ->
                                riseFallRate = BigDecimal(ticker.riseFallRate)
                                // Inside apply, it still refers to the mapped item, so the price
                                // is rounded to that item's pricePrecision before it becomes a
                                // BigDecimal.
                                lastPrice = BigDecimal(DecimalUtils.formatPrice(ticker.lastPrice, it.pricePrecision))
                                amount24 = BigDecimal(ticker.amount24)
                            }

                            // The lambda parameter symbol shadows the item's symbol property, so
                            // symbol.tags below reads the futures symbol's tags.
                            MarketListManager.getInstance().getFuturesSymbol(symbol)?.let { symbol ->
                                val ticker = MarketListManager.getInstance().buildContractMarketItem(symbol, null)
                                fullName = ticker.fullName
                                tags = symbol.tags
                                upDownRateStyle = UpDownRateStyle(
                                    ticker.isSuspendStockSymbol,
                                    ticker.upDownRateBackgroundTintRes,
                                    ticker.upDownRateColorResId,
                                    ticker.upDownRateText
                                )
                            }
                        }
                    }
                    else -> it
                }
            }

            // The cache is only refreshed when someone listens to this rank type.
            rankFlows[rankType]?.emit(ArrayList(newList).also {
                rankCache[rankType] = it
            })
        }
    }

    private suspend fun updateFavorite() {
        // Reads only the current value without suspending for a new one, and a null value skips
        // that list. This lets the lists be re-sent even when the repository flows have not
        // changed.
        favoriteRepository.allSymbols().value?.let {
            getFavoriteAllFlow().emit(it.mapNotNull { coverToHomeSymbolsListItemVo(it.businessType, it.symbol) })
        }
        favoriteRepository.spotSymbols().value?.let {
            getFavoriteSpotFlow().emit(it.mapNotNull { coverToHomeSymbolsListItemVo(it.businessType, it.symbol) })
        }
        favoriteRepository.swapSymbols().value?.let {
            getFavoriteFuturesFlow().emit(it.mapNotNull { coverToHomeSymbolsListItemVo(it.businessType, it.symbol) })
        }
    }

    private suspend fun getHomeSpotHotRank(limit: Int): List<HomeMarketItem> = withContext(Dispatchers.IO) {
        // A null response or a missing hot field both give an empty list rather than null.
        repository.getSpotRecommendList("hot", limit)?.hot?.map { HomeMarketItem(it) } ?: arrayListOf()
    }

    private suspend fun getHomeSpotIncreaseRank(limit: Int): List<HomeMarketItem> = withContext(Dispatchers.IO) {
        repository.getSpotRecommendList("up", limit)?.upRanking?.map { HomeMarketItem(it) } ?: arrayListOf()
    }
    private suspend fun getHomeSpotDecreaseRank(limit: Int): List<HomeMarketItem> = withContext(Dispatchers.IO) {
        repository.getSpotRecommendList("down", limit)?.down?.map { HomeMarketItem(it) } ?: arrayListOf()
    }
    private suspend fun getHomeSpotNewRank(limit: Int): List<HomeMarketItem> = withContext(Dispatchers.IO) {
        repository.getSpotRecommendList("new", limit)?.newX?.map { HomeMarketItem(it) } ?: arrayListOf()
    }

    private suspend fun getHotContractRank(
        limit: Int
    ): List<HomeMarketItem> {
        return repository.getHotContracts(limit)
    }

    private suspend fun getFutureTradFiRank(
        limit: Int
    ): List<HomeMarketItem> {
        // Entries for which isActivity() is false are removed before mapping.
        return repository.getFutureTradFiList(limit)?.filter { it.isActivity() }?.map { HomeMarketItem(it) } ?: arrayListOf()
    }

    private suspend fun getFutureConceptPlate(
        conceptPlate: String,
        limit: Int
    ): List<HomeMarketItem> {
        return repository.getFutureConceptPlates(conceptPlate, limit)?.filter { it.isActivity() }?.map { HomeMarketItem(it) } ?: arrayListOf()
    }

    private suspend fun getTradFiSpotRank(
        limit: Int
    ): List<HomeMarketItem> {
        return repository.getSpotRecommendList("tradfi", limit)?.tradfi?.map { HomeMarketItem(it) } ?: arrayListOf()
    }

    private suspend fun getHomeSpot24AmountRank(limit: Int): List<HomeMarketItem> {
        return repository.getSpotRecommendList("turnover", limit)?.turnover?.map { HomeMarketItem(it) } ?: arrayListOf()
    }

    private fun getFavoriteAllFlow(): MutableSharedFlow<List<HomeMarketItem>> = favoriteAllFlow

    private fun getFavoriteSpotFlow(): MutableSharedFlow<List<HomeMarketItem>> = favoriteSpotFlow

    private fun getFavoriteFuturesFlow(): MutableSharedFlow<List<HomeMarketItem>> = favoriteFuturesFlow

    /**
     * Runs on Dispatchers.IO and returns null when the symbol is unknown to its market cache, so
     * mapNotNull callers drop it.
     */
    private suspend fun coverToHomeSymbolsListItemVo(type: String, symbolId: String): HomeMarketItem? = withContext(Dispatchers.IO) {
        when (type) {
            "SPOT" -> {
                MarketListManager.getInstance().getItemBySymbol(symbolId)?.let {
                    HomeMarketItem(it).apply {
                        position = 0
                    }
                }
            }
            "SWAP" -> {
                ContractDataCache.lookupSymbol(symbolId)?.let {
                    // The ticker may be absent, and that result is passed to
                    // buildContractMarketItem as it is.
                    val ticker = ContractDataCache.getTicker(symbolId)
                    HomeMarketItem(MarketListManager.getInstance().buildContractMarketItem(it, ticker)).apply {
                        tags = it.tags
                        position = 0
                    }
                }
            }
            else -> {
                // Thrown inside an init collector, this ends that coroutine, and no further
                // favorite updates come from that repository flow.
                throw IllegalArgumentException("Illegal type on coverToHomeSymbolsListItemVo, type: $type")
            }
        }
    }
}
