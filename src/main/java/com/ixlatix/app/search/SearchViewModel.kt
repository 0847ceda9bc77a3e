/*
 * Keeps the state of a search screen in state flows and exposes it as LiveData. search()
 * uppercases the keyword, queries spot and contract markets at the same time, and emits a combined
 * list. That list holds an optional deposit header, up to three items per section, and a
 * placeholder when nothing matched. It then starts a debounced DEX query that rebuilds the same
 * list with up to three DEX hits. refreshSearchResultTickers() updates prices on the listed items
 * in place and bumps a timestamp so the combined LiveData sources emit again. History is reloaded
 * only when needsHistoryLoad is set.
 */
package com.ixlatix.app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.silent.SilentErrorViewModel
import app.common.util.ContractDataCache
import com.ixlatix.app.market.HotSearchItem
import com.ixlatix.app.market.MarketLogoState
import com.ixlatix.app.utils.BigDecimalUtils
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.mvp.model.entity.market.MarketItemEntity
import com.ixlatix.mvvm.net.response.DexSearch
import com.ixlatix.mvvm.repo.SearchRepository
import com.ixlatix.mvvm.repo.DexSearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

class SearchViewModel : SilentErrorViewModel() {

    companion object {}

    /**
     * Set by search() when the keyword is a currency with normal deposit state. buildResultList()
     * puts it first, and dexSearch() reuses whatever the last search() left here.
     */
    private var historyHeader: SearchItem? = null
    private var searchJob: Job? = null

    private val dexRepositoryLazy = lazy { DexSearchRepository.getInstance() }
    /**
     * Must stay declared above searchUseCase, because property initializers run in order and
     * getRepository() at construction reads this lazy.
     */
    private val searchRepositoryLazy = lazy { SearchRepository.getInstance() }

    private val searchUseCase = SearchUseCase(repository = getRepository(), scope = viewModelScope)
    private val hotSearchItem: LiveData<HotSearchItem> = searchUseCase.changedItemLiveData
    private val searchHistoryFlow = MutableStateFlow<List<String>>(ArrayList())
    private val recommendListFlow = MutableStateFlow<List<DexSearch>>(ArrayList())

    /**
     * Mixed list of SearchItem, MarketItemEntity and DexSearch rows.
     */
    private val allResultsFlow = MutableStateFlow(ArrayList<Any>())

    private val spotResultsFlow = MutableStateFlow<List<MarketItemEntity>>(ArrayList())
    private val futuresResultsFlow = MutableStateFlow<List<MarketItemEntity>>(ArrayList())
    private val dexResultsFlow = MutableStateFlow<List<DexSearch>>(ArrayList())

    private val loadingFlow = MutableStateFlow(false)
    /**
     * Only its changes matter: items are mutated in place, so re-emitting the same list instance
     * would not notify collectors.
     */
    private val searchResultTimestamp = MutableStateFlow(0L)

    /**
     * Adds each section only when it has results, each led by a MarketItemEntity(3) header whose
     * moduleType 0 or 3 matches the ticker refresh branches. For example, 5 spot hits and none in
     * futures give [header?, spot header, spot1..spot3].
     */
    private fun buildResultList(spotList: List<MarketItemEntity>, futureList: List<MarketItemEntity>): ArrayList<Any> {
        val resultList = ArrayList<Any>()

        historyHeader?.let { resultList.add(it) }

        if (spotList.isNotEmpty()) {
            resultList.add(MarketItemEntity(3).apply { moduleType = 0 })
            resultList.addAll(spotList.subList(0, Math.min(3, spotList.size)))
        }

        if (futureList.isNotEmpty()) {
            resultList.add(MarketItemEntity(3).apply { moduleType = 3 })
            resultList.addAll(futureList.subList(0, Math.min(3, futureList.size)))
        }

        return resultList
    }

