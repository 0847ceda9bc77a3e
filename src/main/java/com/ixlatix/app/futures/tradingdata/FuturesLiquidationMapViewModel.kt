/*
 * Holds the liquidation map screen state for one selected contract symbol. setSymbol picks the
 * symbol and takes its price scale from ContractDataCache, and refreshMap loads the map for that
 * symbol and writes it into the repository's flow. A collector started in init turns each map's
 * timestamp into timeLabel. resetState clears the symbol, scale and label but leaves the map value
 * in the repository.
 */
package com.ixlatix.app.futures.tradingdata

import androidx.lifecycle.viewModelScope
import app.common.util.ContractDataCache
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.futures.tradingdata.data.ContractTradingDataRepository
import com.ixlatix.app.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FuturesLiquidationMapViewModel : SilentErrorViewModel() {
    private val repository = ContractTradingDataRepository.instance

    private var currentSymbol: String? = null

    val priceScale = MutableStateFlow<Int?>(null)
    val mapData = repository.getAggregatedLiquidationMapFlow()
    val timeLabel = MutableStateFlow<String>("")

    override fun onCleared() {
        resetState()
        super.onCleared()
    }

    init {
        viewModelScope.launch {
            // collectLatest keeps the label on the newest map, and a null map shows "--".
            mapData.collectLatest { map ->
                timeLabel.value = formatTimestamp(map?.timestamp)
            }
        }
    }

    // Launches the block with an error handler that swallows every exception.
    private fun loadSilently(block: suspend CoroutineScope.() -> Unit): Job {
        return scope(onError = { true }, block = block)
    }

    private fun formatTimestamp(timestampMs: Long?): String {
        val timestamp = timestampMs ?: return "--"
        // Zero or negative timestamps are shown as "--", the same as a missing one.
        if (timestamp <= 0L) return "--"
        val formatted = DateUtils.formatTimestampString(timestamp.toString(), "")
        if (formatted.isNullOrBlank()) return "--"
        return formatted
    }

    fun setSymbol(symbol: String?) {
        if (symbol.isNullOrBlank()) {
            resetState()
            return
        }
        // A repeated symbol keeps its scale and label, while a blank one clears state instead.
        if (symbol == currentSymbol) return
        currentSymbol = symbol

        priceScale.value = ContractDataCache.getSymbol(symbol)?.priceScale
        // Sets the label at once from whatever map is already held.
        timeLabel.value = formatTimestamp(mapData.value?.timestamp)
    }

    fun refreshMap() {
        // Without a selected symbol there is nothing to load.
        val symbol = currentSymbol ?: return
        loadSilently {
            val data = repository.getAggregatedLiquidationMap(symbol)
            // Drop the result if the symbol changed while loading.
            if (currentSymbol != symbol) return@loadSilently
            repository.getAggregatedLiquidationMapFlow().value = data
        }
    }

    fun resetState() {
        currentSymbol = null
        priceScale.value = null
        timeLabel.value = ""
    }
}
