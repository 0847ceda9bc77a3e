/*
 * Serves the home screen's ranking lists (market leaderboards and the user's favorites) as flows
 * keyed by a type string, and keeps them current. The syncRank method calls fetchRankList, which
 * routes the type to a HomeRepository request or a favorites conversion, stores the result in
 * rankCache and emits it on the flow from getRankFlow. Market and ticker events run
 * refreshCachedRankLists, which re-prices every cached list from local ticker caches without a
 * network call and rebuilds the three favorites lists. Favorites use three lazily built
 * StateFlows; every other type shares one replay-1 SharedFlow per key in rankFlows. When doLoop is
 * set, rankSyncFlow receives each RankInfo after its sync, whether the fetch returned or threw.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.home.SuspendStockSymbol
import com.ixlatix.app.home.HomeMarketItem
import com.ixlatix.app.utils.BigDecimalUtils
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.home.rank.RankInfo
import com.ixlatix.appconfig.data.HomeRankOrderInfo
import app.common.util.ContractDataCache
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Process-wide singleton: the constructor is private, so the companion's getInstance is the only
 * way in.
 */
class HomeRankRepository private constructor(
    private val homeRepository: HomeRepository,
    private val favoriteRepository: FavoriteRepository
) {

    companion object {

        /**
         * SYNCHRONIZED builds exactly one instance even if the first getInstance calls race.
         * Building it also runs init, which starts the favorites and market-event collectors.
         */
        private val lazyInstance: HomeRankRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        fun getInstance(): HomeRankRepository = lazyInstance

        private fun createInstance(): HomeRankRepository = HomeRankRepository(HomeRepository.getInstance(), FavoriteRepository.getInstance())
    }

    /**
     * With SupervisorJob, a failure in one launched collector does not cancel the other collectors
     * started on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))

    // 存储每个 Tab 对应的 SharedFlow（支持动态调用）
    private val rankFlows = ConcurrentHashMap<String, MutableSharedFlow<List<HomeMarketItem>>>()

    //收藏全部
    private val favoriteAllFlowLazy: Lazy<MutableStateFlow<List<HomeMarketItem>>> = lazy { createFavoriteAll() }
    /**
     * Each favorites flow is created on first access, from getRankFlow, from an observer emit or
     * from a refresh, whichever comes first.
     */
    private val favoriteSpotFlowLazy: Lazy<MutableStateFlow<List<HomeMarketItem>>> = lazy { createFavoriteSpot() }
    private val favoriteFuturesFlowLazy: Lazy<MutableStateFlow<List<HomeMarketItem>>> = lazy { createFavoriteFutures() }

    /**
     * Holds the last list syncRank stored for each type. Its keys decide which lists refreshTicker
     * re-prices. Favorite types land here too when syncRank fetches them.
     */
    private val rankCache = ConcurrentHashMap<String, List<HomeMarketItem>>()
    val rankOrderFlow = MutableStateFlow(emptyList<HomeRankOrderInfo>())
    val enabledFlow: MutableStateFlow<Boolean> = homeRepository.getInviteEnabledState()
    /**
     * No replay: an emit with no subscribers is dropped. The single extra slot lets one emit pass
     * without waiting for a slow collector.
     */
    val rankSyncFlow = MutableSharedFlow<RankInfo>(extraBufferCapacity = 1)

    // ==================== 业务方法：根据 type 映射到对应的请求/数据 ====================
    private suspend fun fetchRankList(rankInfo: RankInfo): List<HomeMarketItem>? {
        // Only favorite types can yield null. The other branches turn a null response into an
        // empty list, which still replaces the cache. An unknown type throws; syncRank's finally
        // still runs before the exception leaves it.
        return when (rankInfo.type) {
            "favorite_all" -> {
                // Waits for the favorites sync, then reads the current snapshot. A null snapshot
                // becomes null here, and syncRank then leaves cache and flow untouched.
                favoriteRepository.syncFavorites()
                collectFavorites(favoriteRepository.allSymbols().value)
            }

            "favorite_spot" -> {
                favoriteRepository.syncFavorites()
                collectFavorites(favoriteRepository.spotSymbols().value)
            }

            "favorite_futures" -> {
                favoriteRepository.syncFavorites()
                collectFavorites(favoriteRepository.swapSymbols().value)
            }

            "hot_contract" -> homeRepository.fetchHotFutureList(rankInfo.limit)
            "hot_spot" -> getHomeSpotHotRank(rankInfo.limit)
            "new_spot" -> getHomeSpotNewRank(rankInfo.limit)
            "24h_amount_spot" -> getHomeSpot24AmountRank(rankInfo.limit)
            "increase_spot" -> getHomeSpotIncreaseRank(rankInfo.limit)
            "decrease_spot" -> getHomeSpotDecreaseRank(rankInfo.limit)
            "trad_fi_spot" -> getTradFiSpotRank(rankInfo.limit)
            "new_futures" -> getFutureConceptPlate(rankInfo.apiParams, rankInfo.limit)
            "24h_amount_futures" -> getFuture24HAmountRank(rankInfo.limit)
            "increase_futures" -> getFutureIncreaseRank(rankInfo.limit)
            "decrease_futures" -> getFutureDecreaseRank(rankInfo.limit)
            "trad_fi_contract" -> getFutureTradFiRank(rankInfo.limit)
            else -> throw IllegalArgumentException("the type is not supported: ${rankInfo.type}")
        }
    }

    /**
     * Null input gives null, which callers read as "nothing to emit" and which differs from an
     * empty list. Favorites that convert to null are dropped, so 3 favorites with one unresolved
     * symbol give a 2-item list.
     */
    private suspend fun collectFavorites(favorites: List<FavoriteSymbols>?): List<HomeMarketItem>? {
        if (favorites != null) {
            return buildList {
                val iterator = favorites.iterator()
                while (iterator.hasNext()) {
                    val favorite = iterator.next()
                    // A null businessType is passed on as an empty string by
                    // coverToHomeSymbolsListItemVo.
                    val item = coverToHomeSymbolsListItemVo(favorite.businessType, favorite.symbol)
                    item?.let { add(it) }
                }
            }
        } else {
            return null
        }
    }

    /**
     * The first call creates the flow holding an empty list.
     */
    internal fun getFavoriteAllFlow(): MutableStateFlow<List<HomeMarketItem>> {
        return favoriteAllFlowLazy.value
    }

    internal fun getFavoriteFuturesFlow(): MutableStateFlow<List<HomeMarketItem>> {
        return favoriteFuturesFlowLazy.value
    }

    internal fun getFavoriteSpotFlow(): MutableStateFlow<List<HomeMarketItem>> {
        return favoriteSpotFlowLazy.value
    }

    // 永续合约 - 24小时交易额
    private suspend fun getFuture24HAmountRank(limit: Int): List<HomeMarketItem> {
        // Leaderboard requested with the "deal" key; a null response becomes an empty list.
        return homeRepository.fetchTickerLeaderBoard("deal", limit)?.map { HomeMarketItem(it) }
            ?: emptyList()
    }

    // 永续合约 - 新概念板块
    private suspend fun getFutureConceptPlate(conceptPlate: String?, limit: Int): List<HomeMarketItem> {
        // A null plate id is sent as an empty string, and only entries with isActivity set are
        // kept.
        return homeRepository.fetchConceptPlates(conceptPlate.orEmpty(), limit)
            ?.filter { it.isActivity }
            ?.map { HomeMarketItem(it) } ?: emptyList()
    }

    // 永续合约 - 跌幅
    private suspend fun getFutureDecreaseRank(limit: Int): List<HomeMarketItem> {
        return homeRepository.fetchTickerLeaderBoard("fall", limit)?.map { HomeMarketItem(it) }
            ?: emptyList()
    }

    // 永续合约 - 涨幅
    private suspend fun getFutureIncreaseRank(limit: Int): List<HomeMarketItem> {
        return homeRepository.fetchTickerLeaderBoard("rise", limit)?.map { HomeMarketItem(it) }
            ?: emptyList()
    }

    // 永续合约 - TradFi
    private suspend fun getFutureTradFiRank(limit: Int): List<HomeMarketItem> {
        // Entries without isActivity are filtered out before mapping.
        return homeRepository.fetchTradFiFutures(limit)?.filter { it.isActivity }
            ?.map { HomeMarketItem(it) } ?: emptyList()
    }

    // 现货交易 - 24小时成交额
    private suspend fun getHomeSpot24AmountRank(limit: Int): List<HomeMarketItem> {
        return homeRepository.fetchSpotRecommendList("turnover", limit)
            ?.turnover
            ?.map { HomeMarketItem(it) }
            ?: emptyList()
    }

    // 现货交易 - 跌幅
    private suspend fun getHomeSpotDecreaseRank(limit: Int): List<HomeMarketItem> = withContext(Dispatchers.IO) {
        return@withContext homeRepository.fetchSpotRecommendList("down", limit)
            ?.down
            ?.map { HomeMarketItem(it) }
            ?: emptyList()
    }

    // 现货交易 - 热卖
    private suspend fun getHomeSpotHotRank(limit: Int): List<HomeMarketItem> = withContext(Dispatchers.IO) {
        return@withContext homeRepository.fetchSpotRecommendList("hot", limit)
            ?.hot
            ?.map { HomeMarketItem(it) }
            ?: emptyList()
    }

    // 现货交易 - 涨幅
    private suspend fun getHomeSpotIncreaseRank(limit: Int): List<HomeMarketItem> = withContext(Dispatchers.IO) {
        return@withContext homeRepository.fetchSpotRecommendList("up", limit)
            ?.upRanking
            ?.map { HomeMarketItem(it) }
            ?: emptyList()
    }

    // 现货交易 - 新币
    private suspend fun getHomeSpotNewRank(limit: Int): List<HomeMarketItem> = withContext(Dispatchers.IO) {
        return@withContext homeRepository.fetchSpotRecommendList("new", limit)
            ?.newX
            ?.map { HomeMarketItem(it) }
            ?: emptyList()
    }

    // 现货交易 - TradFi
    private suspend fun getTradFiSpotRank(limit: Int): List<HomeMarketItem> {
        return homeRepository.fetchSpotRecommendList("tradfi", limit)
            ?.tradfi
            ?.map { HomeMarketItem(it) }
            ?: emptyList()
    }

    // 通用方法：根据 Tab 类型获取对应实时更新的 Flow
    fun getRankFlow(rankType: String): MutableSharedFlow<List<HomeMarketItem>> {
        return when (rankType) {
            "favorite_all" -> getFavoriteAllFlow().also { shd ->
                rankFlows[rankType] = shd
            }

            "favorite_spot" -> getFavoriteSpotFlow().also { shd ->
                rankFlows[rankType] = shd
            }

            "favorite_futures" -> getFavoriteFuturesFlow().also { shd ->
                rankFlows[rankType] = shd
            }

            else -> {
                // computeIfAbsent creates at most one flow per key even with concurrent callers.
                // The lookup after it finds the entry because nothing in this class removes keys
                // from rankFlows.
                rankFlows.computeIfAbsent(rankType) {
                    createRankFlow(rankType)
                }
                rankFlows[rankType]!!
            }
        }
    }

    private fun createRankFlow(rankType: String): MutableSharedFlow<List<HomeMarketItem>> {
        // replay = 1 hands a late subscriber the latest list. Seeding from rankCache means a flow
        // created after a sync starts with the data already there; with replay space, tryEmit
        // succeeds even with no subscribers.
        val stateFlow = MutableSharedFlow<List<HomeMarketItem>>(replay = 1, extraBufferCapacity = 1)
        rankCache[rankType]?.let { stateFlow.tryEmit(it) }
        return stateFlow
    }

    // 动态构造 StateFlow
    private fun createFavoriteAll(): MutableStateFlow<List<HomeMarketItem>> {
        return MutableStateFlow<List<HomeMarketItem>>(emptyList())
    }

    private fun createFavoriteSpot(): MutableStateFlow<List<HomeMarketItem>> {
        return MutableStateFlow<List<HomeMarketItem>>(emptyList())
    }

    private fun createFavoriteFutures(): MutableStateFlow<List<HomeMarketItem>> {
        return MutableStateFlow<List<HomeMarketItem>>(emptyList())
    }

    /**
     * Runs after all property initializers above, so scope and the lazy flows already exist when
     * the collectors start.
     */
    init {
        observeFavorites()
        observeMarketEvents()
    }

    private fun observeFavorites() {
        scope.launch {
            // filterNotNull skips an empty snapshot. collectLatest cancels a conversion still
            // running when a newer favorites list arrives, so an older list is not emitted after a
            // newer one. StateFlow ignores an emit equal to its current value.
            favoriteRepository.allSymbols().filterNotNull().collectLatest { favorites ->
                collectFavorites(favorites)?.let { getFavoriteAllFlow().emit(it) }
            }
        }
        scope.launch {
            favoriteRepository.spotSymbols().filterNotNull().collectLatest { favorites ->
                collectFavorites(favorites)?.let { getFavoriteSpotFlow().emit(it) }
            }
        }
        scope.launch {
            favoriteRepository.swapSymbols().filterNotNull().collectLatest { favorites ->
                collectFavorites(favorites)?.let { getFavoriteFuturesFlow().emit(it) }
            }
        }
    }

    private fun observeMarketEvents() {
        // Any of these four events triggers a full refresh of cached and favorite lists.
        val events = listOf(
            GlobalEvent.getSpotTickerUpdate(),
            GlobalEvent.getFuturesTickerUpdate(),
            GlobalEvent.getMarketListUpdate(),
            GlobalEvent.getSymbolListUpdate()
        )
        scope.launch {
            // collect, not collectLatest, so refreshes run one after another and a running refresh
            // is never cancelled by the next event.
            events.merge().collect {
                refreshCachedRankLists()
            }
        }
    }

    internal suspend fun refreshCachedRankLists() {
        // ConcurrentHashMap key iteration is weakly consistent: a type stored by syncRank during
        // the loop may or may not be refreshed in this pass.
        rankCache.keys.forEach {
            refreshTicker(it)
        }
        refreshFavoriteRankLists()
    }

    /**
     * Rebuilds from the current snapshots without calling syncFavorites; a null snapshot, or a
     * null conversion result, leaves that flow as it is.
     */
    private suspend fun refreshFavoriteRankLists() {
        favoriteRepository.allSymbols().value?.let {
            collectFavorites(it)?.let {
                getFavoriteAllFlow().emit(it)
            }
        }
        favoriteRepository.spotSymbols().value?.let {
            collectFavorites(it)?.let {
                getFavoriteSpotFlow().emit(it)
            }
        }
        favoriteRepository.swapSymbols().value?.let {
            collectFavorites(it)?.let {
                getFavoriteFuturesFlow().emit(it)
            }
        }
    }

    private suspend fun refreshTicker(rankType: String) {
        withContext(Dispatchers.IO) {
            // A type with nothing cached is skipped.
            val list = rankCache[rankType] ?: return@withContext

            // Iterates over a snapshot of the cached list. Fields are set on the result of copy(),
            // not on the item taken from list, and items whose marketType is neither 3, 4 nor 5
            // are kept as they are.
            val cp = CopyOnWriteArrayList(list).map { item ->
                var sItem = item
                when (sItem.marketType) {
                    // 现货
                    3 -> {
                        sItem = sItem.copy()
                        // If no spot ticker is found, the copy keeps the cached rate, price and
                        // 24h amount.
                        val spotTickersEntity = MarketListManager.getInstance().getSpotTicker(sItem.symbol)
                        if (spotTickersEntity != null) {
                            sItem.riseFallRate = BigDecimal(spotTickersEntity.rate)
                            sItem.lastPrice = BigDecimal(spotTickersEntity.closePrice)
                            sItem.amount24 = BigDecimal(spotTickersEntity.amt)
                        }
                    }

                    // 合约
                    4, 5 -> {
                        sItem = sItem.copy()
                        val tickerEntity = ContractDataCache.getTickers()[sItem.symbol]
                        if (tickerEntity != null) {
                            sItem.riseFallRate = BigDecimal(tickerEntity.riseFallRate)
                            // The price is first rendered at the item's priceScale, then parsed,
                            // so the stored value carries that scale.
                            sItem.lastPrice = BigDecimal(BigDecimalUtils.toPlainStringWithScale(tickerEntity.lastPrice, sItem.priceScale))
                            sItem.amount24 = BigDecimal(tickerEntity.amount24)
                        }
                        // Contract metadata (full name, tags, rise/fall style) is refreshed from
                        // the symbol list independently of whether a ticker was found.
                        val symbolEntity = MarketListManager.getInstance().getFuturesSymbol(sItem.symbol)

                        if (null != symbolEntity) {
                            val marketItem = MarketListManager.getInstance().buildContractMarketItem(symbolEntity, null)
                            sItem.fullName = marketItem.fullName
                            sItem.tags = symbolEntity.tags
                            sItem.upDownStyle = SuspendStockSymbol(
                                marketItem.isSuspendStockSymbol,
                                marketItem.upDownRateBackgroundTintRes,
                                marketItem.upDownRateColorResId,
                                marketItem.upDownRateText
                            )
                        }
                    }
                }
                sItem
            }

            // The refreshed list is written back to the cache, so the next ticker refresh builds
            // on these values; a list that syncRank stored meanwhile is kept and not overwritten.
            val refreshed = cp.toMutableList()
            // The flow is emitted only when the swap succeeds, so a list syncRank stored meanwhile
            // is not followed by a stale emission.
            if (rankCache.replace(rankType, list, refreshed)) {
                getRankFlow(rankType).emit(refreshed)
            }
        }
    }

    /**
     * On a non-null result the list is cached first, so the next refreshTicker re-prices it, and
     * then emitted. Exceptions from the fetch propagate, but the finally block still sends
     * rankInfo to rankSyncFlow when doLoop is true.
     */
    suspend fun syncRank(rankInfo: RankInfo, doLoop: Boolean) {
        try {
            fetchRankList(rankInfo)?.let { newList ->
                rankCache[rankInfo.type] = newList
                getRankFlow(rankInfo.type).emit(newList)
            }
        } finally {
            if (doLoop) {
                rankSyncFlow.emit(rankInfo)
            }
        }
    }

    suspend fun syncRankTabs() {
        // Keeps enabled entries, dropping needLogin entries only when no user token is present. An
        // entry with needLogin false is kept whatever the login state. onEach replaces each kept
        // entry's subTab with only its enabled sub-tabs, changing the config objects themselves.
        val configs = AppConfigs.getCommonConfig().getHomeRankOrderConfig("1.28.0").data
            .filter { it.enable && !(it.needLogin && !AppSession.hasUserToken()) }
            .onEach {
                it.subTab = it.subTab?.filter { sub -> sub.enable }
            }
        rankOrderFlow.emit(configs)
    }

    /**
     * Runs on IO. The fully qualified name calls the top-level function of the same name in this
     * package, not this member, so the call does not recurse.
     */
    internal suspend fun coverToHomeSymbolsListItemVo(type: String?, symbolId: String): HomeMarketItem? {
        return withContext(Dispatchers.IO) {
            return@withContext com.ixlatix.mvvm.repo.coverToHomeSymbolsListItemVo(type ?: "", symbolId)
        }
    }

}
