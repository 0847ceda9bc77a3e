/*
 * Keeps one in-memory futures market state, filled first from the local cache and then from remote
 * fetches, and posts EventBus update events whenever it changes. start reads the cache on an IO
 * coroutine, then starts the periodic fallback loop and registers as a push connection listener,
 * so every socket open also triggers a pull. Pulls are throttled to one per 10 s unless forced,
 * and a mutex keeps them from overlapping. A successful fetch stops the periodic loop, replaces
 * the state and saves the data locally. The loaded status is set by a non-empty cache read or when
 * the first pull attempt ends, whether or not the fetch succeeded.
 */
package com.ixlatix.app.marketdatacenter.futures

import app.context2.PushManager
import app.context2.ConnectionListener
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.marketdatacenter.PeriodTask
import com.ixlatix.app.marketdatacenter.futures.datasource.LocalFuturesInfoDataSource
import com.ixlatix.app.marketdatacenter.futures.datasource.RemoteFuturesInfoDataSource
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketZipData
import com.ixlatix.mvp.model.entity.contract.WsRiskLimitEntity
import com.ixlatix.mvp.model.entity.market.PlateEntity
import futures.market.FuturesMarketState
import futures.market.FuturesMarketStateFactory
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import org.simple.eventbus.EventBus

/**
 * 合约币种信息数据中心：缓存 -> 远端 HTTP -> 推送
 * 统一维护 FuturesMarketState 状态
 */
