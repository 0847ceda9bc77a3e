/*
 * Feeds the futures chart's order manager with order markers and keeps ContractDataCache in step
 * with the user's orders and positions. loadSymbol records the symbol, installs the provider
 * object on the manager and fetches filled limit and liquidation orders, which the provider then
 * hands to the chart. showLoading fetches five personal lists into the cache when a user token
 * exists, and reload/release add and remove five socket listeners whose parsed messages update the
 * same cache. Most results end by invoking the callback from setOnReady; hideLoading detaches the
 * provider, drops that callback and disposes the subscriptions collected by onScopeStart.
 */
package app.futures2

import result.CommonResult
import app.common.util.ContractDataCache
import app.chart2.ChartController
import com.github.jalvitra.klinechart.OrderCache
import com.github.jalvitra.klinechart.entity.KLineOrderEntity
import com.jess.arms.mvp.IView
import com.ixlatix.LoadingType
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.futures.StopOrderRequestBuilder
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.RxTransformers
import com.ixlatix.component.base.lifecycle.bindScope
import com.ixlatix.component.base.lifecycle.scope.ScopeListener
import com.ixlatix.mvp.model.entity.BaseWsJson
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.utilslib.DecimalUtils
import app.facade.CallbackRouter
import io.reactivex.Observable
import logger.Logs
import app.net.observer.ApiErrorSubscriber
import com.ixlatix.mvvm.net.ApiResponse
import app.context2.WsMessageListener

/**
 * Each REST and socket stream below is bound with bindScope(this), so this object acts as the
 * scope for all of them.
 */
