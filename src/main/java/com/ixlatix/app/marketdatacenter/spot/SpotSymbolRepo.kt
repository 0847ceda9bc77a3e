/*
 * Keeps one snapshot of spot symbol metadata and exposes it as a StateFlow. The snapshot is built
 * first from the local cache, then replaced from a remote fetch. start wires things up once: it
 * launches that initial load, registers for connection callbacks and subscribes to symbol delta
 * messages. After that, each reopened connection or delta message asks for a remote pull, which is
 * throttled. Each published snapshot posts an event-bus update and hands the id-to-symbol map to
 * the ticker loader. A mutex and a 10-second timestamp stop remote pulls from overlapping or
 * repeating too soon, while forced pulls wait for the lock instead of giving up.
 */
package com.ixlatix.app.marketdatacenter.spot

import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.marketdatacenter.spot.datasource.LocalSpotInfoDataSource
import com.ixlatix.app.marketdatacenter.spot.datasource.RemoteSpotInfoDataSource
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity
import com.ixlatix.mvp.model.entity.market.PlateEntity
import com.ixlatix.mvp.model.entity.market.SpotMarketZipEntity
import com.ixlatix.mvp.model.entity.market.SpotSymbolDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.simple.eventbus.EventBus
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import app.facade.RequestRouter
import market.symbol.LoadState
import market.symbol.SpotSymbolInfo
import app.context2.PushManager
import app.context2.WsMessageListener
import app.context2.ConnectionListener

/**
 * Holds the spot symbol metadata state, loaded from the local cache and the remote source.
 */
