/*
 * Holds the news state for a K-line screen of one trading symbol: two paged tabs (all news and
 * coin news), a banner carousel, the current rate, and refresh and retry event streams. setSymbol
 * resolves the base coin, resets every piece of state when the symbol or market changes, then
 * starts the banner fetch and the first page of both tabs. Network calls run through scope on
 * Dispatchers.IO and capture the symbol and market first, so a result that arrives after a switch
 * is dropped. The banner is re-fetched every minute between startPolling and stopPolling, and
 * onCleared cancels both background jobs.
 */
package com.ixlatix.app.kline.news

import androidx.lifecycle.viewModelScope
import app.common.util.ContractDataCache
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.SpotPositionUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class KLineNewsViewModel : SilentErrorViewModel() {

    companion object {
        /**
         * How long a new banner list waits before replacing a carousel that already shows two or
         * more items.
         */
        private const val bannerDelayMillis = 5000L
        private const val pollIntervalMillis = 60_000L
    }

    private val repository = KLineNewsRepository.getInstance()

    var symbol: String = ""
        private set
    var baseCoin: String = ""
        private set
    var isSpot: Boolean = true
        private set
    var pairName: String = ""
        private set

    private val symbolTextState = MutableStateFlow("")
    val symbolTextFlow = symbolTextState

    private val allTabState = MutableStateFlow(TabUiState())
    private val coinTabState = MutableStateFlow(TabUiState())

    private val bannerNewsState = MutableStateFlow<List<KLineNewsDto>>(emptyList())
    val bannerNewsFlow: MutableStateFlow<List<KLineNewsDto>> = bannerNewsState

    /**
     * One buffer slot lets tryEmit succeed from non-suspending code while the collector is busy; a
     * second event before collection is not delivered.
     */
    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFlow: MutableSharedFlow<Unit> = refreshEvents

    private val retryEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val retryFlow: MutableSharedFlow<Unit> = retryEvents

    private val rateState = MutableStateFlow<CurrentCoinRate?>(null)
    val currentCoinRateFlow: MutableStateFlow<CurrentCoinRate?> = rateState

    /**
     * Read on each access, so it follows the market set by the latest setSymbol.
     */
    val globalEventFlow get() = if (isSpot) GlobalEvent.spotSymbolsUpdatedEvent else GlobalEvent.futuresSymbolsUpdatedEvent

    private var bannerJob: Job? = null
    /**
     * Banner list waiting for bannerJob to publish it; set back to null when published or when the
     * banner is cleared.
     */
    private var bannerNews: List<KLineNewsDto>? = null
    private var pollJob: Job? = null
    /**
     * Set by requestRefresh and cleared by consumeRefreshPending, so a screen can tell whether a
     * refresh was requested since it last checked.
     */
    private var refreshPending = false
    /**
     * Keeps the carousel-show event to one report per symbol; setSymbol resets it only when the
     * symbol or market actually changes.
     */
    private var exposureReported = false

    val marketKey: String get() = if (isSpot) "spot" else "futures"

    /**
     * page is the last page merged into sections, empty means the merged list had no items, and
     * hasMore comes from the last response.
     */
    internal data class TabUiState(
        val sections: List<KLineNewsItem> = emptyList(),
        val page: Int = 1,
        val loading: Boolean = false,
        val loaded: Boolean = false,
        val empty: Boolean = false,
        val hasMore: Boolean = true
    )

    data class CurrentCoinRate(val text: String, val isUp: Boolean)

    private fun marketType(): String = if (isSpot) "SPOT" else "CONTRACT"

    internal fun getTabState(isCoinTab: Boolean) = if (isCoinTab) coinTabState else allTabState

    fun reportExposure() {
        if (exposureReported) return
        // Returning before setting the flag keeps an early call, made before the pair or banner
        // exists, from using up the single report.
        if (pairName.isEmpty() || bannerNewsState.value.isEmpty()) return
        exposureReported = true
        KLineNewsAnalytics.trackCarouselShow(pairName, marketKey)
    }

    fun setCurrentRate(rateText: String, isUp: Boolean) {
        rateState.value = CurrentCoinRate(rateText, isUp)
    }

    fun setSymbol(sym: String, spot: Boolean) {
        val normalizedSymbol = sym.trim()
        val normalizedBase = baseCoinOf(normalizedSymbol, spot)
        // A symbol with no resolvable base coin is ignored, and the previous symbol and all loaded
        // state stay as they were.
        if (normalizedBase.isEmpty()) return
        val changed = symbol != normalizedSymbol || isSpot != spot
        symbol = normalizedSymbol
        baseCoin = normalizedBase
        isSpot = spot

        val displaySymbol = KLineNewsFormatter.displayName(normalizedSymbol, spot)
        // Same symbol and market: only the display text is refreshed, and the loaded tabs, banner
        // and rate are kept.
        if (!changed) {
            symbolTextState.value = displaySymbol
            return
        }

        pairName = toPairName(normalizedSymbol, spot)
        exposureReported = false
        // Cancels any delayed banner swap so a list from the old symbol cannot appear after the
        // reset.
        clearBanner()
        symbolTextState.value = displaySymbol
        allTabState.value = TabUiState()
        coinTabState.value = TabUiState()
        bannerNewsState.value = emptyList()
        rateState.value = null
        refreshBannerData()
        loadFirstPage(isCoinTab = false)
        loadFirstPage(isCoinTab = true)
    }

    fun consumeRefreshPending(): Boolean {
        val pending = refreshPending
        refreshPending = false
        return pending
    }

    fun requestRefresh() {
        refreshPending = true
        refreshEvents.tryEmit(Unit)
    }

    fun requestRetry() {
        retryEvents.tryEmit(Unit)
    }

    fun loadInitialIfNeeded(isCoinTab: Boolean) {
        val state = getTabState(isCoinTab).value
        // Only a tab that has never finished a load and is not loading now starts page 1.
        if (!state.loaded && !state.loading) {
            loadFirstPage(isCoinTab)
        }
    }

    fun loadFirstPage(isCoinTab: Boolean) {
        val current = getTabState(isCoinTab).value
        if (current.loading) return
        requestNewsPage(isCoinTab = isCoinTab, page = 1)
    }

    fun loadMore(isCoinTab: Boolean) {
        val current = getTabState(isCoinTab).value
        // For example, with page 2 loaded, hasMore true and not loading, this requests page 3.
        if (current.loading || current.empty || !current.hasMore) return
        val nextPage = current.page + 1
        requestNewsPage(isCoinTab = isCoinTab, page = nextPage)
    }

    private fun requestNewsPage(isCoinTab: Boolean, page: Int) {
        // Page 1 counts as a refresh: it replaces the sections and resets hasMore to true while
        // loading.
        val isRefresh = page == 1
        val requestSymbol = symbol
        val requestSpot = isSpot
        updateTabState(isCoinTab) {
            it.copy(
                loading = true,
                hasMore = if (isRefresh) true else it.hasMore
            )
        }
        scope(dispatcher = Dispatchers.IO) {

            val response = fetchNewsPage(isCoinTab = isCoinTab, page = page)
            // The symbol or market changed while fetching; the tabs were already reset for the new
            // symbol, so this result is dropped.
            if (symbol != requestSymbol || isSpot != requestSpot) return@scope
            // A null response keeps the loaded sections; the tab is marked empty with nothing more
            // to load only when no sections exist.
            if (response == null) {
                updateTabState(isCoinTab) {
                    it.copy(
                        loading = false,
                        loaded = true,
                        empty = it.sections.isEmpty(),
                        hasMore = if (it.sections.isEmpty()) false else it.hasMore
                    )
                }
                return@scope
            }

            val pageData = response.result ?: emptyList()
            updateTabState(isCoinTab) {
                val mergedSource = if (isRefresh) {
                    pageData
                } else {
                    // The existing items are turned back into DTOs and the new page appended, so
                    // the whole list is regrouped; for example, 20 old plus 20 new gives 40 DTOs.
                    it.sections.toNewsDtos() + pageData
                }
                // hasMorePages is given 20, the same page size fetchNewsPage requests.
                val mergedSections = mergedSource.toNewsItems()
                it.copy(
                    sections = mergedSections,
                    page = page,
                    loading = false,
                    loaded = true,
                    empty = mergedSource.isEmpty(),
                    hasMore = response.hasMorePages(20)
                )
            }
        }
    }

    /**
     * StateFlow.update retries the transform if another update lands first, so transforms must not
     * have side effects.
     */
    private fun updateTabState(isCoinTab: Boolean, transform: (TabUiState) -> TabUiState) {
        getTabState(isCoinTab).update(transform)
    }

    fun refreshBannerData() {
        // No banner fetch when news is switched off in the config or no base coin is known.
        if (!AppConfigs.getCommonConfig().isEnableNewsInKline() || baseCoin.isEmpty()) return
        val requestSymbol = symbol
        val requestSpot = isSpot
        scope(dispatcher = Dispatchers.IO) {
            // The banner always asks for 5 coin-filtered items, apart from the paging used by the
            // tabs.
            val response = repository.fetchNewsPage(
                currency = baseCoin,
                page = 1,
                pageSize = 5,
                currencyType = marketType(),
                filterType = "CURRENCY"
            )
            // The symbol check and banner update run on Main; a null response becomes an empty
            // list and clears the banner.
            withContext(Dispatchers.Main) {
                if (symbol == requestSymbol && isSpot == requestSpot) {
                    applyBannerNews(response?.result.orEmpty())
                }
            }
        }
    }

    fun startPolling() {
        if (!AppConfigs.getCommonConfig().isEnableNewsInKline()) return
        // A second call while a job exists is ignored; stopPolling sets the job to null so polling
        // can start again.
        if (pollJob != null) return
        pollJob = viewModelScope.launch(Dispatchers.Main) {
            while (isActive) {
                // The first poll comes a full minute after starting, not at once.
                delay(pollIntervalMillis)
                refreshBannerData()
            }
        }
    }

    fun stopPolling() {
        pollJob?.cancel()
        pollJob = null
    }

    /**
     * Returns null without a request when no base coin is known; the coin tab filters by CURRENCY
     * and the all tab by ALL, 20 items per page.
     */
    private suspend fun fetchNewsPage(isCoinTab: Boolean, page: Int) =
        if (baseCoin.isEmpty()) {
            null
        } else {
            repository.fetchNewsPage(
                currency = baseCoin,
                page = page,
                pageSize = 20,
                currencyType = marketType(),
                filterType = if (isCoinTab) "CURRENCY" else "ALL"
            )
        }

    private fun clearBanner() {
        cancelBannerJob()
        bannerNews = null
    }

    private fun cancelBannerJob() {
        bannerJob?.cancel()
        bannerJob = null
    }

    /**
     * Empty lists clear the banner, unchanged ids do nothing, a banner of zero or one item is
     * replaced at once, and a larger one is swapped after bannerDelayMillis.
     */
    private fun applyBannerNews(list: List<KLineNewsDto>) {
        val current = bannerNewsState.value
        if (list.isEmpty()) {
            clearBanner()
            bannerNewsState.value = emptyList()
            return
        }
        if (isSameNews(current, list)) return

        if (current.isEmpty() || current.size == 1) {
            cancelBannerJob()
            bannerNews = null
            bannerNewsState.value = list
            return
        }

        // A carousel is already showing several items: swap in the new list after a delay.
        bannerNews = list
        // Cancelling the earlier job means only the newest list is shown, 5 seconds after the last
        // change.
        cancelBannerJob()
        bannerJob = viewModelScope.launch(Dispatchers.Main) {
            delay(bannerDelayMillis)
            // Null here means clearBanner ran during the delay, so nothing is published.
            val latest = bannerNews ?: return@launch
            bannerNews = null
            bannerNewsState.value = latest
        }
    }

    private fun isSameNews(old: List<KLineNewsDto>, list: List<KLineNewsDto>): Boolean {
        if (old.size != list.size) return false
        // Ids are compared pairwise in order, so the same items in a new order count as different.
        return old.zip(list).all { (o, n) -> o.newsId == n.newsId }
    }

    override fun onCleared() {
        stopPolling()
        // Stops both background jobs before the scope is cleared.
        cancelBannerJob()
        super.onCleared()
    }

    private fun toPairName(symbol: String, isSpot: Boolean): String {
        val displayName = KLineNewsFormatter.displayName(symbol, isSpot)
        // Falls back to swapping underscores for slashes when the formatter gives nothing, for
        // example BTC_USDT becomes BTC/USDT.
        return displayName.ifEmpty { symbol.replace('_', '/') }
    }

    /**
     * Spot tries the position util, then the market list entity's currency; contracts try the
     * contract cache, then the position util. Results are upper-cased with Locale.ENGLISH so the
     * device locale cannot change letters, and an empty string means no coin was found.
     */
    private fun baseCoinOf(symbol: String, isSpot: Boolean): String {
        if (symbol.isEmpty()) return ""
        return if (isSpot) {
            SpotPositionUtils.getBaseCurrency(symbol).takeIf { it.isNotEmpty() }?.uppercase(Locale.ENGLISH)
                ?: MarketListManager.getInstance().getSymbolEntity(symbol)?.currency?.uppercase(Locale.ENGLISH)
                ?: ""
        } else {
            ContractDataCache.getSymbol(symbol)?.baseCoin?.takeIf { it.isNotEmpty() }?.uppercase(Locale.ENGLISH)
                ?: SpotPositionUtils.getBaseCurrency(symbol).uppercase(Locale.ENGLISH)
        }
    }
}
