/*
 * Sends futures order edits, cancellations, take-profit/stop-loss changes and a bbo request to the
 * server through a shared OrderRepository, each as a JSON request body built with Gson. Every
 * public action follows the same Rx path: show a loading tip when subscribed, hide it in
 * doFinally, bind the subscription to this view model's scope, then pass any ApiException code and
 * message to checkErrorCodePost. Successful edit, bbo and TP/SL calls post the current time to
 * orderChangeSignal, while successful cancellations post it to cancelSignal, so observers can tell
 * an order change from a cancel. The TP/SL and cancel calls also report success or failure to a
 * FuturesTrackingHelper tracker before reacting in the UI.
 */
package com.ixlatix.app.futures

import com.google.gson.Gson
import app.net.observer.ApiErrorSubscriber
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.NetworkErrorHandler
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.component.base.lifecycle.bindScope
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.contract.FuturesBatchStopLossParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesCancelPlanParamEntity
import com.ixlatix.mvp.model.entity.contract.FuturesCancelStopParamEntity
import com.ixlatix.mvp.model.entity.contract.FuturesCancelTrackParamEntity
import com.ixlatix.mvp.model.entity.contract.FuturesEntrustAddTpSlParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStopLossParamsEntity
import com.ixlatix.mvvm.future.entity.PlanOrderRequestEntity
import com.ixlatix.mvvm.future.entity.TrackOrderRequestEntity
import result.CommonResult
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.OrderRepository
import toast.ToastHelper
import livedata.EventLiveData
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.LinkedHashMap

class FuturesOrderViewModel: PageStateViewModel() {

    /**
     * Created lazily on the first request; every action in this class goes through this one
     * repository instance.
     */
    private val repo: OrderRepository by lazy { OrderRepository.getInstance() }
    /**
     * Carries the time in milliseconds of the last successful cancel of any kind; the value itself
     * is only a trigger for observers to refresh.
     */
    private val cancelSignal: EventLiveData<Long> = EventLiveData<Long>()
    /**
     * Carries the time in milliseconds of the last successful edit, bbo or TP/SL call; the cancel
     * methods never write here.
     */
    private val orderChangeSignal = EventLiveData<Long>()

    /**
     * 止盈止损创建/修改结果上报
     * @param isCreate true=创建，false=编辑
     */
    private fun reportResultByType(isCreate: Boolean, isSuccess: Boolean, failCode: Int, failReason: String?) {
        // isCreate picks the tracker: for example, setTpSl(entity, true) failing with error code
        // 500 reports (false, 500, msg) to TpslCreateTracker, while the same failure with isCreate
        // false goes to TpslEditTracker.
        if (isCreate) {
            FuturesTrackingHelper.TpslCreateTracker.reportResult(isSuccess, failCode, failReason)
        } else {
            FuturesTrackingHelper.TpslEditTracker.reportResult(isSuccess, failCode, failReason)
        }
    }

    /**
     * Hands out the same instance each time, so the value set inside a callback reaches every
     * observer registered through this getter.
     */
    fun getCancelSignal(): EventLiveData<Long> {
        return cancelSignal
    }

    /**
     * The success callbacks below write through this getter, so observers see exactly the values
     * those callbacks post.
     */
    fun getOrderChangeSignal(): EventLiveData<Long> {
        return orderChangeSignal
    }

    /**
     * {
    "orderId":"1234565434",
    "price":"22.02",
    "vol":"23",
    }
     */
    fun editOrder(orderId: String, price: String, vol: String) {
        // LinkedHashMap keeps insertion order, so the JSON keys come out as orderId, price, vol;
        // price and vol are sent as the given strings with no checks here.
        val param = LinkedHashMap<String, Any>()
        param["orderId"] = orderId
        param["price"] = price
        param["vol"] = vol
        // The body is posted through repo.createOrderId, and the String it returns is used only as
        // a sign of success.
        val observable = repo.createOrderId(Gson().toJson(param).toRequestBody(Api.JSON))
        // The loading tip is shown on subscribe and hidden in doFinally, so it closes after both
        // success and error; bindScope ties the request to this view model's lifetime.
        observable
                .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
                .doFinally { showLoading(false) }
                .bindScope(this)
                .subscribeObserver(object : ApiErrorSubscriber<String>() {
                    override fun onApiError(ex: ApiException) {
                        // The third argument tells checkErrorCodePost whether this error code
                        // means the network is unavailable, so it can treat that case apart from
                        // server errors.
                        checkErrorCodePost(ex.errorCode, ex.errorMsg, NetworkErrorHandler.isNetworkUnavailable(ex.errorCode))
                    }

                    override fun onNext(t: String) {
                        ToastHelper.showWarning(ResourceStrings.getString("ob_edit_order_success"))
                        // A fresh timestamp is posted on each success, so observers get a new
                        // value even when the same order is edited twice.
                        getOrderChangeSignal().value = System.currentTimeMillis()
                    }
                })

    }