class FuturesSymbolRepo(
    private val scope: CoroutineScope,
    private val remoteSource: RemoteFuturesInfoDataSource,
    private val localSource: LocalFuturesInfoDataSource,
) : ConnectionListener {

    /**
     * Holds the current snapshot: applyZipToState replaces it as a whole, while updateSymbolDetail
     * and applyRiskLimit change one symbol at a time.
     */
    private val mutableState = MutableStateFlow(FuturesMarketState())
    private val state = mutableState.asStateFlow()

    private val mutableStatus: MutableStateFlow<FuturesLoadState> = MutableStateFlow(FuturesLoadState.Loading)
    private val status: StateFlow<FuturesLoadState> = mutableStatus.asStateFlow()

    private val mutex = Mutex()
    /**
     * The loop calls the non-forced pull, so the 10 s throttle and the tryLock skip still apply to
     * it.
     */
    private val periodTask = PeriodTask(scope, fallbackDelayMillis) { pullRemoteSymbolInfo(false) }

    private var started = false
    private var loaded = false
    /**
     * Volatile because the pre-check reads it on the caller's thread while the IO coroutine writes
     * it.
     */
    @Volatile
    private var lastPullTime = 0L

    fun start() {
        if (started) return
        started = true
        loadCache()
        PushManager.getInstance().addListener(this)
    }

    override fun onOpen() {
        pullRemoteSymbolInfo()
    }

    override fun onClosed(code: Int, reason: String?) = Unit

    override fun onFailure(throwable: Throwable?) = Unit

    fun pullRemoteSymbolInfo(force: Boolean = false) {
        // This cheap pre-check avoids launching a coroutine. Example: with the last pull at 100
        // 000 ms and a call at 105 000 ms, 5000 < 10000, so it returns.
        if (!force && System.currentTimeMillis() - lastPullTime < pullIntervalMillis) {
            return
        }
        scope.launch(Dispatchers.IO) {
            // A forced pull waits for a running pull to finish, while a non-forced one simply
            // gives up.
            if (force) {
                mutex.lock()
            } else if (!mutex.tryLock()) {
                return@launch
            }
            try {
                val now = System.currentTimeMillis()
                // Checked again under the lock, because another pull may have finished between the
                // pre-check and taking the lock.
                if (!force && now - lastPullTime < pullIntervalMillis) {
                    return@launch
                }
                // The timestamp is set before the fetch, so a failed fetch also starts the 10 s
                // wait.
                lastPullTime = now

                val result = try {
                    remoteSource.fetchFuturesInfo()
                } catch (error: CancellationException) {
                    throw error
                } catch (_: Exception) {
                    null
                }

                if (result != null) {
                    periodTask.stop()
                    applyZipToState(result)
                    localSource.save(result)
                }

                // 首次尝试结束即视为加载完成（无论远端是否成功）
                if (!loaded) {
                    // Set under the mutex, so only the first pull to finish reaches this branch; a
                    // non-empty cache read also calls applyLoadedState.
                    loaded = true
                    applyLoadedState()
                }
            } finally {
                // Runs on the early return too, so a throttled pull never leaves the lock held.
                mutex.unlock()
            }
        }
    }

    fun getState(): FuturesMarketState {
        return mutableState.value
    }

    fun updateSymbolDetail(symbolName: String?, detail: FuturesMarketSymbolDetailEntity) {
        // A null name is ignored and posts no events.
        val key = symbolName ?: return
        mutableState.update { it.updateSymbol(key, detail) }
        postUpdateEvents()
    }

    fun applyRiskLimit(ws: WsRiskLimitEntity) {
        val key = ws.symbol ?: return
        var changed = false
        // A symbol missing from the state leaves it unchanged, and no events are posted.
        mutableState.update { stateValue ->
            val symbolEntity = stateValue.allSymbols[key]
            if (symbolEntity != null) {
                // The merge is applied to clone()'s result, not to the entity stored in the
                // current snapshot.
                val updatedSymbol = symbolEntity.clone().mergeFrom(ws)
                changed = true
                stateValue.updateSymbol(key, updatedSymbol)
            } else {
                stateValue
            }
        }
        if (changed) {
            postUpdateEvents()
        }
    }

    private fun loadCache() {
        scope.launch(Dispatchers.IO) {
            // With no cache, the status stays Loading until the first pull attempt ends.
            val cached: FuturesMarketZipData? = localSource.fetchFuturesInfo()
            if (cached != null) {
                applyZipToState(cached)
                loaded = true
                applyLoadedState()
            }
            // Starts whether or not the cache had data.
            startPeriodTask()
        }
    }

    private fun applyLoadedState() {
        mutableStatus.value = FuturesLoadState.RequestComplete
        MarketListManager.getInstance().selectContractTab()
        GlobalEvent.notifySymbolsCompleted()
        postUpdateEvents()
    }

    private fun postUpdateEvents() {
        EventBus.getDefault().post("", "event_update_all_symbol")
        EventBus.getDefault().post("", "event_update_futures_symbol")
    }

    private fun applyZipToState(zip: FuturesMarketZipData) {
        val symbols = zip.symbolEntities
        // A null or empty symbol list keeps the old state and posts no events.
        if (symbols.isNullOrEmpty()) return
        val symbolsBuilder = persistentMapOf<String, FuturesMarketSymbolEntity>().builder()
        symbols.forEachIndexed { index, entity ->
            entity.sort = index
            val symbol = entity.symbol
            if (symbol != null) {
                // For a duplicate symbol, the later entry replaces the earlier one.
                symbolsBuilder.put(symbol, entity)
            }
        }
        val newSymbolsMap = symbolsBuilder.build()

        // 处理板块数据
        val plates = zip.plateEntities ?: kotlin.collections.emptyList()
        val plateKeysBuilder = persistentListOf<String>().builder()
        val platesBuilder = persistentMapOf<String, PlateEntity>().builder()
        for (plate in plates) {
            val entryKey = plate.entryKey ?: continue
            // Keys keep response order, and a duplicate entryKey is listed twice while the map
            // keeps only the last plate.
            plateKeysBuilder.add(entryKey)
            platesBuilder.put(entryKey, plate)
        }
        val newPlateKeys = plateKeysBuilder.build()
        val newAllPlatesMap = platesBuilder.build()

        // The whole state is replaced, so earlier per-symbol detail or risk-limit updates are
        // dropped.
        mutableState.value = FuturesMarketStateFactory.buildState(newSymbolsMap, newAllPlatesMap, newPlateKeys)
        postUpdateEvents()
    }

    private fun startPeriodTask() {
        periodTask.startFallbackLoops()
    }

    private companion object {
        /**
         * This is the minimum gap between non-forced pulls.
         */
        private const val pullIntervalMillis = 10000L
        private const val fallbackDelayMillis = 5000L
    }
}
