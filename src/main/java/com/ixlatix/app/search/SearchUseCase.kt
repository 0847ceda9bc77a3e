/*
 * Turns the repository's hot-search entries into display items and publishes them through
 * hotSearchItems. A rebuild is triggered whenever the repository's hot-search flow or the global
 * symbols-completed event emits, and also after a sync that left the data unchanged. A mutex makes
 * those rebuilds run one at a time. Selecting an item pushes it into the repository's
 * selected-item flow, which is read back as LiveData.
 */
package com.ixlatix.app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.market.HotSearchItem
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvvm.repo.SearchRepository
import app.common.util.ContractDataCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SearchUseCase(
    val repository: SearchRepository,
    private val scope: CoroutineScope
) {
    companion object {}

    /**
     * Rebuilds from the init collector and from syncHotSearch share this lock, so their emissions
     * never interleave.
     */
    private val mutex = Mutex()

    val hotSearchItems = MutableStateFlow<List<HotSearchItem>>(emptyList())

    val changedItemLiveData: LiveData<HotSearchItem> = repository.selectedItemFlow.asLiveData()

    suspend fun syncHotSearch() = withContext(Dispatchers.IO) {
        val oldValue = repository.hotSearchFlow.value

        // The finally block also runs when the fetch throws, so the list is still rebuilt from
        // current data while the exception propagates.
        try {
            repository.fetchHotSearch()
        } finally {
            // A changed value is picked up by the collector in init; only rebuild when nothing changed
            if (repository.hotSearchFlow.value == oldValue) {
                updateHotSearch()
            }
        }
    }

    fun onChangeHotSearchItem(item: HotSearchItem) {
        // The emit is launched in the use case's scope, so UI callers need not suspend.
        scope.launch {
            repository.selectedItemFlow.emit(item)
        }
    }

    private suspend fun rebuildHotSearchItems() = withContext(Dispatchers.IO) {
        // Highest hotLevel comes first; levels 3, 7, 5 become 7, 5, 3.
        val entities = repository.hotSearchFlow.value.sortedByDescending { it.hotLevel }
        val manager = MarketListManager.getInstance()

        // Until spot symbols load, items carry only a text label and a null market item; futures
        // get the perpetual suffix, others "/market".
        if (!manager.isSpotSymbolsLoaded) {
            hotSearchItems.emit(entities.map {
                val suffix = if (it.isFutureSymbol()) {
                    " ${ResourceStrings.getString("ob_contract_perpetual")}"
                } else "/${it.market}"
                 HotSearchItem("🔥 ${it.getCurrencyDisplay()}$suffix", null, 0, symbol = it.symbol, hotSearchLevel = it.hotLevel)
            })
            return@withContext
        }

        // Entries whose contract or spot symbol cannot be found are dropped, so the result may be
        // shorter than the input.
        val array = entities.mapNotNull {
            if (it.isFutureSymbol()) {
                val contractEntity = ContractDataCache.lookupSymbol(it.symbol)
                        ?: return@mapNotNull null

                val marketItem = manager
                    .buildContractMarketItem(contractEntity, null)

                HotSearchItem(
                    "🔥 ${contractEntity.displayNameWithType}",
                    marketItem,
                    0,
                    symbol = contractEntity.symbol,
                    hotSearchLevel = it.hotLevel
                )
            } else {
                val symbolEntity = manager.getSymbolEntity(it.symbol)
                    ?: return@mapNotNull null

                // The hot-search alias is set before conversion so the market item's
                // displayAliasName reflects it.
                symbolEntity.displayAlias = it.displayAlias
                val marketItem = manager.toMarketItem(symbolEntity)
                marketItem.isCollected = manager.isSpotCollected(symbolEntity.symbol)

                HotSearchItem(
                    "🔥 ${marketItem.displayAliasName}/${marketItem.market}",
                    marketItem,
                    0,
                    symbol = symbolEntity.symbol,
                    hotSearchLevel = it.hotLevel
                )
            }
        }
        hotSearchItems.emit(array)
    }

    private suspend fun updateHotSearch() {
        mutex.withLock {
            rebuildHotSearchItems()
        }
    }

    init {
        scope.launch {
            // collectLatest cancels a rebuild still in progress when either source emits again.
            merge(
                repository.hotSearchFlow,
                GlobalEvent.symbolsCompletedEvent
            ).collectLatest {
                updateHotSearch()
            }
        }
    }
}