    fun editPlanOrder(entity: PlanOrderRequestEntity) {
        // Values are typed Any? because the entity fields it copies may be null, unlike editOrder,
        // whose map holds only non-null strings.
        val param = LinkedHashMap<String, Any?>()
        param["symbol"] = entity.symbol
        param["orderId"] = entity.orderId
        param["orderType"] = entity.orderType
        param["triggerPrice"] = entity.triggerPrice
        param["triggerType"] = entity.triggerType
        param["trend"] = entity.trend
        param["vol"] = entity.vol
        // A null price is replaced by the string "0", so the price key always carries a value in
        // the request.
        param["price"] = entity.price ?: "0"
        // The from key is added only when entity.from is non-null, and its value is converted with
        // toInt() before serialization.
        entity.from?.let {
            param["from"] = it.toInt()
        }
        // Sent through repo.cancelOrder, whose CommonResult is used only as a sign of success.
        val observable = repo.cancelOrder(Gson().toJson(param).toRequestBody(Api.JSON))
        observable
                .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
                .doFinally { showLoading(false) }
                .bindScope(this)
                .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                    override fun onApiError(ex: ApiException) {
                        checkErrorCodePost(ex.errorCode, ex.errorMsg, NetworkErrorHandler.isNetworkUnavailable(ex.errorCode))
                    }

                    override fun onNext(t: CommonResult) {
                        ToastHelper.showWarning(ResourceStrings.getString("ob_edit_order_success"))
                        getOrderChangeSignal().value = System.currentTimeMillis()
                    }
                })

    }

    fun editTrackOrder(entity: TrackOrderRequestEntity) {
        val param = LinkedHashMap<String, Any?>()
        param["symbol"] = entity.symbol
        param["trackOrderId"] = entity.trackOrderId
        param["backValue"] = entity.backValue
        param["backType"] = entity.backType
        param["vol"] = entity.vol
        param["trend"] = entity.trend
        // activePrice is added only when it is not blank or null, so for "" or null the key is
        // left out of the JSON entirely.
        if (!TextUtil.isBlankOrNull(entity.activePrice)){
            param["activePrice"] = entity.activePrice
        }
        // Sent through repo.cancelAllOrders; success and error handling match editPlanOrder.
        val observable = repo.cancelAllOrders(Gson().toJson(param).toRequestBody(Api.JSON))
        observable
                .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
                .doFinally { showLoading(false) }
                .bindScope(this)
                .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                    override fun onApiError(ex: ApiException) {
                        checkErrorCodePost(ex.errorCode, ex.errorMsg, NetworkErrorHandler.isNetworkUnavailable(ex.errorCode))
                    }

                    override fun onNext(t: CommonResult) {
                        ToastHelper.showWarning(ResourceStrings.getString("ob_edit_order_success"))
                        getOrderChangeSignal().value = System.currentTimeMillis()
                    }
                })

    }

    fun requestBboOrder(orderId: String) {
        val param = LinkedHashMap<String, Any>()
        // The body is always {"bbo":"1","orderId":...}, in that key order; only the order id
        // varies between calls.
        param["bbo"] = "1"
        param["orderId"] = orderId
        // Sent through repo.getTimestamp; the Long it emits is not read, only its arrival counts
        // as success.
        val observable = repo.getTimestamp(Gson().toJson(param).toRequestBody(Api.JSON))
        observable
                .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
                .doFinally { showLoading(false) }
                .bindScope(this)
                .subscribeObserver(object : ApiErrorSubscriber<Long>() {
                    override fun onApiError(ex: ApiException) {
                        checkErrorCodePost(ex.errorCode, ex.errorMsg, NetworkErrorHandler.isNetworkUnavailable(ex.errorCode))
                    }

                    override fun onNext(t: Long) {
                        // Uses the generic operate-success text rather than the edit-success text
                        // shown by the edit methods.
                        ToastHelper.showWarning(ResourceStrings.getString("ob_common_operate_success"))
                        getOrderChangeSignal().value = System.currentTimeMillis()
                    }
                })

    }

    /**
     * The whole entity is serialized by Gson, so the JSON keys come from the entity's fields
     * rather than from a hand-built map.
     */
    fun batchStopLoss(stopLossParamsEntity: FuturesBatchStopLossParamsEntity) {
        val observable = repo.alterBatchStopLoss(Gson().toJson(stopLossParamsEntity).toRequestBody(Api.JSON))
        observable
                .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
                .doFinally { showLoading(false) }
                .bindScope(this)
                .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                    // Each failure is reported to TpslEditTracker with the server's code and
                    // message before the shared error handling runs.
                    override fun onApiError(ex: ApiException) {
                        // 修改止盈止损上报
                        FuturesTrackingHelper.TpslEditTracker.reportResult(false, ex.errorCode, ex.errorMsg)
                        checkErrorCodePost(ex.errorCode, ex.errorMsg, NetworkErrorHandler.isNetworkUnavailable(ex.errorCode))
                    }

                    override fun onNext(t: CommonResult) {
                        // Success is reported with code 0 and a null reason, the same pattern
                        // every tracker call in this class uses.
                        FuturesTrackingHelper.TpslEditTracker.reportResult(true, 0, null)
                        ToastHelper.showWarning(ResourceStrings.getString("ob_common_operate_success"))
                        getOrderChangeSignal().value = System.currentTimeMillis()
                    }
                })
    }

    /**
     * isCreate affects only which tracker receives the result; the request body and endpoint are
     * the same for create and edit.
     */
    fun setTpSl(tpSlParamsEntity: FuturesEntrustAddTpSlParamsEntity, isCreate:Boolean) {
        val observable = repo.amendOrder(Gson().toJson(tpSlParamsEntity).toRequestBody(Api.JSON))
        observable
                .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
                .doFinally { showLoading(false) }
                .bindScope(this)
                .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {

                    override fun onApiError(ex: ApiException) {
                        // 创建/修改止盈止损上报
                        reportResultByType(isCreate,false, ex.errorCode, ex.errorMsg)
                        checkErrorCodePost(ex.errorCode, ex.errorMsg, NetworkErrorHandler.isNetworkUnavailable(ex.errorCode))
                    }

                    override fun onNext(t: CommonResult) {
                        reportResultByType(isCreate,true, 0, null)
                        ToastHelper.showWarning(ResourceStrings.getString("ob_common_operate_success"))
                        getOrderChangeSignal().value = System.currentTimeMillis()
                    }
                })
    }

    /**
     * Handles a single FuturesStopLossParamsEntity and always reports to TpslEditTracker, never to
     * the create tracker.
     */
    fun setStopLoss(stopLossParamsEntity: FuturesStopLossParamsEntity) {
        val observable = repo.alterStopLossPrice(Gson().toJson(stopLossParamsEntity).toRequestBody(Api.JSON))
        observable
                .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
                .doFinally { showLoading(false) }
                .bindScope(this)
                .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                    override fun onApiError(ex: ApiException) {
                        // 修改止盈止损上报
                        FuturesTrackingHelper.TpslEditTracker.reportResult(false, ex.errorCode, ex.errorMsg)
                        checkErrorCodePost(ex.errorCode, ex.errorMsg, NetworkErrorHandler.isNetworkUnavailable(ex.errorCode))
                    }

                    override fun onNext(t: CommonResult) {
                        FuturesTrackingHelper.TpslEditTracker.reportResult(true, 0, null)
                        ToastHelper.showWarning(ResourceStrings.getString("ob_common_operate_success"))
                        getOrderChangeSignal().value = System.currentTimeMillis()
                    }
                })
    }

    fun cancelOrders(orderIds: List<String>, symbol: String?) {
        // The ids are serialized as a bare JSON array of strings, for example ["11","12"]; an
        // empty list sends [] without any check here.
        val observable = repo.cancelLimitOrder(Gson().toJson(orderIds).toRequestBody(Api.JSON))
        observable
                .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
                .doFinally { showLoading(false) }
                .bindScope(this)
                .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                    override fun onApiError(ex: ApiException) {
                        // 委托取消上报（错误）
                        FuturesTrackingHelper.OrderCancelTracker.reportResult(false, ex.errorCode, ex.errorMsg)
                        checkErrorCodePost(ex.errorCode, ex.errorMsg, NetworkErrorHandler.isNetworkUnavailable(ex.errorCode))
                    }

                    override fun onNext(t: CommonResult) {
                        // 委托取消上报（成功）
                        FuturesTrackingHelper.OrderCancelTracker.reportResult(true, 0, null)
                        // Unlike the edit methods, success shows no toast; only the tracker report
                        // and the cancelSignal timestamp follow.
                        getCancelSignal().value = System.currentTimeMillis()
                    }
                })
    }

    fun cancelPlanOrders(orderIds: List<FuturesCancelPlanParamEntity>) {
        // The list of plan-cancel entities becomes a JSON array of objects, sent through
        // repo.placeOrder.
        val observable = repo.placeOrder(Gson().toJson(orderIds).toRequestBody(Api.JSON))
        observable
                .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
                .doFinally { showLoading(false) }
                .bindScope(this)
                .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                    override fun onApiError(ex: ApiException) {
                        // 计划委托取消上报（错误）
                        FuturesTrackingHelper.OrderCancelTracker.reportResult(false, ex.errorCode, ex.errorMsg)
                        checkErrorCodePost(ex.errorCode, ex.errorMsg, NetworkErrorHandler.isNetworkUnavailable(ex.errorCode))
                    }

                    override fun onNext(t: CommonResult) {
                        // 计划委托取消上报（成功）
                        FuturesTrackingHelper.OrderCancelTracker.reportResult(true, 0, null)
                        getCancelSignal().value = System.currentTimeMillis()
                    }
                })
    }

    fun cancelStopOrders(stopOrderIds: List<FuturesCancelStopParamEntity>, symbol: String?) {
        // Stop-order cancels are sent as a JSON array of entity objects through
        // repo.cancelStopOrders.
        val observable = repo.cancelStopOrders(Gson().toJson(stopOrderIds).toRequestBody(Api.JSON))
        observable
                .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
                .doFinally { showLoading(false) }
                .bindScope(this)
                .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                    override fun onApiError(ex: ApiException) {
                        // 止盈止损取消上报（错误）
                        FuturesTrackingHelper.TpslCancelTracker.reportResult(false, ex.errorCode, ex.errorMsg)
                        checkErrorCodePost(ex.errorCode, ex.errorMsg, NetworkErrorHandler.isNetworkUnavailable(ex.errorCode))
                    }

                    override fun onNext(t: CommonResult) {
                        // 止盈止损取消上报（成功）
                        FuturesTrackingHelper.TpslCancelTracker.reportResult(true, 0, null)
                        getCancelSignal().value = System.currentTimeMillis()
                    }
                })
    }

    fun cancelTrackOrders(orderIds: FuturesCancelTrackParamEntity) {
        // Takes one FuturesCancelTrackParamEntity, serialized as a single JSON object rather than
        // an array, and sends it through repo.modifyOrder.
        val observable = repo.modifyOrder(Gson().toJson(orderIds).toRequestBody(Api.JSON))
        observable
                .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
                .doFinally { showLoading(false) }
                .bindScope(this)
                .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                    override fun onApiError(ex: ApiException) {
                        // 跟踪单取消上报（错误）
                        FuturesTrackingHelper.OrderCancelTracker.reportResult(false, ex.errorCode, ex.errorMsg)
                        checkErrorCodePost(ex.errorCode, ex.errorMsg, NetworkErrorHandler.isNetworkUnavailable(ex.errorCode))
                    }

                    override fun onNext(t: CommonResult) {
                        // 跟踪单取消上报（成功）
                        FuturesTrackingHelper.OrderCancelTracker.reportResult(true, 0, null)
                        // Success posts to cancelSignal, so observers refresh the same way as
                        // after any other cancel.
                        getCancelSignal().value = System.currentTimeMillis()
                    }
                })
    }
}
