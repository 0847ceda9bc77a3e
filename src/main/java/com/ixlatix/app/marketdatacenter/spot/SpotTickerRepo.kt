/*
 * Keeps an in-memory snapshot of spot tickers keyed by symbol. A full remote pull rebuilds the
 * snapshot, and websocket mini-ticker pushes patch entries in place. start must be called once: it
 * registers for connection callbacks, subscribes the message listener and forwards throttled
 * update signals to EventBus and GlobalEvent. onOpen stops the periodic pull and resubscribes,
 * while onFailure starts the pull task's fallback loops. Both sources signal through one shared
 * flow, sampled per second, so a burst of changes reaches listeners as at most one notification
 * per second.
 */
package com.ixlatix.app.marketdatacenter.spot

import app.context2.ConnectionListener
import app.context2.PushManager
import app.context2.WsMessageListener
import app.facade.RequestRouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.marketdatacenter.PeriodTask
import com.ixlatix.app.marketdatacenter.spot.datasource.RemoteSpotTickerDataSource
import com.ixlatix.app.websocket.entity.WsMiniTicker
import com.ixlatix.app.websocket.entity.WsResponse
import com.ixlatix.mvp.model.entity.market.SpotTickersEntity
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.simple.eventbus.EventBus

/**
 * 现货行情仓库，负责行情全量拉取与增量更新。
 */
class SpotTickerRepo(
    private val appScope: CoroutineScope,
    private val tickerRemoteDataSource: RemoteSpotTickerDataSource,
    private val idSymbolMappingProvider: () -> Map<String, String>,
    private val gson: Gson
) : ConnectionListener {

    /**
     * Volatile because replaceTickers swaps in a whole new map instead of clearing this one, so
     * readers on other threads see either the old snapshot or the new one.
     */
    @Volatile
    private var tickersBySymbol = ConcurrentHashMap<String, SpotTickersEntity>()
    /**
     * With a buffer of one and DROP_OLDEST, tryEmit never fails or suspends; the signals carry no
     * data, so dropping older ones only merges repeats.
     */
    private val updateEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emits the latest signal once per 1000 ms window; a window with no signal emits nothing.
     */
    val updates: Flow<Unit> = updateEvents.sample(1000L)

    /**
     * Guards start against repeat calls, so the collector and listeners are registered only once.
     */
    private var initialized = false
    private val messageListener = WsMessageListener { message ->
        handleMessage(message)
    }
    private val mutex = Mutex()
    private val tickerListType: Type = object : TypeToken<WsResponse<List<WsMiniTicker>>>() {}.type

    /**
     * The provider is called each time the task runs, so every pull reads the current id-to-symbol
     * mapping.
     */
    private val pullTask = PeriodTask(appScope, 5000L) {
        pullFullRemoteTickers(idSymbolMappingProvider())
    }

    /**
     * 初始化仓库并注册推送监听。
     */
    fun start() {
        if (initialized) return
        initialized = true

        appScope.launch {
            updates.collect {
                EventBus.getDefault().post("", "event_update_symbol")
                GlobalEvent.notifySpotSymbolsUpdated()
            }
        }

        PushManager.getInstance().addListener(this)
        resetMessageListener()
    }

    /**
     * 全量拉取现货行情并重建本地快照。
     */
    suspend fun pullFullRemoteTickers(idSymbolMapping: Map<String, String>) {
        if (idSymbolMapping.isEmpty()) return
        // tryLock instead of lock: a pull that starts while another is running returns at once
        // rather than waiting behind it.
        if (!mutex.tryLock()) return
        try {
            val tickers = tickerRemoteDataSource.getSpotTicker()
            // A null result keeps the previous snapshot.
            if (tickers != null) {
                replaceTickers(tickers, idSymbolMapping)
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * 根据 symbol 获取行情快照。
     */
    fun getTickerBySymbol(symbol: String): SpotTickersEntity? {
        return tickersBySymbol[symbol]
    }

    override fun onClosed(code: Int, reason: String?) {
    }

    override fun onOpen() {
        pullTask.stop()
        resetMessageListener()
    }

    override fun onFailure(t: Throwable?) {
        pullTask.startFallbackLoops()
    }

    /**
     * Updates only symbols already in the snapshot and mutates the cached entity itself, so
     * holders of an entity from getTickerBySymbol see the new values. For example, a push with two
     * tickers, one cached and one not, changes one entry and emits one signal.
     */
    private fun handleMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        val tickers = try {
            val response: WsResponse<List<WsMiniTicker>>? = gson.fromJson(message, tickerListType)
            response?.data
        } catch (e: Exception) {
            e.printStackTrace()
            // Malformed JSON drops only this message.
            return
        }
        if (tickers == null || tickers.isEmpty()) return

        var updated = false
        for (ticker in tickers) {
            val cached = tickersBySymbol[ticker.symbol]
            if (cached != null) {
                cached.closePrice = ticker.price
                cached.rate = ticker.rate
                cached.quantity = ticker.vol
                cached.amt = ticker.amount
                updated = true
            }
        }

        if (updated) {
            emitUpdate()
        }
    }

    private fun emitUpdate() {
        updateEvents.tryEmit(Unit)
    }

    private fun replaceTickers(
        allTickers: List<SpotTickersEntity>,
        idSymbolMapping: Map<String, String>
    ) {
        // An empty list or mapping keeps the old snapshot instead of swapping in an empty map.
        if (allTickers.isEmpty() || idSymbolMapping.isEmpty()) return
        val newTickers = ConcurrentHashMap<String, SpotTickersEntity>()
        for (ticker in allTickers) {
            // Tickers whose id has no mapping are dropped; if two ids map to one symbol, the later
            // ticker in the list wins.
            val symbol = idSymbolMapping[ticker.id]
            if (symbol != null) {
                newTickers[symbol] = ticker
            }
        }
        tickersBySymbol = newTickers
        emitUpdate()
    }

    private fun resetMessageListener() {
        // Removes and re-adds the same listener instance; this runs from start and again on every
        // onOpen.
        RequestRouter.unsubscribeMiniTickers(messageListener)
        RequestRouter.subscribeMiniTickers(messageListener)
    }
}
