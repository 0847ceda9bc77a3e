/*
 * Declares the "swap" module calls around open positions: auto-add and manual margin changes,
 * margin-change history, voucher listing and binding, bonus expiry, realised-PnL fee details, and
 * placing stop orders or cancelling plain orders. GET methods turn each map entry into a query
 * parameter, POST methods send a caller-built RequestBody as is, and getHoldPosition takes no
 * arguments. Every method carries @PrivateApi and returns an Observable of ApiResponse.
 */
package app.api

import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesRealisedPnlDetailEntity
import com.ixlatix.mvvm.future.entity.DepositRecordDto
import com.ixlatix.mvvm.future.entity.VoucherTimeEntity
import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.response.VoucherListDto

import io.reactivex.Observable

import okhttp3.RequestBody

import result.CommonResult

import retrofit2.http.ApiModule
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PrivateApi
import retrofit2.http.QueryMap

interface PositionApi {

    @POST(value = "/private/position/change_auto_add_im")
    @ApiModule(value = "swap")
    @PrivateApi
    fun changeAutoAddDeposit(@Body body: RequestBody): Observable<ApiResponse<CommonResult>>

    /**
     * Returns an ArrayList where getPositionVoucher returns a List, though both carry
     * VoucherListDto items.
     */
    @ApiModule("swap")
    @GET("/private/position/voucher/position_vouchers")
    @PrivateApi
    fun getVoucherPositions(
        @QueryMap params: Map<String, Any>
    ): Observable<ApiResponse<ArrayList<VoucherListDto>>>

    /**
     * Query values are typed Any, so each entry is turned into its string form when the URL is
     * built.
     */
    @ApiModule("swap")
    @GET(value = "/private/position/marginChangeDetails")
    @PrivateApi
    fun getMarginChangeDetails(
        @QueryMap map: Map<String, Any>
    ): Observable<ApiResponse<DepositRecordDto>>


    /**
     * 查询 bonus 过期时间
     */
    @PrivateApi
    @POST(value = "/private/position/bonus/query_expire")
    @ApiModule(value = "swap")
    fun queryExpiredBonus(
        @Body params: RequestBody
    ): Observable<ApiResponse<List<VoucherTimeEntity>>>

    /**
     * Shares its path, keys and annotations with cancelLimitOrder in ContractOrderApi, so either
     * interface can send this request.
     */
    @ApiModule(value = "swap", keyApiType = "Contract", logKey = "取消普通委托订单(/private/order/cancel)")
    @POST(value = "/private/order/cancel")
    @PrivateApi
    fun cancelLimitOrder(
        @Body body: RequestBody
    ): Observable<ApiResponse<CommonResult>>

    /**
     * Placing a stop order resolves to a String payload rather than CommonResult.
     */
    @ApiModule(value = "swap", keyApiType = "Contract", logKey = "止盈止损下单(/private/stoporder/place)")
    @POST(value = "/private/stoporder/place")
    @PrivateApi
    fun submitAddStopLossPrice(@Body request: RequestBody): Observable<ApiResponse<String>>

    @ApiModule(value = "swap")
    @POST("/private/position/voucher/binding")
    @PrivateApi
    fun bindVoucher(
        @Body body: RequestBody
    ): Observable<ApiResponse<CommonResult>>

    @ApiModule(value = "swap")
    @GET("/private/position/voucher/get/position/canUsed")
    @PrivateApi
    fun getPositionVoucher(
        @QueryMap params: Map<String, Any>
    ): Observable<ApiResponse<List<VoucherListDto>>>

    @ApiModule(value = "swap")
    @GET("/private/position/list/position_fees")
    @PrivateApi
    fun getRealisedPnlDetail(
        @QueryMap map: Map<String, Any>
    ): Observable<ApiResponse<FuturesRealisedPnlDetailEntity>>

    /**
     * This call and getHoldPosition use keyApiType "ContractOthers", while the other keyed calls
     * in this file use "Contract".
     */
    @ApiModule(value = "swap", keyApiType = "ContractOthers", logKey = "调整保证金(/private/position/change_margin)")
    @POST(value = "/private/position/change_margin")
    @PrivateApi
    fun submitAdjustDeposit(@Body request: RequestBody): Observable<ApiResponse<CommonResult>>

    @ApiModule(value = "swap", keyApiType = "ContractOthers", logKey = "获取用户当前持仓(/private/position/open_positions)")
    @GET(value = "/private/position/open_positions")
    @PrivateApi
    fun getHoldPosition(): Observable<ApiResponse<List<FuturesHoldPositionEntity>>>
}