class FuturesOrderDataSource : ChartController, ScopeListener {
    /**
     * Holds every disposable received by onScopeStart; once hideLoading disposes it, RxJava's
     * CompositeDisposable disposes anything added to it afterwards immediately.
     */
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }
    /**
     * Mirror of the live entries, scanned under its own lock so that finished disposables can be
     * removed from the composite as new ones arrive.
     */
    private val scopeDisposables = mutableListOf<io.reactivex.disposables.Disposable>()
    private val orderApi by lazy { FuturesOrderRepository() }

    companion object {}

    private val telemetry get() = Logs.tag("FuturesOrderDataSource")

    /**
     * Set by setOnReady and cleared by hideLoading; notifyDataChanged does nothing while it is
     * null.
     */
    private var onDataChanged: (() -> Unit)? = null

    /**
     * Current chart symbol, written only by loadSymbol; the order loaders and the position
     * listener read it at the moment they run.
     */
    private var symbolId: String = ""

    /**
     * Both lists stay null until their first successful load, so the provider returns null to the
     * chart until then; each successful response replaces the whole list.
     */
    private var liquidationOrders: List<KLineOrderEntity>? = null
    private var historyOrders: List<KLineOrderEntity>? = null

    // Supplies the chart with the liquidation and history order markers
    private val kLineProvider by lazy {
        object : OrderCache.OrderSource {
            /**
             * The symbol argument is not consulted because the list was already filtered to
             * symbolId when it was loaded; outside single-market mode liquidation markers are
             * withheld by returning null.
             */
            override fun loadLimitOrders(symbol: String): List<KLineOrderEntity>? {
                return if (KLineChartHelper.isSingleMarketMode()) liquidationOrders else null
            }

            /**
             * Filled limit orders are returned whatever the market mode.
             */
            override fun loadPositionOrders(symbol: String): List<KLineOrderEntity>? {
                return historyOrders
            }
        }
    }

    /**
     * Pushed open-order messages are parsed with Gson into BaseWsJson; a missing data field is
     * turned into an exception so it lands in the error branch and is only logged, while a valid
     * entry is merged into ContractDataCache before the chart is notified.
     */
    private val entrustListener by lazy {
        WsMessageListener { jsonMsg ->
            Observable.just(jsonMsg)
                .map {
                    val jsonType =
                        object : com.google.gson.reflect.TypeToken<BaseWsJson<FuturesCurrentEntrustEntity>>() {}.type
                    val json: BaseWsJson<FuturesCurrentEntrustEntity> =
                        com.google.gson.Gson().fromJson(it, jsonType)
                    json.data ?: throw NullPointerException("limitWsListener data is null")
                }
                .bindScope(this)
                .subscribeNextError(
                    {
                        ContractDataCache.putEntrust(it)
                        notifyDataChanged()
                    },
                    {
                        telemetry.error(
                            "limitWsListener exception msg:${it.message}"
                        )
                    })
        }
    }

    /**
     * Position messages take the same parse path, but instead of notifying directly they may
     * trigger a full reload of the symbol's chart orders.
     */
    private val positionListener by lazy {
        WsMessageListener { jsonMsg ->
            Observable.just(jsonMsg)
                .map {
                    telemetry.debug("positionWsListener msg: $jsonMsg")
                    val jsonType =
                        object : com.google.gson.reflect.TypeToken<BaseWsJson<FuturesHoldPositionEntity>>() {}.type
                    val json: BaseWsJson<FuturesHoldPositionEntity> =
                        com.google.gson.Gson().fromJson(it, jsonType)
                    json.data ?: throw NullPointerException("positionWsListener data is null")
                }
                .bindScope(this)
                .subscribeNextError(
                    {
                        // The cached copy is read before putHoldPosition stores the pushed one, so
                        // the comparison is between the previous volume and the new one. For
                        // example, cached holdVol 10 and pushed holdVol 7 compare as non-zero, so
                        // loadSymbol refetches; a position not yet in the cache is only stored.
                        val position = ContractDataCache.getHoldingPositionById(it.positionId)
                        // Reload the chart orders when the held volume of a cached position changes
                        if (position != null &&
                            it.symbol == position.symbol
                            && DecimalUtils.compare(position.holdVol, it.holdVol) != 0
                        ) {
                            // Reloads the current symbol, which also sets the manager's symbol and
                            // source again, not just the two order lists.
                            loadSymbol(
                                symbolId = symbolId
                            )
                        }
                        // Stored whether or not a reload happened, so the next message is compared
                        // against this volume.
                        ContractDataCache.putHoldPosition(it)
                    },
                    {
                        telemetry.error(
                            "positionWsListener exception msg:${it.message}"
                        )
                    })
        }
    }

    /**
     * Stop-order messages are parsed and merged like open orders, then the chart is notified.
     */
    private val stopLossListener by lazy {
        WsMessageListener { jsonMsg ->
            Observable.just(jsonMsg)
                .map {
                    val jsonType =
                        object : com.google.gson.reflect.TypeToken<BaseWsJson<FuturesStopOrderEntity>>() {}.type
                    val json: BaseWsJson<FuturesStopOrderEntity> =
                        com.google.gson.Gson().fromJson(it, jsonType)
                    json.data ?: throw NullPointerException("stopLossWsListener data is null")
                }
                .bindScope(this)
                .subscribeNextError(
                    {
                        ContractDataCache.putStopOrder(it)
                        notifyDataChanged()
                    },
                    {
                        telemetry.error("stopLossWsListener exception msg:${it.message}")
                    }
                )
        }
    }

    /**
     * Plan-order messages update the cache without invoking onDataChanged; only the REST load of
     * plan orders notifies.
     */
    private val planListener by lazy {
        WsMessageListener { jsonMsg ->
            Observable.just(jsonMsg).map {
                val jsonType =
                    object : com.google.gson.reflect.TypeToken<BaseWsJson<FuturesUserPlanOrderEntity>>() {}.type
                val json: BaseWsJson<FuturesUserPlanOrderEntity> =
                    com.google.gson.Gson().fromJson(it, jsonType)
                json.data ?: throw NullPointerException("planWsListener data is null")
            }
                .bindScope(this)
                .subscribeNextError(
                    {
                        ContractDataCache.putPlanOrder(it)
                    },
                    {
                        telemetry.error(
                            "planWsListener exception msg:${it.message}"
                        )
                    }
                )
        }
    }

    private val trackListener by lazy {
        WsMessageListener { jsonMsg ->
            Observable.just(jsonMsg).map {
                val jsonType =
                    object : com.google.gson.reflect.TypeToken<BaseWsJson<FuturesUserTrackOrderEntity>>() {}.type
                val json: BaseWsJson<FuturesUserTrackOrderEntity> =
                    com.google.gson.Gson().fromJson(it, jsonType)
                json.data ?: throw NullPointerException("trackWsListener data is null")
            }
                .bindScope(this)
                .subscribeNextError(
                    {
                        ContractDataCache.putTrackOrder(it)
                        notifyDataChanged()
                    },
                    {
                        telemetry.error(
                            "trackWsListener exception msg:${it.message}"
                        )
                    }
                )
        }
    }

    /**
     * Called after each list replacement and after the open, stop and track socket updates.
     */
    private fun notifyDataChanged() {
        onDataChanged?.invoke()
    }

    /**
     * Each lazy listener is created on its first registration; the same instances are passed to
     * release so they can be unregistered.
     */
    override fun reload() {
        CallbackRouter.registerPersonalOrder(entrustListener)
        CallbackRouter.registerPersonalPosition(positionListener)
        CallbackRouter.registerPersonalStopOrder(stopLossListener)
        CallbackRouter.registerPersonalPlanOrder(planListener)
        CallbackRouter.registerPersonalTrackOrder(trackListener)
    }

    /**
     * Unregisters the same lazily created instances; calling it before reload would create them
     * only to unregister them.
     */
    override fun release() {
        CallbackRouter.unregisterPersonalOrder(entrustListener)
        CallbackRouter.unregisterPersonalPosition(positionListener)
        CallbackRouter.unregisterPersonalStopOrder(stopLossListener)
        CallbackRouter.unregisterPersonalPlanOrder(planListener)
        CallbackRouter.unregisterPersonalTrackOrder(trackListener)
    }

    /**
     * The field must be stored before loadAllOrders, because both loaders read it to build their
     * request and again to filter the response.
     */
    override fun loadSymbol(symbolId: String) {
        this.symbolId = symbolId
        getTheme().setSymbol(symbolId)
        getTheme().setSource(kLineProvider)
        loadAllOrders()
    }

    /**
     * Fetches the five personal REST lists, and does nothing without a user token. The requests
     * run independently and each response notifies on its own, so callbacks can come in any order.
     */
    override fun showLoading() {
        if (AppSession.hasUserToken()) {
            loadEntrustOrders()
            loadHoldPositions()
            loadStopOrders()
            loadPlanOrders()
            loadTrackOrders()
        }
    }

    /**
     * The provider is cleared only while it is still installed, leaving any other source
     * untouched; the callback is dropped so late responses notify nobody.
     */
    override fun hideLoading() {
        val theme = getTheme()
        // The identity check means setSource(null) runs only when getSource() returns this same provider object.
        if (theme.getSource() === kLineProvider) {
            theme.setSource(null)
        }
        onDataChanged = null
        // A disposed CompositeDisposable cannot be reused, so disposables added after this point
        // are disposed as soon as they are added.
        disposables.dispose()
    }

    /**
     * Every setSymbol, setSource and getSource call in this class goes through this getter.
     */
    override fun getTheme() = ContractDataCache.getKlineOrderManager()

    override fun setOnReady(function: () -> Unit) {
        onDataChanged = function
    }

    /**
     * Replaces the cached stop-order list with the server list; API errors are logged and leave
     * the cache as it was.
     */
    private fun loadStopOrders() {
        orderApi.getStopOrders()
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<List<FuturesStopOrderEntity>>() {
                override fun onApiError(ex: ApiException) {
                    telemetry.exception(ex, "getStopOrders ApiException")
                }

                override fun onNext(t: List<FuturesStopOrderEntity>) {
                    ContractDataCache.setStopOrders(t)
                    notifyDataChanged()
                }
            })
    }

    private fun loadTrackOrders() {
        orderApi.getUserTrackOrders()
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<List<FuturesUserTrackOrderEntity>>() {
                override fun onApiError(ex: ApiException) {
                    telemetry.exception(ex, "getTrackOrders ApiException")
                }

                override fun onNext(t: List<FuturesUserTrackOrderEntity>) {
                    ContractDataCache.setTrackOrders(t)
                    notifyDataChanged()
                }
            })
    }

    /**
     * Requests all open orders with no symbol argument, so the cache holds entries for every
     * symbol.
     */
    private fun loadEntrustOrders() {
        orderApi.getAllOpenOrders()
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<List<FuturesCurrentEntrustEntity>>() {
                override fun onApiError(ex: ApiException) {
                    telemetry.exception(ex, "getAllEntrustListLimit ApiException")
                }

                override fun onNext(t: List<FuturesCurrentEntrustEntity>) {
                    ContractDataCache.setEntrusts(t)
                    notifyDataChanged()
                }
            })
    }

    /**
     * The two requests are independent; each sets its own list and notifies, so the chart can
     * redraw twice with one list not yet refreshed.
     */
    private fun loadAllOrders() {
        loadHistoryOrders()
        loadLiquidationOrders()
    }

    private fun loadHistoryOrders() {
        orderApi.getCloseOrders(symbolId = symbolId)
            .map {
                val list = arrayListOf<KLineOrderEntity>()
                for (entrust in it) {
                    // Keeps only filled limit orders of the current symbol. symbolId is read when
                    // the response arrives, so if loadSymbol switched symbols in the meantime,
                    // entries are matched against the newer symbol.
                    if (symbolId == entrust.symbol &&
                        entrust.category == AppConfig.FuturesCategory.LIMIT.type
                        && entrust.state == AppConfig.FuturesNormalOrderState.DONE.status
                    ) {
                        list.add(
                            KLineOrderEntity().apply {
                                orderType = 3
                                // The label comes from a string resource chosen by isBuy.
                                titlePrefix = ResourceStrings.getString(
                                    if (entrust.isBuy) {
                                        "ob_order_direction_of_buy"
                                    } else {
                                        "ob_order_direction_of_sell"
                                    }
                                )
                                price = entrust.dealAvgPrice
                                // The volume passes through convertVol with the fill's symbol,
                                // deal volume and average price rather than using dealVol
                                // directly.
                                vol = ContractDataCache.convertVol(entrust.symbol, entrust.dealVol, entrust.dealAvgPrice)
                                side = entrust.side
                                createTime = entrust.updateTime
                            }
                        )
                    }
                }
                list
            }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<List<KLineOrderEntity>>() {
                override fun onApiError(ex: ApiException) {
                    telemetry.exception(ex, "getHistoryOrders exception ")
                }

                override fun onNext(t: List<KLineOrderEntity>) {
                    // Replacing the field is enough, since the provider reads it on the chart's
                    // next load.
                    historyOrders = t
                    notifyDataChanged()
                }
            })
    }

    private fun loadLiquidationOrders() {
        orderApi.getForceCloseOrders(symbolId)
            .map {
                val list = arrayListOf<KLineOrderEntity>()
                for (entrust in it) {
                    // Same filter as the history loader, but for the FORCE_CLOSE category.
                    if (symbolId == entrust.symbol
                        && entrust.category == AppConfig.FuturesCategory.FORCE_CLOSE.type
                        && entrust.state == AppConfig.FuturesNormalOrderState.DONE.status
                    ) {
                        list.add(
                            KLineOrderEntity().apply {
                                orderType = 6
                                titlePrefix =
                                    ResourceStrings.getString("ob_kline_contract_liquidation_order_abbreviation")
                                // Here the deal fields are nullable and are turned into text with
                                // toPlainString; a null price stays null.
                                price = entrust.dealAvgPrice?.toPlainString()
                                vol = ContractDataCache.convertVol(entrust.symbol, entrust.dealVol?.toPlainString(), entrust.dealAvgPrice?.toPlainString()
                                )
                                side = entrust.side
                                // A missing updateTime becomes 0.
                                createTime = entrust.updateTime ?: 0
                            }
                        )
                    }
                }
                list
            }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<List<KLineOrderEntity>>() {
                override fun onApiError(ex: ApiException) {
                    telemetry.exception(ex, "getLiquidationOrders exception")
                }

                override fun onNext(t: List<KLineOrderEntity>) {
                    liquidationOrders = t
                    notifyDataChanged()
                }
            })
    }

    /**
     * Replaces the cached plan-order list; this is the only path on which plan orders notify the
     * chart.
     */
    private fun loadPlanOrders() {
        orderApi.getUserPlanOrders()
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<List<FuturesUserPlanOrderEntity>>() {
                override fun onApiError(ex: ApiException) {
                    telemetry.exception(ex, "getPlanOrders ApiException")
                }

                override fun onNext(t: List<FuturesUserPlanOrderEntity>) {
                    ContractDataCache.setPlanOrders(t)
                    notifyDataChanged()
                }
            })
    }

    private fun loadHoldPositions() {
        orderApi.getHoldPositions()
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<List<FuturesHoldPositionEntity>>() {
                override fun onApiError(ex: ApiException) {
                    telemetry.exception(ex, "getHoldPosition ApiException")
                }

                override fun onNext(t: List<FuturesHoldPositionEntity>) {
                    // Bulk replacement; the position listener later updates entries one at a time.
                    ContractDataCache.setHoldPositions(t)
                    notifyDataChanged()
                }
            })
    }

    /**
     * Sends updateStopOrder for the given id with isRemoveTp and composes loadingTransformer with
     * the LOADING_DIALOG type on view. The stream is subscribed directly rather than through
     * bindScope, so hideLoading does not cancel it; an ApiException reaches onFail with its code
     * and message.
     */
    fun cancelStopOrder(
        stopOrderId: String,
        isRemoveTp: Boolean,
        view: IView,
        onSuccess: () -> Unit,
        onFail: (code: Int?, msg: String?) -> Unit
    ) {
        val request = StopOrderRequestBuilder()
        request.updateStopOrder(
            stopOrderId = stopOrderId,
            isRemoveTp = isRemoveTp
        ).compose(
            RxTransformers.loadingTransformer(
                view,
                LoadingType.LOADING_DIALOG.typeName
            )
        ).subscribe(object : ApiErrorSubscriber<CommonResult>() {
            override fun onApiError(ex: ApiException) {
                onFail(ex.errorCode, ex.errorMsg)
            }

            override fun onNext(t: CommonResult) {
                // The CommonResult body is not inspected.
                onSuccess()
            }
        })
    }

    /**
     * Every live disposable passed in is kept until hideLoading disposes the set; finished ones
     * are dropped when the next one arrives.
     */
    override fun onScopeStart(disposable: io.reactivex.disposables.Disposable) {
        // The lock covers the list only; CompositeDisposable.add below is thread-safe on its own.
        synchronized(scopeDisposables) {
            scopeDisposables.removeAll {
                if (it.isDisposed) {
                    // delete removes the entry from the composite without disposing it again, so
                    // the composite does not keep growing with finished streams.
                    disposables.delete(it)
                    true
                } else {
                    false
                }
            }
            scopeDisposables.add(disposable)
        }
        disposables.add(disposable)
    }

    /**
     * Nothing is released here; disposal waits for hideLoading.
     */
    override fun onScopeEnd() {
    }
}
