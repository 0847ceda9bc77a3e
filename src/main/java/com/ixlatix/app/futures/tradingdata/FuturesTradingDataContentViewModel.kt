/*
 * Holds the state behind a futures trading-data screen for one contract symbol: the selected tab,
 * display name and price scale, plus an overview, a chart and a chart interval for each of
 * holdings, long/short ratios and liquidations. Callers choose a symbol with selectSymbol, which
 * resets this state, and then call the refresh methods to load data. The interval setters reload
 * only the matching chart. Every load captures the symbol and interval before it starts, and after
 * fetching it writes to the repository's flows only if both still match the current selection, so
 * late replies for an old symbol or interval are discarded.
 */
package com.ixlatix.app.futures.tradingdata

import app.common.util.ContractDataCache
import app.market2.HoldingDetails
import app.market2.HoldingOverview
import app.market2.LiquidationDetails
import app.market2.LiquidationOverview
import app.market2.LongShortRatioDetails
import app.market2.LongShortRatioOverview
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.futures.tradingdata.data.ContractTradingDataRepository
import com.ixlatix.app.futures.tradingdata.domain.model.LongShortRatioScene
import com.ixlatix.app.futures.tradingdata.domain.model.TradingDataInterval
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class FuturesTradingDataContentViewModel : SilentErrorViewModel() {
    private val repository = ContractTradingDataRepository.instance

    val selectedTab: MutableStateFlow<Int> = MutableStateFlow(0)
    val displayName: MutableStateFlow<String> = MutableStateFlow("")
    val priceScale: MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * The summary and chart properties are the flows this repository returns at construction,
     * while loads write their results through the repository's flow getters.
     */
    val holdingSummary: MutableStateFlow<HoldingOverview?> = repository.getHoldingOverviewFlow()
    val topAccountRatio: MutableStateFlow<LongShortRatioOverview?> = repository.getLongShortRatioOverviewFlow()
    val liquidationSummary: MutableStateFlow<LiquidationOverview?> = repository.getLiquidationOverviewFlow()

    val holdingChart: MutableStateFlow<HoldingDetails?> = repository.getHoldingDetailsFlow()
    val topAccountRatioChart: MutableStateFlow<LongShortRatioDetails?> = repository.getHoldingAccountRatioDetailsFlow()
    val topHoldingRatioChart: MutableStateFlow<LongShortRatioDetails?> = repository.getAccountRatioDetailsFlow()
    val liquidationChart: MutableStateFlow<LiquidationDetails?> = repository.getLiquidationDetailsFlow()

    /**
     * Each chart has its own interval, which starts at H24 and is reset to H24 on every new symbol
     * and on clearSelection.
     */
    val holdingInterval: MutableStateFlow<TradingDataInterval> = MutableStateFlow(TradingDataInterval.H24)
    val topAccountInterval: MutableStateFlow<TradingDataInterval> = MutableStateFlow(TradingDataInterval.H24)
    val topHoldingInterval: MutableStateFlow<TradingDataInterval> = MutableStateFlow(TradingDataInterval.H24)
    val liquidationInterval: MutableStateFlow<TradingDataInterval> = MutableStateFlow(TradingDataInterval.H24)

    /**
     * Holds the last non-blank symbol passed to selectSymbol, or null after clearSelection. Loads
     * compare against it after their suspending calls to detect a symbol change.
     */
    private var selectedSymbol: String? = null

    // Errors are treated as handled, so failed loads stay silent.
    private fun launchSilently(block: suspend CoroutineScope.() -> Unit): Job = scope(
        onError = { true },
        block = block
    )

    fun selectSymbol(symbol: String?) {
        // A null, empty or whitespace-only symbol clears the selection instead of being stored.
        if (symbol.isNullOrBlank()) {
            clearSelection()
            return
        }
        // Reselecting the current symbol keeps its data and intervals as they are.
        if (symbol == selectedSymbol) return
        selectedSymbol = symbol
        holdingSummary.value = null
        topAccountRatio.value = null
        liquidationSummary.value = null
        holdingChart.value = null
        topAccountRatioChart.value = null
        topHoldingRatioChart.value = null
        liquidationChart.value = null
        // Local state and the previous symbol's data are reset here; no data is fetched until a refresh call.
        val entity = ContractDataCache.getSymbol(symbol)
        // When the symbol is not in ContractDataCache, priceScale becomes null and the name falls
        // back to the symbol text.
        displayName.value = resolveDisplayName(symbol, entity)
        priceScale.value = entity?.priceScale
        holdingInterval.value = TradingDataInterval.H24
        topAccountInterval.value = TradingDataInterval.H24
        topHoldingInterval.value = TradingDataInterval.H24
        liquidationInterval.value = TradingDataInterval.H24
    }

    fun selectTab(tab: Int) {
        // Any Int is accepted, and only a change of value is emitted.
        if (tab == selectedTab.value) return
        selectedTab.value = tab
    }

    fun refreshHolding() {
        val symbol = selectedSymbol ?: return
        // The interval is read before launching so the check below can tell whether it changed
        // while the fetch was running.
        val interval = holdingInterval.value
        launchSilently {
            // Overview and details are fetched one after the other. If either call throws, the
            // block stops before any write, so both flows keep their previous values.
            val overview = repository.getHoldingOverview(symbol)
            val details = repository.getHoldingDetails(symbol, interval)
            // Results for a symbol that is no longer selected are dropped.
            if (selectedSymbol != symbol) return@launchSilently
            repository.getHoldingOverviewFlow().value = overview
            // The overview is written whatever the interval, but the details only if the interval
            // is unchanged. If a refresh starts at H24 and another interval is chosen mid-fetch,
            // these H24 details are dropped and the chart is left to the load started by
            // setHoldingInterval.
            if (holdingInterval.value == interval) {
                repository.getHoldingDetailsFlow().value = details
            }
        }
    }

    fun refreshLiquidation() {
        val symbol = selectedSymbol ?: return
        val interval = liquidationInterval.value
        launchSilently {
            val overview = repository.getLiquidationOverview(symbol)
            val details = repository.getLiquidationDetails(symbol, interval)
            // Uses the same symbol and interval guards as refreshHolding.
            if (selectedSymbol != symbol) return@launchSilently
            repository.getLiquidationOverviewFlow().value = overview
            if (liquidationInterval.value == interval) {
                repository.getLiquidationDetailsFlow().value = details
            }
        }
    }

    fun refreshLongShort() {
        val symbol = selectedSymbol ?: return
        // These locals shadow the interval properties, which is why the checks below reach the
        // properties through this@FuturesTradingDataContentViewModel.
        val topAccountInterval = topAccountInterval.value
        val topHoldingInterval = topHoldingInterval.value
        launchSilently {
            val overview = repository.getLongShortRatioOverview(symbol)
            val topAccount = repository.getLongShortRatioDetails(
                symbol = symbol,
                interval = topAccountInterval,
                scene = LongShortRatioScene.TOP_ACCOUNT
            )
            val topHolding = repository.getLongShortRatioDetails(
                symbol = symbol,
                interval = topHoldingInterval,
                scene = LongShortRatioScene.TOP_HOLDING_ACCOUNT
            )
            if (selectedSymbol != symbol) return@launchSilently
            repository.getLongShortRatioOverviewFlow().value = overview
            // Each ratio chart is guarded by its own interval, so a change to one does not discard
            // the other's result. The TOP_ACCOUNT result goes to the holding-account-ratio flow,
            // the one topAccountRatioChart was taken from.
            if (this@FuturesTradingDataContentViewModel.topAccountInterval.value == topAccountInterval) {
                repository.getHoldingAccountRatioDetailsFlow().value = topAccount
            }
            if (this@FuturesTradingDataContentViewModel.topHoldingInterval.value == topHoldingInterval) {
                repository.getAccountRatioDetailsFlow().value = topHolding
            }
        }
    }

    fun clearSelection() {
        // The data flows are not cleared here; selectSymbol empties them when the next non-blank
        // symbol is chosen.
        selectedSymbol = null
        selectedTab.value = 0
        displayName.value = ""
        priceScale.value = null
        holdingInterval.value = TradingDataInterval.H24
        topAccountInterval.value = TradingDataInterval.H24
        topHoldingInterval.value = TradingDataInterval.H24
        liquidationInterval.value = TradingDataInterval.H24
    }

    fun setHoldingInterval(interval: TradingDataInterval) {
        // Choosing the current interval again does nothing and starts no load.
        if (interval == holdingInterval.value) return
        holdingInterval.value = interval
        // Without a symbol the interval is still stored, and the next refresh uses it.
        val symbol = selectedSymbol ?: return
        launchSilently {
            val details = repository.getHoldingDetails(symbol, interval)
            // The result is kept only if both the symbol and this interval are still current. When
            // intervals are chosen quickly, only the reply for the last chosen interval is
            // written.
            if (selectedSymbol == symbol && holdingInterval.value == interval) {
                repository.getHoldingDetailsFlow().value = details
            }
        }
    }

    fun setLiquidationInterval(interval: TradingDataInterval) {
        if (interval == liquidationInterval.value) return
        liquidationInterval.value = interval
        val symbol = selectedSymbol ?: return
        launchSilently {
            val details = repository.getLiquidationDetails(symbol, interval)
            if (selectedSymbol == symbol && liquidationInterval.value == interval) {
                repository.getLiquidationDetailsFlow().value = details
            }
        }
    }

    fun setLongShortInterval(type: LongShortRatioScene, interval: TradingDataInterval) {
        // Unlike the holding and liquidation setters, this returns before storing the interval
        // when no symbol is selected.
        val symbol = selectedSymbol ?: return
        when (type) {
            LongShortRatioScene.TOP_HOLDING_ACCOUNT -> {
                if (interval == topHoldingInterval.value) return
                topHoldingInterval.value = interval
                launchSilently {
                    val details = repository.getLongShortRatioDetails(symbol, interval, type)
                    if (selectedSymbol == symbol && topHoldingInterval.value == interval) {
                        repository.getAccountRatioDetailsFlow().value = details
                    }
                }
            }

            else -> {
                // Every scene other than TOP_HOLDING_ACCOUNT, TOP_ACCOUNT included, uses the
                // top-account interval and writes to the holding-account-ratio flow. The type is
                // passed to the repository unchanged.
                if (interval == topAccountInterval.value) return
                topAccountInterval.value = interval
                launchSilently {
                    val details = repository.getLongShortRatioDetails(symbol, interval, type)
                    if (selectedSymbol == symbol && topAccountInterval.value == interval) {
                        repository.getHoldingAccountRatioDetailsFlow().value = details
                    }
                }
            }
        }
    }

    /**
     * Prefers the cached entity's coin display name. Otherwise it takes the text after the first
     * underscore, so ABC_XYZ gives XYZ, and a symbol with no underscore is returned whole.
     */
    private fun resolveDisplayName(symbol: String, entity: FuturesMarketSymbolEntity?): String {
        val coinName = entity?.getCoinDisplayName()
        if (!coinName.isNullOrBlank()) return coinName
        return symbol.substringAfter("_")
    }

    companion object
}
