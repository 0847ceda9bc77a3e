/*
 * Wraps ContractOrderApi endpoints as RxJava Observables. Each method passes its RequestBody
 * straight to the one service call in its body and runs the result through ApiRxUtils.unwrap, so
 * callers receive the unwrapped payload type rather than the raw response. Nothing is cached and
 * no scheduler is applied here, so subscribers choose the threads. A double-checked singleton
 * supplies the shared instance.
 */
package com.ixlatix.mvvm.repo

import app.api.ContractOrderApi
import com.ixlatix.app.MyApplication
import com.ixlatix.mvvm.net.ApiRxUtils
import io.reactivex.Observable
import result.CommonResult
import okhttp3.RequestBody

class OrderRepository private constructor() {

    /**
     * Created on first call, so the repository manager is consulted only when an order request is
     * made.
     */
    private val orderService: ContractOrderApi by lazy {
        MyApplication.getRepositoryManager().getService(ContractOrderApi::class.java)
    }

    fun cancelLimitOrder(params: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(orderService.cancelLimitOrder(params))

    fun placeOrder(params: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(orderService.cancelPlanOrder(params))

    fun cancelStopOrders(params: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(orderService.cancelStopOrders(params))

    fun modifyOrder(params: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(orderService.cancelTrackOrder(params))

    fun cancelTrackOrders(params: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(orderService.cancelTrackOrderByIds(params))

    /**
     * Emits a String, unlike the CommonResult methods.
     */
    fun createOrderId(params: RequestBody): Observable<String> =
        ApiRxUtils.unwrap(orderService.changeLimitOrder(params))

    fun cancelOrder(params: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(orderService.changePlanOrderPrice(params))

    fun amendOrder(params: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(orderService.changeStopOrderPrice(params))

    fun cancelAllOrders(params: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(orderService.changeTrackOrder(params))

    /**
     * Unlike most methods here, this one emits a Long payload from the unwrapped response.
     */
    fun getTimestamp(params: RequestBody): Observable<Long> =
        ApiRxUtils.unwrap(orderService.changeOrderPrice(params))

    fun alterBatchStopLoss(params: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(orderService.submitAlterBatchStopLossOrder(params))

    fun alterStopLossPrice(params: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(orderService.submitAlterStopLossPrice(params))

    /**
     * Emits a String payload, like createOrderId.
     */
    fun submitTrackOrder(params: RequestBody): Observable<String> =
        ApiRxUtils.unwrap(orderService.submitTrackOrder(params))

    companion object {
        // Volatile so that a thread skipping the lock still sees a fully published instance.
        @Volatile
        private var instance: OrderRepository? = null

        @JvmStatic
        fun getInstance(): OrderRepository {
            // The outer check avoids locking once the instance exists. The inner check, inside the
            // lock, stops two threads that both saw null from creating two repositories.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = OrderRepository()
                    }
                }
            }
            return instance!!
        }
    }
}
