/*
 * Keeps the home market-trend rows in a state flow and rebuilds them from three inputs: the
 * configured items in MarketTrendStore, the futures and spot tickers, and the mini lines from the
 * last successful sync. ensureInitialized refreshes the store once, while forceRefresh refreshes
 * it every time and then rebuilds. syncMarketTrends fetches mini lines for the futures symbols
 * before it rebuilds. observeFuturesUpdates rebuilds on each throttled ticker event. Each rebuild
 * reads miniLines as it stands, so rows for futures symbols have no line until a sync succeeds.
 */
package com.ixlatix.app.home.markettrands

import app.api.FuturesApi
import com.github.mikephil.charting.data.Entry
import com.ixlatix.app.MyApplication
import com.ixlatix.app.marketdatacenter.DataCenterDI
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.appconfig.data.MarketTrendsItem
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.home.HomeMarketTrendsItem
import com.ixlatix.mvp.model.entity.home.MarketTrendsBelbeNex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

/**
 * The home market trends: the configured symbols, each with its title, its latest change rate
 * from the ticker and its mini line from the last sync. Enabled while symbols are configured.
 */
class MarketTrendRepository private constructor() {

    /**
     * Each rebuild replaces the whole list. It stays empty until the first rebuild.
     */
    val displayList = MutableStateFlow<List<HomeMarketTrendsItem>>(emptyList())

    @Volatile
    private var initialized = false

    @Volatile
    private var miniLines: Map<String, MarketTrendsBelbeNex> = emptyMap()

    fun isEnabled(): Boolean = MarketTrendStore.getCachedItems().isNotEmpty()

    suspend fun ensureInitialized() {
        if (initialized) return
        // The flag is set before the refresh runs. Later calls return at once, without waiting for
        // that refresh or checking how it ended.
        initialized = true
        MarketTrendStore.refresh()
    }

    suspend fun forceRefresh() {
        // Marks the store as loaded, so a later ensureInitialized does not refresh it again.
        initialized = true
        MarketTrendStore.refresh()
        refreshDisplayList()
    }

    /** Fetches the mini lines of the configured futures symbols and rebuilds the list. */
    suspend fun syncMarketTrends() {
        // Only futures items are sent. For example, futures items A and B plus one spot item give
        // "A,B", and the spot item never gets a line.
        val symbols = MarketTrendStore.getCachedItems().filter { it.isFutures() }.joinToString(",") { it.symbol }
        if (symbols.isNotEmpty()) {
            try {
                val api = MyApplication.getRepositoryManager().obtainRetrofitService(FuturesApi::class.java)
                // The call blocks until the first response arrives. It runs on the IO dispatcher
                // so the caller's thread is not held.
                val resp = withContext(Dispatchers.IO) { api.getMiniKlines(symbols).blockingFirst() }
                if (resp.code == BaseJson.CODE_MAIN_OK && resp.data != null) {
                    // Only a successful response with data replaces the map. After an error or a
                    // failed response, the previous lines are kept.
                    miniLines = resp.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs even when no futures symbols are configured or the request failed, so titles and
        // rates still update.
        refreshDisplayList()
    }

    fun refreshDisplayList() {
        displayList.value = MarketTrendStore.getCachedItems().map { toDisplayItem(it) }
    }

    /** Rebuilds the list whenever the futures tickers change, for as long as the scope lives. */
    fun observeFuturesUpdates(scope: CoroutineScope) {
        scope.launch {
            // collect suspends until the scope is cancelled, so each call adds one more collector.
            DataCenterDI.futuresTickerRepo.throttledTickerEvents.collect { refreshDisplayList() }
        }
    }

    private fun toDisplayItem(item: MarketTrendsItem): HomeMarketTrendsItem {
        // Futures items take riseFallRate from the futures ticker, and spot items take rate from
        // the spot ticker. Either is null when no ticker is known yet.
        val rate = if (item.isFutures()) {
            DataCenterDI.futuresTickerRepo.getTicker(item.symbol)?.riseFallRate
        } else {
            DataCenterDI.spotTickerRepo.getTickerBySymbol(item.symbol)?.rate
        }
        val line = miniLines[item.symbol]
        // A missing line, or a line missing times or closes, gives a row with no chart points.
        val entries = if (line?.time == null || line.close == null) {
            emptyList()
        } else {
            // zip stops at the shorter list: three times and two closes give two points.
            line.time.zip(line.close) { x, y -> Entry(x, y) }
        }
        return HomeMarketTrendsItem(
            item,
            ResourceStrings.getString(item.titleKey),
            entries,
            rate?.toBigDecimalOrNull()
        )
    }

    companion object {
        /**
         * Created on first access. The default lazy mode is synchronized, so every caller gets one
         * shared instance.
         */
        private val lazyInstance by lazy { MarketTrendRepository() }

        @JvmStatic
        fun getInstance(): MarketTrendRepository = lazyInstance

        /**
         * Returns the same instance as getInstance.
         */
        fun getInstanceLazy(): MarketTrendRepository = lazyInstance
    }
}
