/*
 * Keeps the two sides of one symbol's order book in price-sorted maps and turns them into
 * OrderBookModel values. The maps are filled either from a REST depth snapshot (getOrderBook,
 * requestLatestOrderBook) or from WebSocket depth pushes, and every update replaces both sides
 * completely rather than merging levels. All map access is guarded by the same monitor, so a model
 * is always built from a single consistent snapshot. subscribeOrderBook must run before pushes can
 * reach subscribers, because it stores the emitter and the symbol that the push listener checks;
 * unsubscribeDepthStream undoes both.
 */
package app.futures2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlatix.mvp.model.entity.BaseWsJson
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStepDepthEntity
import com.ixlatix.mvp.model.entity.transaction.DepthEntity
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator
import app.context2.WsMessageListener
import app.depth.OrderBookModel
import app.ui.helpers.formatAmountWithZeros
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.internal.functions.ObjectHelper
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kline.util.KLineDataMapper
import app.push.DepthStepSubscription
import io.reactivex.schedulers.Schedulers

/**
 * Order book state manager. Fetches depth snapshots, applies WebSocket depth pushes,
 * and builds the formatted order book models.
 */
class OrderBookManager {

    /**
     * A single listener instance, so subscribe and unsubscribe pass DepthStepSubscription the same
     * reference.
     */
    private val listenerLazy = lazy { createDepthListener() }
    /**
     * Set when the subscribeOrderBook stream is subscribed and cleared on unsubscribe; the push
     * listener signals it after each book update.
     */
    private var depthEmitter: ObservableEmitter<String>? = null
    /**
     * Pushes for any other symbol are ignored, and unsubscribe uses this value to name the stream
     * to leave.
     */
    private var currentSymbol = ""

    private val repositoryLazy = lazy { createRepository() }


    private val lock = this
    // Bids are kept by price descending, asks by price ascending.
    private val bidMap = TreeMap<String, String>(Comparator { lhs, rhs ->
        compareDescending(
            lhs,
            rhs
        )
    })
    /**
     * Keys are compared numerically through DecimalUtils.compare, so "9.5" sorts before "10"; the
     * TreeMap treats any two prices that compare as 0 as one level.
     */
    private val askMap = TreeMap<String, String>(Comparator { lhs, rhs ->
        compareAscending(
            lhs,
            rhs
        )
    })
    private fun createRepository(): FuturesOrderRepository {
        return FuturesOrderRepository()
    }

    /**
     * The empty string is only a signal; emitting it means both sides already hold data and no
     * network fetch is needed.
     */
    private fun cachedOrderBookIfReady(): Observable<String> = synchronized(lock) {
        if (bidMap.isEmpty() || askMap.isEmpty()) Observable.empty() else Observable.just("")
    }