class SpotSymbolRepo(
    private val appScope: CoroutineScope,
    private val localSpotInfoDataSource: LocalSpotInfoDataSource,
    private val remoteSpotInfoDataSource: RemoteSpotInfoDataSource,
    private val pullFullRemoteTickers: suspend (Map<String, String>) -> Unit
) : ConnectionListener {

    companion object {
        /**
         * Minimum gap between non-forced remote pulls, measured against lastPullTime.
         */
        private const val REFRESH_INTERVAL_MS = 10_000L
        private const val EVENT_UPDATE_ALL_SYMBOL = "event_update_all_symbol"
        private val EVENT_KEY_ALL = "all"
    }

    private val _state = MutableStateFlow(SpotSymbolInfo())
    /**
     * Starts as Loading and becomes LoadFinish either when cached symbols arrive or after the
     * remote attempt in initSymbolInfo ends.
     */
    private val _syncState = MutableStateFlow<LoadState>(LoadState.Loading)

    /**
     * Serializes pullRemoteSymbolInfo so that two fetch, publish and save passes never interleave.
     */
    private val mutex = Mutex()

    private var initJob: Job? = null

    /**
     * Written while holding the mutex but also read without it for the early return, so it is
     * marked volatile.
     */
    @Volatile
    private var lastPullTime: Long = 0L

    val state: StateFlow<SpotSymbolInfo> = _state.asStateFlow()
    private val syncState: StateFlow<LoadState> = _syncState.asStateFlow()

    /**
     * Makes start idempotent: a second call returns before loading or registering again.
     */
    private var started = false

    /**
     * The symbol carried by a delta message is ignored; any message just asks for a throttled full
     * pull.
     */
    private val symbolEventListener = WsMessageListener { s ->
        onSymbolEvent(s)
    }

    fun start() {
        if (started) {
            return
        }
        started = true
        initSymbolInfo()
        PushManager.getInstance().addListener(this)
        bindListeners()
    }

    fun currentState(): SpotSymbolInfo = _state.value

    /**
     * Example with the last pull at t=0: a non-forced call at t=4000 returns at once, while one at
     * t=12000 launches. The interval is checked again after locking, because another pull may have
     * finished in between.
     */
    fun pullRemoteSymbolInfo(force: Boolean = false) {
        if (!force && System.currentTimeMillis() - lastPullTime < REFRESH_INTERVAL_MS) {
            return
        }
        appScope.launch(Dispatchers.IO) {
            if (force) {
                // Forced pulls wait until the running pull ends, while non-forced ones give up at
                // once when the lock is taken.
                mutex.lock()
            } else if (!mutex.tryLock()) {
                return@launch
            }
            try {
                val now = System.currentTimeMillis()
                if (!force && now - lastPullTime < REFRESH_INTERVAL_MS) {
                    return@launch
                }
                // The timestamp is set before the network call, so a failed or empty fetch still
                // holds off non-forced pulls for the full interval.
                lastPullTime = now
                // A null response or missing symbols leaves state and cache untouched, and the
                // finally block still releases the lock.
                val zipEntity = remoteSpotInfoDataSource.fetchSpotInfo() ?: return@launch
                zipEntity.symbolsEntity ?: return@launch
                publishSymbols(zipEntity)
                // Saved even when publishSymbols skipped an empty symbol map; it runs only after
                // publishing, including the suspended ticker pull.
                localSpotInfoDataSource.saveSpotInfo(zipEntity)
            } finally {
                mutex.unlock()
            }
        }
    }

    /**
     * update may run its lambda more than once under contention, so changed is set inside it;
     * adding a market that is already listed changes nothing and posts nothing.
     */
    fun addMarket(newMarket: String) {
        var changed = false
        _state.update { current ->
            if (newMarket in current.marketSortList) {
                current
            } else {
                changed = true
                current.copy(marketSortList = current.marketSortList.add(newMarket))
            }
        }
        if (changed) {
            postUpdateEvent()
        }
    }

    /**
     * An unknown symbol leaves the state as it is and posts no event.
     */
    fun updateSymbolFees(symbol: String, entity: MarketSymbolEntity) {
        var changed = false
        _state.update { current ->
            val symbolDto = current.symbols[symbol] ?: return@update current
            changed = true
            // The fee and order-type fields are assigned on the stored dto: they are not part of
            // its equals, so a copy would leave the state equal and the flow would keep the old one.
            val updatedDto = symbolDto.also { dto ->
                dto.availableOrderTypeList = entity.availableOrderTypeList
                dto.makerFeeRate = entity.makerFeeRate
                dto.takerFeeRate = entity.takerFeeRate
            }
            current.copy(symbols = current.symbols.put(symbol, updatedDto))
        }
        if (changed) {
            postUpdateEvent()
        }
    }

    /**
     * Failures and closes are ignored; pulling resumes on the next onOpen.
     */
    override fun onFailure(throwable: Throwable?) {
    }

    override fun onClosed(code: Int, reason: String?) {
    }

    override fun onOpen() {
        pullRemoteSymbolInfo()
        // bindListeners unsubscribes before subscribing, so repeated opens do not stack duplicate
        // delta listeners.
        bindListeners()
    }

    private fun initSymbolInfo() {
        // Cancels an earlier initial load, so that only one run writes the startup state.
        initJob?.cancel()
        initJob = appScope.launch(Dispatchers.IO) {
            // When the local cache already had symbols, the load is reported as finished right away.
            var hasLocalData = false
            localSpotInfoDataSource.fetchSpotInfo()?.let { zipEntity ->
                zipEntity.symbolsEntity ?: return@let
                hasLocalData = true
                publishSymbols(zipEntity)
                updateSyncState(LoadState.LoadFinish)
            }
            // This fetch bypasses the mutex and lastPullTime, so it can overlap a pull started by
            // onOpen; when it has symbols, it replaces the cached snapshot.
            remoteSpotInfoDataSource.fetchSpotInfo()?.let { zipEntity ->
                if (zipEntity.symbolsEntity != null) {
                    publishSymbols(zipEntity)
                    localSpotInfoDataSource.saveSpotInfo(zipEntity)
                }
            }
            // Without cached data, LoadFinish is reported only after the remote attempt ends,
            // whether or not it succeeded.
            if (!hasLocalData) {
                updateSyncState(LoadState.LoadFinish)
            }
        }
    }

    /**
     * Each call also selects the coin tab, signals completion globally and posts an update event.
     */
    private fun updateSyncState(state: LoadState) {
        _syncState.value = state
        MarketListManager.getInstance().selectCoinTab()
        GlobalEvent.notifySymbolsCompleted()
        postUpdateEvent()
    }

    private fun postUpdateEvent() {
        EventBus.getDefault().post(EVENT_KEY_ALL, EVENT_UPDATE_ALL_SYMBOL)
    }

    private fun onSymbolEvent(symbol: String?) {
        refresh()
    }

    private fun refresh() {
        pullRemoteSymbolInfo()
    }

    private fun bindListeners() {
        RequestRouter.unsubscribeSymbolsDelta(symbolEventListener)
        RequestRouter.subscribeSymbolsDelta(symbolEventListener)
    }

    /**
     * When buildSymbolState returns null, the state, the event and the ticker pull are all
     * skipped. The ticker pull suspends the caller, so pullRemoteSymbolInfo holds its lock until
     * it returns.
     */
    private suspend fun publishSymbols(zipEntity: SpotMarketZipEntity) {
        val symbolState = buildSymbolState(zipEntity) ?: return
        _state.value = symbolState
        postUpdateEvent()
        pullFullRemoteTickers(symbolState.idSymbolMapping)
    }

    /**
     * Groups symbols as type to market to symbol list, in ascending sort order. Symbols with
     * hidden ids are dropped everywhere. Example: BTC_USDT of type main in market USDT with
     * conceptPlate [defi] lands in zone[main][USDT] and in zone[ob_plate_zone][defi].
     */
    private fun buildSymbolState(zipEntity: SpotMarketZipEntity): SpotSymbolInfo? {
        val symbolsEntity = zipEntity.symbolsEntity ?: return null
        val symbolMap = symbolsEntity.symbols ?: return null
        if (symbolMap.isEmpty()) {
            return null
        }
        val localizeMap = symbolsEntity.localizeMap ?: emptyMap()
        val hideSymbolIds = zipEntity.spotHiddenSymbol
            ?.mapTo(HashSet()) { it.id }
            ?: emptySet()
        val allCategoryMap = HashMap<String, HashMap<String, LinkedHashSet<String>>>()
        val symbolBuilder = persistentMapOf<String, SpotSymbolDto>().builder()
        val idToSymbolBuilder = persistentMapOf<String, String>().builder()
        symbolMap.keys.forEach { market ->
            val sortSymbolList = symbolMap[market]?.sortedWith(SymbolSortComparator())
            if (sortSymbolList.isNullOrEmpty()) {
                return@forEach
            }
            sortSymbolList.forEach { symbolDto ->
                if (hideSymbolIds.contains(symbolDto.id)) {
                    return@forEach
                }
                val symbol = symbolDto.symbol
                val type = symbolDto.type
                // LinkedHashSet keeps the sorted insertion order and ignores a repeated symbol.
                allCategoryMap.getOrPut(type) { HashMap() }
                    .getOrPut(market) { LinkedHashSet() }
                    .add(symbol)
                val conceptPlate = symbolDto.conceptPlate
                // isHidden symbols still appear in their type zone and in the symbol map; they are
                // only left out of concept plates.
                if (conceptPlate.isNotEmpty() && !symbolDto.isHidden) {
                    val plateMap = allCategoryMap.getOrPut("ob_plate_zone") { HashMap() }
                    conceptPlate.forEach { plate ->
                        plateMap.getOrPut(plate) { LinkedHashSet() }.add(symbol)
                    }
                }
                // Mutates the incoming dto, replacing its order types with the manager's cached
                // ones when the manager has them.
                MarketListManager.getInstance().getOrderTypes(symbol)?.let { orderTypes ->
                    symbolDto.availableOrderTypeList = orderTypes
                }
                // When one symbol appears under several markets, the entry processed last wins
                // here.
                symbolBuilder[symbol] = symbolDto
                idToSymbolBuilder[symbolDto.id] = symbol
            }
        }
        val plateBuilder = persistentMapOf<String, PlateEntity>().builder()
        // apiOrder is the position in the server list, counting entries without a key; those
        // entries are dropped. Example: for [A, keyless, C], C gets apiOrder 2.
        zipEntity.plateEntities?.forEachIndexed { index, element ->
            val key = element.entryKey
            if (key != null) {
                element.apiOrder = index
                plateBuilder[key] = element
            }
        }
        val allCategoryPlates = persistentMapOf<String, Map<String, PersistentList<String>>>().builder()
        allCategoryMap.forEach { (type, marketSymbolsMap) ->
            allCategoryPlates[type] = marketSymbolsMap.mapValues { (_, symbolSet) ->
                symbolSet.toPersistentList()
            }
        }
        return SpotSymbolInfo(
            symbols = symbolBuilder.build(),
            plateInfoMap = plateBuilder.build(),
            typeLocalizedMap = localizeMap.toPersistentMap(),
            idSymbolMapping = idToSymbolBuilder.build(),
            zoneToSymbolsMap = allCategoryPlates.build(),
            marketSortList = symbolsEntity.sortMarkets.toPersistentList()
        )
    }

    /**
     * sortedWith is stable, so symbols with equal sort values keep their source order.
     */
    private class SymbolSortComparator : Comparator<SpotSymbolDto> {
        override fun compare(o1: SpotSymbolDto, o2: SpotSymbolDto): Int {
            return compareValues(o1.sort, o2.sort)
        }
    }
}
