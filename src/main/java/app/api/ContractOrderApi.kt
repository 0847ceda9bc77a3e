/*
 * Declares Retrofit POST endpoints that cancel, reprice, modify and place contract orders of
 * several kinds (plain, plan, track and stop). Every method takes a caller-built RequestBody that
 * is sent unchanged as the request body, and returns an RxJava Observable of ApiResponse. Most
 * results are CommonResult, while changeOrderPrice yields a Long and changeLimitOrder and
 * submitTrackOrder yield a String. Each endpoint carries @PrivateApi and an @ApiModule value of
 * "swap".
 */
package app.api

import com.ixlatix.mvvm.net.ApiResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import result.CommonResult

import retrofit2.http.ApiModule
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PrivateApi

interface ContractOrderApi {
    @ApiModule(value = "swap", keyApiType = "Contract", logKey = "取消计划委托订单(/private/planorder/cancel)")
    @POST(value = "/private/planorder/cancel")
    @PrivateApi
    fun cancelPlanOrder(
        @Body body: RequestBody
    ): Observable<ApiResponse<CommonResult>>

    @ApiModule(value = "swap", keyApiType = "Contract", logKey = "取消跟踪委托订单(/private/trackorder/cancel)")
    @POST(value = "/private/trackorder/cancel")
    @PrivateApi
    fun cancelTrackOrder(
        @Body body: RequestBody
    ): Observable<ApiResponse<CommonResult>>

    /**
     * Unlike the cancel endpoints around it, this one sets only the module value, with no
     * keyApiType or logKey.
     */
    @PrivateApi
    @POST(value = "/private/trackorder/change_order")
    @ApiModule(value = "swap")
    fun changeTrackOrder(
        @Body body: RequestBody
    ): Observable<ApiResponse<CommonResult>>

    @ApiModule(value = "swap", keyApiType = "Contract", logKey = "取消止盈止损订单(/private/stoporder/cancel)")
    @POST(value = "/private/stoporder/cancel")
    @PrivateApi
    fun cancelStopOrders(
        @Body body: RequestBody
    ): Observable<ApiResponse<CommonResult>>

    /**
     * Same signature as cancelTrackOrder, and only the path differs, so nothing here checks which
     * body contents each path expects.
     */
    @ApiModule(value = "swap", keyApiType = "Contract", logKey = "按id批量取消跟踪委托订单(/private/trackorder/cancel_by_ids)")
    @POST(value = "/private/trackorder/cancel_by_ids")
    @PrivateApi
    fun cancelTrackOrderByIds(
        @Body body: RequestBody
    ): Observable<ApiResponse<CommonResult>>

    /**
     * The same path and annotations are also declared as cancelLimitOrder in PositionApi.
     */
    @ApiModule(value = "swap", keyApiType = "Contract", logKey = "取消普通委托订单(/private/order/cancel)")
    @POST(value = "/private/order/cancel")
    @PrivateApi
    fun cancelLimitOrder(@Body body: RequestBody): Observable<ApiResponse<CommonResult>>


    /**
     * The result type here is a Long, not CommonResult, so callers read a number from the
     * ApiResponse payload.
     */
    @ApiModule("swap")
    @PrivateApi
    @POST(value = "/private/order/change_order_price")
    fun changeOrderPrice(
        @Body body: RequestBody
    ): Observable<ApiResponse<Long>>

    @ApiModule("swap")
    @PrivateApi
    @POST("/private/order/change_limit_order")
    fun changeLimitOrder(
        @Body body: RequestBody
    ): Observable<ApiResponse<String>>

    @ApiModule(value = "swap")
    @PrivateApi
    @POST(value = "/private/planorder/change_price")
    fun changePlanOrderPrice(
        @Body body: RequestBody
    ): Observable<ApiResponse<CommonResult>>

    @ApiModule(value = "swap")
    @PrivateApi
    @POST(value = "/private/stoporder/change_price")
    fun changeStopOrderPrice(
        @Body body: RequestBody
    ): Observable<ApiResponse<CommonResult>>

    @ApiModule(value = "swap")
    @PrivateApi
    @POST(value = "/private/stoporder/change_plan_order")
    fun submitAlterBatchStopLossOrder(
        @Body body: RequestBody
    ): Observable<ApiResponse<CommonResult>>

    @ApiModule(value = "swap")
    @PrivateApi
    @POST(value = "/private/stoporder/change_plan_price")
    fun submitAlterStopLossPrice(
        @Body body: RequestBody
    ): Observable<ApiResponse<CommonResult>>

    @POST(value = "/private/trackorder/place")
    @ApiModule(value = "swap", keyApiType = "Contract", logKey = "提交跟踪委托(/private/trackorder/place)")
    @PrivateApi
    fun submitTrackOrder(@Body request: RequestBody): Observable<ApiResponse<String>>
}