    /**
     * Uses cached books when both sides are filled, otherwise fetches a snapshot, then builds the
     * model on the io scheduler.
     */
    fun getOrderBook(symbolId: String): Observable<OrderBookModel> {
        return cachedOrderBookIfReady()
            .switchIfEmpty(fetchDepthSnapshot(symbolId))
            .flatMap { buildOrderBookSnapshot(symbolId, this,it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * An empty cached step becomes null, which getStepDepth rejects, so the stream completes
     * without a model.
     */
    private fun fetchDepthSnapshot(symbolId: String): Observable<String> {
        val step = ContractDataCache.getDepthStep(symbolId).takeIf { it.isNotEmpty() }
        return repository
            .getStepDepth(symbolId, step)
            .flatMap {applyInitialDepth(it)}
    }

    private fun applyInitialDepth(depth: FuturesStepDepthEntity): ObservableSource<String> {
        synchronized(lock) {
            // Only fills books with an empty side, so complete data already written by a push or
            // an earlier call is not overwritten.
            if (bidMap.isEmpty() || askMap.isEmpty()) {
                replaceDepthBooks(
                    depth.bids,
                    depth.asks
                )
            }
        }
        return Observable.just("")
    }

    /**
     * Throws with the given message when the symbol is not cached, which surfaces as an error on
     * the stream; the maps are read under the lock.
     */
    private fun buildOrderBookSnapshot(symbolId: String, manager: OrderBookManager, unused: String): Observable<OrderBookModel> {
        val symbolEntity = ObjectHelper.requireNonNull(
            ContractDataCache.getSymbol(symbolId),
            "getOrderBook symbolEntity is null"
        )
        return Observable.just(
            synchronized(manager.lock) {
                buildOrderBookModel(
                    buildDepthEntries(manager.bidMap, symbolEntity),
                    buildDepthEntries(manager.askMap, symbolEntity),
                    symbolEntity
                )
            }
        )
    }

    /**
     * Always goes to the network and overwrites both sides, unlike getOrderBook, which keeps data
     * that is already complete.
     */
    fun requestLatestOrderBook(symbolId: String): Observable<OrderBookModel> {
        val step = ContractDataCache.getDepthStep(symbolId).takeIf { it.isNotEmpty() }
        return repository
            .getStepDepth(symbolId, step)
            .flatMap { fetchLatestOrderBook(symbolId, this, it) }
    }

    private fun fetchLatestOrderBook(
        symbolId: String,
        manager: OrderBookManager,
        depth: FuturesStepDepthEntity
    ): ObservableSource<OrderBookModel> {
        val symbolEntity = ObjectHelper.requireNonNull(
            ContractDataCache.getSymbol(symbolId),
            "requestLatestOrderBook symbolEntity is null"
        )
        val orderBook: OrderBookModel
        // Replacing and building under one lock keeps a push from landing between the two steps,
        // so the model reflects exactly this snapshot.
        synchronized(manager.lock) {
            replaceDepthBooks(
                depth.bids,
                depth.asks
            )
            orderBook = buildOrderBookModel(
                buildDepthEntries(manager.bidMap, symbolEntity),
                buildDepthEntries(manager.askMap, symbolEntity),
                symbolEntity
            )
        }
        return Observable.just(orderBook)
    }

    /**
     * Unlike the REST paths, the step is passed on even when empty. throttleLast keeps only the
     * newest push signal in each 200 ms window, e.g. five pushes within 200 ms trigger one
     * rebuild.
     */
    fun subscribeOrderBook(symbolId: String): Observable<OrderBookModel> {
        currentSymbol = symbolId
        val step = ContractDataCache.getDepthStep(symbolId)
        return Observable.create<String> { emitter ->
            this@OrderBookManager.depthEmitter = emitter
            DepthStepSubscription.subscribe(
                symbolId,
                step,
                depthListener
            )
        }
            .throttleLast(200L, TimeUnit.MILLISECONDS)
            .flatMap {
                subscribeOrderBookUpdates(
                    symbolId,
                    this@OrderBookManager,
                    it
                )
            }
            .subscribeOn(Schedulers.io())
    }

    private fun subscribeOrderBookUpdates(
        symbolId: String,
        manager: OrderBookManager,
        unused: String
    ): ObservableSource<OrderBookModel> {
        val symbolEntity = ObjectHelper.requireNonNull(
            ContractDataCache.getSymbol(symbolId),
            "subscribeOrderBook symbolEntity is null"
        )
        return Observable.just(
            synchronized(manager.lock) {
                buildOrderBookModel(
                    buildDepthEntries(manager.bidMap, symbolEntity),
                    buildDepthEntries(manager.askMap, symbolEntity),
                    symbolEntity
                )
            }
        )
    }

    /**
     * After the emitter is cleared, any push still delivered updates the maps but emits nothing.
     */
    fun unsubscribeDepthStream() {
        DepthStepSubscription.unsubscribe(currentSymbol, depthListener)
        depthEmitter = null
    }

    /**
     * Emptying both sides makes the next getOrderBook fetch a fresh snapshot.
     */
    fun clearBooks() {
        synchronized(lock) {
            askMap.clear()
            bidMap.clear()
        }
    }

    private val repository get() = repositoryLazy.value
    private val depthListener get() = listenerLazy.value

    /**
     * Parses each message with Gson, drops messages for other symbols or without data, and skips
     * the update when the symbol is not cached, so the maps are never filled for a symbol that
     * cannot be formatted.
     */
    private fun createDepthListener(): WsMessageListener =
        WsMessageListener { jsonString ->
            val type = object : TypeToken<BaseWsJson<FuturesStepDepthEntity>>() {}.type
            val json = Gson().fromJson<BaseWsJson<FuturesStepDepthEntity>>(jsonString, type)
            if (json.symbol == currentSymbol && json.data != null) {
                ContractDataCache.getSymbol(currentSymbol) ?: return@WsMessageListener
                synchronized(lock) {
                    replaceDepthBooks(
                        json.data.bids,
                        json.data.asks
                    )
                }
                depthEmitter?.onNext("")
            }
        }

    /**
     * Pairs bids and asks by row index, so the row count is the larger side: with 3 bids and 5
     * asks the last two pairs have a null bid. Ask progress is mirrored as 100 minus the value,
     * and maxLabel ends up as the longest price-plus-quantity text on either side.
     */
    private fun buildOrderBookModel(
        bids: List<DepthEntity>,
        asks: List<DepthEntity>,
        symbolEntity: FuturesMarketSymbolEntity
    ): OrderBookModel {
        val paired = ArrayList<android.util.Pair<DepthEntity?, DepthEntity?>>()
        var maxLabel = ""
        val bidTotal = accumulateDepthSums(bids)
        val askTotal = accumulateDepthSums(asks)
        repeat(maxOf(bids.size, asks.size)) { i ->
            val bid = bids.takeIf { i < it.size }?.get(i)?.also {
                it.progress = it.toProgress(bidTotal)
                maxLabel = longerLabel(it, maxLabel)
            }
            val ask = asks.takeIf { i < it.size }?.get(i)?.also {
                it.progress = 100 - it.toProgress(askTotal)
                maxLabel = longerLabel(it, maxLabel)
            }
            paired += android.util.Pair(bid, ask)
        }
        val chart = KLineDataMapper.buildDepthChart(
            Pair(bids, asks), symbolEntity.quantityScale2
        )
        return OrderBookModel(
            symbolEntity.symbol, symbolEntity.priceScale,
            symbolEntity.quantityScale2, chart, maxLabel, paired
        )
    }

    /**
     * Writes a running total into each entry; a quantity that does not parse counts as 0, e.g.
     * "1", "2", "x" give sums 1, 3, 3 and return 3.
     */
    private fun accumulateDepthSums(items: List<DepthEntity>): Double {
        var total = 0.0
        items.forEach { entity ->
            total += entity.qty.toDoubleOrNull() ?: 0.0
            entity.sum = total
        }
        return total
    }

    /**
     * Replaces the current label only when strictly longer, so on a tie the earlier label wins.
     */
    private fun longerLabel(entity: DepthEntity, current: String): String {
        val combined = entity.showPrice + entity.showQty
        return if (combined.length > current.length) combined else current
    }

    /**
     * Rows with fewer than two values are skipped; row[0] is the price and row[1] the volume, and
     * a repeated price keeps the last row's volume.
     */
    @Synchronized
    private fun replaceDepthBooks(
        bids: List<List<String>>,
        asks: List<List<String>>
    ) {
        bidMap.clear()
        askMap.clear()
        bids.forEach { row -> if (row.size > 1) bidMap[row[0]] = row[1] }
        asks.forEach { row -> if (row.size > 1) askMap[row[0]] = row[1] }
    }

    /**
     * Entries follow the map's sort order. Contract-unit symbols keep the raw volume; otherwise
     * the volume is converted with the level's price and cut to quantityScale2. mapNotNull never
     * receives null here, so every level is kept.
     */
    private fun buildDepthEntries(
        source: Map<String, String>,
        symbolEntity: FuturesMarketSymbolEntity
    ): List<DepthEntity> =
        source.entries.mapNotNull { (price, volume) ->
            DepthEntity().also { depthModel ->
                depthModel.price = price
                depthModel.qty = if (ContractDataCache.isContractUnit(symbolEntity)) {
                    volume
                } else {
                    DecimalUtils.truncateStripped(
                        FuturesCalculator.formatOrderVolume(
                            symbolEntity,
                            volume,
                            depthModel.price
                        ), symbolEntity.quantityScale2
                    )
                }
                depthModel.showPrice =
                    depthModel.price.formatAmountWithZeros(true)
                depthModel.showQty =
                    DecimalUtils.formatCompact(depthModel.qty, 3)
            }
        }

    /**
     * Swapping the arguments reverses the order so the highest bid comes first.
     */
    private fun compareDescending(lhs: String, rhs: String): Int =
        DecimalUtils.compare(rhs, lhs)

    private fun compareAscending(lhs: String, rhs: String): Int =
        DecimalUtils.compare(lhs, rhs)
}
