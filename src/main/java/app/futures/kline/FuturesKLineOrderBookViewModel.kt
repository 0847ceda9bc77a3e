/*
 * Keeps one LiveData of order book depth for the futures K-line page. It is fed by three
 * OrderBookManager calls: a snapshot, a latest-snapshot request and a streaming subscription.
 * switchSymbol records the symbol and starts the snapshot and the subscription. reloadOrderBook
 * and refreshLatestOrderBook reuse the recorded symbol, so switchSymbol must be called first. Each
 * request is bound to this ViewModel through bindScope. reset ends that scope, clears the
 * manager's books and posts an empty model, while unsubscribe only stops the depth stream.
 */
package app.futures.kline

import androidx.lifecycle.MutableLiveData
import app.depth.OrderBookModel
import app.futures2.OrderBookManager
import logger.Logs
import app.net.observer.ApiErrorSubscriber
import com.ixlatix.component.base.lifecycle.bindScope
import com.ixlatix.component.base.viewmodel.BaseViewModel
import com.ixlatix.mvvm.net.exception.ApiException

/**
 * Futures K线页的盘口 ViewModel，处理订单簿快照与订阅。
 */
class FuturesKLineOrderBookViewModel : BaseViewModel() {
    /**
     * Built on first use, so a ViewModel that never touches depth never creates a manager.
     */
    private val api: OrderBookManager by lazy {
        createApi()
    }

    /**
     * Every callback writes here with setValue, which must run on the main thread, and the latest
     * write wins.
     */
    val orderBookLiveData = MutableLiveData<OrderBookModel>()
    private var currentSymbolId = ""

    /**
     * [深度]快照请求
     */
    private fun loadOrderBook(symbolId: String) {
        api.getOrderBook(symbolId).bindScope(this).subscribeObserver(
            object : ApiErrorSubscriber<OrderBookModel>() {
                override fun onApiError(ex: ApiException) {
                    // A failed snapshot replaces the book with an empty model, so the previous
                    // depth is not left on screen.
                    orderBookLiveData.setValue(OrderBookModel())
                    Logs.tag("FuturesKLineViewModel").error(ex, "getOrderBook exception")
                }

                override fun onNext(orderBookModel: OrderBookModel) {
                    orderBookLiveData.setValue(orderBookModel)
                }
            })
    }

    private fun createApi(): OrderBookManager {
        return OrderBookManager()
    }

    /**
     * [深度]最新快照请求
     */
    private fun requestLatestOrderBook() {
        api.requestLatestOrderBook(currentSymbolId).bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<OrderBookModel>() {
                // Unlike loadOrderBook, a failed latest request only logs and keeps the last
                // published book.
                override fun onApiError(ex: ApiException) {
                    Logs.tag("FuturesKLineViewModel").error(ex, "requestLatestOrderBook exception")
                }

                override fun onNext(orderBookModel: OrderBookModel) {
                    orderBookLiveData.setValue(orderBookModel)
                }
            })
    }

    /**
     * [深度]订阅
     */
    private fun subscribeOrderBook(symbolId: String) {
        api.subscribeOrderBook(symbolId).bindScope(this).subscribeNextError({ orderBookModel ->
            orderBookLiveData.setValue(orderBookModel)
        }, { e ->
            Logs.tag("FuturesKLineViewModel").error(e, "subscribeOrderBook exception")
        })
    }

    /**
     * 重置订单簿状态
     */
    fun reset() {
        onScopeEnd()
        api.clearBooks()
        orderBookLiveData.setValue(OrderBookModel())
    }

    fun switchSymbol(symbolId: String) {
        currentSymbolId = symbolId
        loadOrderBook(symbolId)
        subscribeOrderBook(symbolId)
    }

    fun reloadOrderBook() {
        loadOrderBook(currentSymbolId)
    }

    fun refreshLatestOrderBook() {
        requestLatestOrderBook()
    }

    fun unsubscribe() {
        api.unsubscribeDepthStream()
    }

    companion object
}