    private fun dexSearch() {

        // Cancelling the previous job also drops its pending delay, so only the last keyword typed
        // within 800 ms reaches the repository.
        searchJob?.cancel()

        searchJob = scope {
            loadingFlow.emit(true)

            // 防抖 800ms，给输入停顿后才请求
            delay(800)

            val results = requireDexRepository().searchDexes(keyword)

            dexResultsFlow.emit(results)

            loadingFlow.emit(false)

            // Rebuilds from the flows rather than from the list search() emitted, so the viewType
            // 6 row is not carried over.
            val resultList = buildResultList(this@SearchViewModel.spotResultsFlow.value, this@SearchViewModel.futuresResultsFlow.value)

            // The MarketItemEntity(2) placeholder is added here only if DEX results exist while
            // the market sections and the deposit header are all empty.
            if (resultList.isEmpty() && !ListUtils.isEmpty(this@SearchViewModel.dexResultsFlow.value)) {
                if (resultList.isEmpty()) {
                    resultList.add(MarketItemEntity(2))
                }
            }

            if (results.isNotEmpty()) {
                resultList.add(DexSearch(viewType = 4))
                // Like the market sections, at most three DEX hits are listed.
                resultList.addAll(results.subList(0, Math.min(3, results.size)))
            }

            allResultsFlow.emit(resultList)
        }
    }

    private var normalCurrencies = HashSet<String>()
    private var needsHistoryLoad = true

    private fun getRepository(): SearchRepository = searchRepositoryLazy.value

    private fun requireDexRepository(): DexSearchRepository = dexRepositoryLazy.value

    val marketStatusLiveData: LiveData<Boolean> get() = MarketLogoState.logoVisibleLiveData

    fun syncCurrencyDepositWithdrawState() {
        scope {
            val repository = getRepository()
            val depositWithdrawState = repository.fetchDepositWithdrawState()
            // The set is emptied before refilling, so a currency whose deposit is no longer normal
            // stops producing the deposit header.
            normalCurrencies.clear()

            for (state in depositWithdrawState) {
                if (state.isDepositNormal()) {
                    normalCurrencies.add(state.currency)
                }
            }
        }
    }

    fun syncRecommendList() {
        scope(false) {
            // An empty keyword is what this query uses to fetch the recommendation list.
            val results = requireDexRepository().searchDexes("")
            recommendListFlow.emit(results)
        }
    }

    fun cacheSearchHistory(currencyCoin: String) {
        scope {
            val repository = getRepository()
            repository.cacheSearchHistory(currencyCoin)
            // Forces the next loadSearchHistoryData() call to read the repository again instead of
            // keeping the emitted history.
            needsHistoryLoad = true
        }
    }

    fun clearHistoryList() {
        scope {
            val repository = getRepository()
            repository.clearHistoryList()
            // The flag is not touched, so a later load may still skip the repository.
            searchHistoryFlow.emit(arrayListOf())
        }
    }

    val recommendListFlowValue: MutableStateFlow<List<DexSearch>> get() = recommendListFlow

    val hotSearchItemValue: LiveData<HotSearchItem> get() = hotSearchItem

    val loadingFlowValue: MutableStateFlow<Boolean> get() = loadingFlow

    val allResultsFlowValue: MutableStateFlow<ArrayList<Any>> get() = allResultsFlow

    // Re-emits the current list whenever the ticker timestamp changes
    val resultAllListLiveData: LiveData<ArrayList<Any>>
        get() = combine(allResultsFlow, searchResultTimestamp) { list, _ -> list }.asLiveData()


    val dexResultsFlowValue: MutableStateFlow<List<DexSearch>> get() = dexResultsFlow
    val futuresResultsFlowValue: MutableStateFlow<List<MarketItemEntity>> get() = futuresResultsFlow

    val resultFuturesListLiveData: LiveData<List<MarketItemEntity>>
        get() = combine(futuresResultsFlow, searchResultTimestamp) { list, _ -> list }.asLiveData()

    val spotResultsFlowValue: MutableStateFlow<List<MarketItemEntity>> get() = spotResultsFlow

    val resultSpotListLiveData: LiveData<List<MarketItemEntity>>
        get() = combine(spotResultsFlow, searchResultTimestamp) { list, _ -> list }.asLiveData()

    val searchHistoryFlowValue: MutableStateFlow<List<String>> get() = searchHistoryFlow

