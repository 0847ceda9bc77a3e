/*
 * Holds the latest futures tickers keyed by symbol. Full remote pulls fill the map, and WebSocket
 * pushes patch the entries already in it. Every change emits into a shared flow that is sampled
 * once per second. The collector started in init refreshes the cross-margin summary and posts
 * EventBus and GlobalEvent notices. When the socket fails, a periodic pull every 5000 ms takes
 * over, and when it reopens that pull stops, one full pull runs and the tick list is subscribed
 * again.
 */
package com.ixlatix.app.marketdatacenter.futures

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.marketdatacenter.PeriodTask
import com.ixlatix.app.marketdatacenter.futures.datasource.RemoteFuturesTickerDataSource
import com.ixlatix.mvp.model.entity.BaseWsJson
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import app.context2.PushManager
import app.context2.ConnectionListener
import app.context2.WsMessageListener
import app.facade.CallbackRouter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.simple.eventbus.EventBus
import app.common.util.ContractDataCache

class FuturesTickerRepo(
    private val appScope: CoroutineScope,
    private val remoteDataSource: RemoteFuturesTickerDataSource,
    private val gson: Gson
) : ConnectionListener {
    // 最新的合约行情，按 symbol 索引
    @Volatile
    var tickers = ConcurrentHashMap<String, FuturesTickerEntity>()
        private set

    // 行情变化通知，下游最多每秒收到一次
    private val _tickerEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit never fails or suspends, and a burst of
     * changes collapses into one pending Unit. sample(1000) then lets at most one through per
     * second.
     */
    val throttledTickerEvents = _tickerEvents.sample(1000)

    private val mutex = Mutex()

    /**
     * Started from onFailure and stopped in onOpen, so it only runs while the socket is down.
     */
    private val periodTask = PeriodTask(appScope, 5000L) {
        pullFullRemoteTickers()
    }

    private fun notifyTickersChanged() {
        _tickerEvents.tryEmit(Unit)
    }

    // WebSocket 推送的行情消息处理器
    private val messageHandler = WsMessageListener { text ->
        handleTickerMessage(text)
    }

    // 行情推送消息的反序列化类型
    private val tickerListType = object : TypeToken<BaseWsJson<List<FuturesTickerEntity>>>() {}.type

    // 保证 init 只执行一次
    private var isTickerInitialized = false
        private set(value) {
            field = value
        }

    fun init() {
        if (isTickerInitialized) return
        isTickerInitialized = true

        appScope.launch {
            throttledTickerEvents.collect {
                // The cache refresh is caught so that the EventBus and GlobalEvent notices still
                // go out and the collector keeps running.
                try {
                    ContractDataCache.refreshCrossMarginSummary()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                EventBus.getDefault().post(
                    "notifyTickers",
                    "com.ixlatix.mvp.presenter.contract.ContractWebSocketPresenter_notify_contract_tickers"
                )

                GlobalEvent.notifyFuturesSymbolsUpdated()
            }
        }

        PushManager.getInstance().addListener(this)
        subscribeWebSocket()
    }

    // 解析失败只打印异常，不影响后续消息
    private fun handleTickerMessage(text: String) {
        try {
            val baseJson = gson.fromJson<BaseWsJson<List<FuturesTickerEntity>>>(text, tickerListType)
            val patch = baseJson.data
            // A message with null or empty data is dropped before any lock is taken.
            if (patch.isNullOrEmpty()) return

            applyTickerPatch(patch)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun pullFullRemoteTickers() {
        // tryLock means an overlapping pull returns at once instead of queueing, so only one
        // remote request runs at a time.
        if (!mutex.tryLock()) return
        try {
            val allTickers = remoteDataSource.getAllTickers()
            replaceAllTickers(allTickers)
        } finally {
            mutex.unlock()
        }
    }

    private fun subscribeWebSocket() {
        // The handler is removed before it is added, because onOpen calls this again on every
        // reconnect after init.
        CallbackRouter.unsubscribeTickList(messageHandler)
        CallbackRouter.subscribeTickList(messageHandler)
    }

    // 只更新已存在的 symbol 的行情字段
    @Synchronized
    private fun applyTickerPatch(tickersPatch: List<FuturesTickerEntity>) {
        if (tickersPatch.isEmpty()) return
        var isChanged = false

        tickersPatch.forEach { item ->
            val existingItem = tickers[item.symbol ?: ""]
            if (existingItem != null) {
                existingItem.fairPrice = item.fairPrice
                existingItem.lastPrice = item.lastPrice
                existingItem.maxBidPrice = item.maxBidPrice
                existingItem.riseFallRate = item.riseFallRate
                existingItem.minAskPrice = item.minAskPrice
                existingItem.volume24 = item.volume24
                existingItem.amount24 = item.amount24

                // This is set on any match even when the values are equal, so each batch with at
                // least one known symbol gives one notice.
                isChanged = true
            }
        }

        if (isChanged) {
            notifyTickersChanged()
        }
    }

    override fun onOpen() {
        // Polling stops and a full pull catches up on anything missed while the socket was down.
        // Resubscribing then restores the push stream.
        periodTask.stop()
        pullFullRemoteTickersFromScope()
        subscribeWebSocket()
    }

    override fun onFailure(t: Throwable?) {
        periodTask.startFallbackLoops()
    }

    override fun onClosed(code: Int, reason: String?) {
    }

    @Synchronized
    fun updateTicker(ticker: FuturesTickerEntity?) {
        val symbol = ticker?.symbol
        if (ticker != null && !symbol.isNullOrEmpty()) {
            // Adds or replaces one entry in the current map. A null ticker or a null or empty
            // symbol is ignored without a notice.
            tickers[symbol] = ticker
            notifyTickersChanged()
        }
    }

    @Synchronized
    fun replaceAllTickers(allTickers: List<FuturesTickerEntity>) {
        // An empty response keeps the current map rather than clearing every ticker.
        if (allTickers.isEmpty()) return

        val tickersMap = ConcurrentHashMap<String, FuturesTickerEntity>()
        allTickers.forEach { ticker ->
            val symbol = ticker.symbol ?: return@forEach
            tickersMap[symbol] = ticker
        }
        // The new map is built aside and swapped in whole, so readers of the @Volatile reference
        // see either the old or the new snapshot.
        tickers = tickersMap
        notifyTickersChanged()
    }

    fun getTicker(symbol: String?): FuturesTickerEntity? {
        if (symbol == null) return null
        return tickers[symbol]
    }

    fun pullFullRemoteTickersFromScope() {
        // This is launched on IO so callers on any thread return at once.
        appScope.launch(Dispatchers.IO) {
            pullFullRemoteTickers()
        }

    }
}
