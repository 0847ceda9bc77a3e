/*
 * Tracks which trading-data sections have data for the selected contract symbol and loads their
 * snapshots into the repository's state flows. updateSymbol is the entry point: a blank symbol
 * clears everything, the same symbol re-emits the stored snapshots, and a new symbol resets or
 * recomputes the flags before starting executeFirstStageCheck. That check fetches the
 * supported-symbol list and four overviews in parallel. Only when the symbol is supported does it
 * publish the flags and overviews, then request details for each section whose overview has data.
 * currentSymbol is compared after each request, so results for a symbol the user has left are
 * dropped.
 */
package com.ixlatix.app.futures.tradingdata

import androidx.lifecycle.viewModelScope
import app.market2.HoldingOverview
import app.market2.LiquidationMap
import app.market2.LiquidationOverview
import app.market2.LongShortRatioOverview
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.futures.tradingdata.data.ContractTradingDataRepository
import com.ixlatix.app.futures.tradingdata.domain.model.LongShortRatioScene
import com.ixlatix.app.futures.tradingdata.domain.model.TradingDataInterval
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ContractTradingDataViewModel : SilentErrorViewModel() {

    private val repository = ContractTradingDataRepository.instance
    /**
     * Last non-blank symbol passed to updateSymbol, or null when there is none. Coroutines compare
     * against it after their requests finish so that late results for an older symbol are
     * discarded.
     */
    private var currentSymbol: String? = null

    /**
     * True when any of the holding, long/short or liquidation overviews has data; the liquidation
     * map does not contribute to it.
     */
    val anyFlag = MutableStateFlow(false)
    val liquidationMapFlag = MutableStateFlow(false)
    val holdingFlag = MutableStateFlow(false)
    val liquidationFlag = MutableStateFlow(false)
    val longShortFlag = MutableStateFlow(false)

    /**
     * Recomputes the flags from the overviews the repository flows already hold, without any
     * request. It runs when going from no symbol to a symbol, so existing snapshots show at once.
     */
    private fun refreshFlags() {
        // 基于当前仓库中的各个状态值来计算 flag
        val holding = repository.getHoldingOverviewFlow().value
        // A null overview and a null holdingUSD both fall back to the empty string, so both give
        // false.
        val holdingAny = (holding?.holdingUSD ?: "")
            .isNotEmpty()

        val longShort = repository.getLongShortRatioOverviewFlow().value
        val longAny = longShort?.longPercent1h != null

        val liquidation = repository.getLiquidationOverviewFlow().value
        val liquidationAny = liquidation?.liquidation1h != null

        val liquidationMap = repository.getAggregatedLiquidationMapFlow().value
        // Comparing with true maps a null map to false.
        val liquidationMapAny = liquidationMap?.prices?.isNotEmpty() == true

        holdingFlag.value = holdingAny
        liquidationFlag.value = longAny
        longShortFlag.value = liquidationAny

        anyFlag.value = holdingAny || longAny || liquidationAny

        liquidationMapFlag.value = liquidationMapAny
    }

    /**
     * Sets all eight repository flows to null, overviews and details alike, so collectors see no
     * data.
     */
    private fun clearSnapshots() {
        repository.getHoldingOverviewFlow().value = null
        repository.getLongShortRatioOverviewFlow().value = null
        repository.getLiquidationOverviewFlow().value = null
        repository.getAggregatedLiquidationMapFlow().value = null
        repository.getHoldingDetailsFlow().value = null
        repository.getHoldingAccountRatioDetailsFlow().value = null
        repository.getAccountRatioDetailsFlow().value = null
        repository.getLiquidationDetailsFlow().value = null
    }

    private fun executeFirstStageCheck(symbol: String) {
        viewModelScope.launch {
            // 第一阶段：一次性请求受支持合约 + 3 个总览数据 + 聚合强平图谱
            val supportedDeferred = async { runCatching { repository.refreshSupportedSymbols(); repository.getSupportedSymbolsFlow().value } }
            val holdingDeferred = async { runCatching { repository.getHoldingOverview(symbol) } }
            val longShortDeferred = async { runCatching { repository.getLongShortRatioOverview(symbol) } }
            val liquidationDeferred = async { runCatching { repository.getLiquidationOverview(symbol) } }
            val liquidationMapDeferred = async { runCatching { repository.getAggregatedLiquidationMap(symbol) } }

            val symbols = supportedDeferred.await()
            val holdingResult = holdingDeferred.await()
            val longShortResult = longShortDeferred.await()
            val liquidationResult = liquidationDeferred.await()
            val liquidationMapResult = liquidationMapDeferred.await()
            // Checked after every await: if updateSymbol switched symbols meanwhile, nothing is
            // written. Example: A's requests are still running when B is chosen; A's results
            // arrive while currentSymbol is B and are dropped.
            if (currentSymbol != symbol) return@launch
            // If the symbol-list request fails, this gives null, so isValid is false and the else
            // branch clears everything, even when the overviews succeeded.
            val isValid = symbols.getOrNull()?.contains(symbol) == true
            if (isValid) {
                // A failed overview request becomes null, which hasData counts as no data.
                val holdingFlag = holdingResult.let { hasData(it.getOrNull()) }
                val longFlag = longShortResult.let { hasData(it.getOrNull()) }
                val liquidationFlag = liquidationResult.let { hasData(it.getOrNull()) }
                val liquidationMapFlag = liquidationMapResult.let { hasData(it.getOrNull()) }

                this@ContractTradingDataViewModel.holdingFlag.value = holdingFlag
                this@ContractTradingDataViewModel.liquidationFlag.value = longFlag
                longShortFlag.value = liquidationFlag
                anyFlag.value = holdingFlag || longFlag || liquidationFlag
                this@ContractTradingDataViewModel.liquidationMapFlag.value = liquidationMapFlag

                // A failed request stores null here, replacing any earlier snapshot.
                repository.getHoldingOverviewFlow().value = holdingResult.getOrNull()
                repository.getLongShortRatioOverviewFlow().value = longShortResult.getOrNull()
                repository.getLiquidationOverviewFlow().value = liquidationResult.getOrNull()
                repository.getAggregatedLiquidationMapFlow().value = liquidationMapResult.getOrNull()

                if (holdingFlag) {
                    // The child launches run concurrently inside the outer coroutine. Each stores
                    // its result only on success and only while the symbol is still current, so a
                    // failure leaves its detail flow unchanged.
                    launch {
                        runCatching { repository.getHoldingDetails(symbol, TradingDataInterval.H24) }
                            .onSuccess { if (currentSymbol == symbol) repository.getHoldingDetailsFlow().value = it }
                    }
                }

                if (longFlag) {
                    launch {
                        runCatching { repository.getLongShortRatioDetails(symbol, TradingDataInterval.H24, LongShortRatioScene.TOP_ACCOUNT) }
                            .onSuccess { if (currentSymbol == symbol) repository.getHoldingAccountRatioDetailsFlow().value = it }
                    }
                    launch {
                        runCatching { repository.getLongShortRatioDetails(symbol, TradingDataInterval.H24, LongShortRatioScene.TOP_HOLDING_ACCOUNT) }
                            .onSuccess { if (currentSymbol == symbol) repository.getAccountRatioDetailsFlow().value = it }
                    }
                }

                if (liquidationFlag) {
                    launch {
                        runCatching { repository.getLiquidationDetails(symbol, TradingDataInterval.H24) }
                            .onSuccess { if (currentSymbol == symbol) repository.getLiquidationDetailsFlow().value = it }
                    }
                }
            } else {
                resetFlags()
                clearSnapshots()
            }
        }
    }

    /**
     * Applies the same emptiness rules as refreshFlags to one overview of any type. Null gives
     * false, and a type not listed counts as having data.
     */
    private fun hasData(result: Any?): Boolean {
        if (result == null) return false
        return when (result) {
            is HoldingOverview -> (result.holdingUSD ?: "").isNotEmpty()
            is LongShortRatioOverview -> result.longPercent1h != null
            is LiquidationOverview -> result.liquidation1h != null
            is LiquidationMap -> result.prices.isNotEmpty()
            else -> true
        }
    }

    /**
     * Only the eight repository flows are replayed; the flags keep their values.
     */
    private fun reloadStates() {
        // 在保持真实数据不丢失的前提下，触发 StateFlow 重新发射当前快照，促使下游 UI 重新收集/渲染
        replayState(repository.getHoldingOverviewFlow())
        replayState(repository.getLongShortRatioOverviewFlow())
        replayState(repository.getLiquidationOverviewFlow())
        replayState(repository.getAggregatedLiquidationMapFlow())
        replayState(repository.getHoldingDetailsFlow())
        replayState(repository.getHoldingAccountRatioDetailsFlow())
        replayState(repository.getAccountRatioDetailsFlow())
        replayState(repository.getLiquidationDetailsFlow())
    }

    private fun <T> replayState(stateFlow: MutableStateFlow<T?>) {
        val current = stateFlow.value
        // 利用“清空再恢复”的方式让同一值重新发射
        stateFlow.value = null
        stateFlow.value = current
    }

    /**
     * Sets all five flags to false and leaves the snapshots alone, so callers pair it with
     * clearSnapshots when the data must go too.
     */
    private fun resetFlags() {
        anyFlag.value = false
        liquidationMapFlag.value = false
        holdingFlag.value = false
        liquidationFlag.value = false
        longShortFlag.value = false
    }

    /**
     * Null, empty or whitespace-only symbols clear state and start no request. Example:
     * updateSymbol("  ") sets currentSymbol to null, so a pending check for the old symbol will
     * drop its results.
     */
    fun updateSymbol(symbol: String?) {
        if (symbol.isNullOrBlank()) {
            currentSymbol = null
            resetFlags()
            clearSnapshots()
            return
        }
        // For the same symbol no request is made; the current snapshots are only re-emitted.
        if (symbol == currentSymbol) {
            reloadStates()
            return
        }
        val previousSymbol = currentSymbol
        currentSymbol = symbol
        // 如果是切换到另一个币种，先清空输出
        if (!previousSymbol.isNullOrBlank() && previousSymbol != symbol) {
            resetFlags()
            clearSnapshots()
        } else if (previousSymbol.isNullOrBlank()) {
            // 首次从空切到有效：仅基于真实数据刷新 flag
            refreshFlags()
        }
        // Runs for every new non-blank symbol, after the flags were reset or recomputed.
        executeFirstStageCheck(symbol)
    }

    /**
     * Clearing currentSymbol makes any pending result check fail. The repository flows are not
     * cleared here, so their snapshots stay in the repository.
     */
    override fun onCleared() {
        currentSymbol = null
        resetFlags()
        super.onCleared()
    }
}