    val searchHistoryLiveData: LiveData<List<String>> get() = searchHistoryFlow.asLiveData()

    fun loadSearchHistoryData() {
        scope {
            // Skips the repository when the history is already current.
            if (!needsHistoryLoad) return@scope
            val repository = getRepository()
            val data = repository.loadSearchHistoryData()
            searchHistoryFlow.emit(data)
            needsHistoryLoad = false
        }
    }

    fun refreshSearchResultTickers() {
        scope {
            val marketManager = MarketListManager.getInstance()
            val futuresTickers = ContractDataCache.getTickers()

            // 遍历所有结果项
            val currentList = allResultsFlow.value
            if (currentList.isEmpty()) return@scope

            for (item in currentList) {
                if (item is MarketItemEntity) {
                    val symbol = item.symbol
                    if (symbol.isNullOrEmpty()) continue

                    // Branches on the section codes set in buildResultList(): 0 is spot and 3 is
                    // futures. Any other moduleType is left unchanged.
                    when (item.moduleType) {
                        0 -> { // 现货
                            val spotTicker = marketManager.getSpotTicker(symbol) ?: continue
                            // 更新现货价格和涨跌幅
                            spotTicker.closePrice?.takeIf { it.isNotEmpty() }?.let { item.price = it }
                            spotTicker.rate?.takeIf { it.isNotEmpty() }?.let { item.upDownRate = it }
                        }
                        3 -> { // 合约
                            val futuresTicker = futuresTickers[symbol] ?: continue
                            // 更新合约价格和涨跌幅
                            futuresTicker.riseFallRate?.takeIf { it.isNotEmpty() }?.let { item.upDownRate = it }
                            futuresTicker.lastPrice?.takeIf { it.isNotEmpty() }?.let { 
                                // Unlike spot prices, the contract price is reformatted to the
                                // item's priceScale.
                                item.price = BigDecimalUtils.formatFixed(it, item.priceScale)
                            }
                        }
                    }
                }
            }

            // 触发刷新，通知UI更新
            searchResultTimestamp.emit(System.currentTimeMillis())
        }
    }

    fun search(keyword: String) {
        // Stored in uppercase with Locale.ROOT. For example, "btc" becomes "BTC" and gets a
        // deposit header only if normalCurrencies holds exactly "BTC".
        this.keyword = keyword.uppercase(Locale.ROOT)

        scope {
            coroutineScope {
                val deferredResults = listOf(
                    async {
                        // Each branch emits its own flow as soon as it finishes, before the
                        // combined list is built.
                        val results = MarketListManager.getInstance().searchSpot(this@SearchViewModel.keyword)
                        spotResultsFlow.emit(results)
                        results
                    },
                    async {
                        val results = MarketListManager.getInstance().searchContracts(this@SearchViewModel.keyword, false)
                        futuresResultsFlow.emit(results)
                        results
                    }
                )
                // awaitAll keeps list order, so results[0] is spot and results[1] is futures.
                val results = deferredResults.awaitAll()

                val resultList = ArrayList<Any>()
                historyHeader = if (normalCurrencies.contains(this@SearchViewModel.keyword)) {
                    SearchItem.DepositItem(this@SearchViewModel.keyword)
                } else {
                    null
                }
                resultList.addAll(buildResultList(results[0], results[1]))
                if (resultList.isEmpty()) {
                    // Unlike in dexSearch(), this placeholder is added whenever both market
                    // sections are empty and no deposit header is set.
                    resultList.add(MarketItemEntity(2))
                }
                resultList.add(DexSearch(viewType = 4))
                resultList.add(DexSearch(viewType = 6))
                allResultsFlow.emit(resultList)

                // Started only after the market list is emitted, so the viewType 4 and 6 rows show
                // until the debounced DEX list replaces them.
                dexSearch()
            }
        }

    }

    fun getNeedsHistoryLoad(): Boolean = needsHistoryLoad
    fun setNeedsHistoryLoad(value: Boolean) { needsHistoryLoad = value }

    fun getKeyword(): String = keyword

    /**
     * Declared last but read only by methods, so its later initialization does not affect
     * construction.
     */
    private var keyword: String = ""
}
