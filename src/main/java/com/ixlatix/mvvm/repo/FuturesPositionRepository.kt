/*
 * Wraps the futures position endpoints of PositionApi in RxJava Observables. Each method passes
 * its body or query map to one API call and returns ApiRxUtils.unwrap of that call, so callers get
 * the payload type rather than the raw reply. All methods share the one service held by apiLazy.
 * No method here subscribes or picks a scheduler; the caller does both.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.MyApplication
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesRealisedPnlDetailEntity
import com.ixlatix.mvvm.future.entity.DepositRecordDto
import com.ixlatix.mvvm.future.entity.VoucherTimeEntity
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.response.VoucherListDto
import app.api.PositionApi
import io.reactivex.Observable
import result.CommonResult
import okhttp3.RequestBody

/**
 * No companion singleton here, so each instance builds its own service on first use.
 */
class FuturesPositionRepository {

    /**
     * Built on first access rather than at construction, so the app component only has to be ready
     * by the first call. SYNCHRONIZED makes threads racing on that first call share one service
     * instance.
     */
    private val apiLazy = lazy<PositionApi>(LazyThreadSafetyMode.SYNCHRONIZED) {
        createApi()
    }

    /**
     * Every access goes through apiLazy.value, so createApi runs at most once per instance.
     */
    private val api: PositionApi
        get() = apiLazy.value

    /**
     * Uses obtainService, where the other repositories call obtainRetrofitService.
     */
    private fun createApi() = MyApplication.getRepositoryManager().obtainService(PositionApi::class.java)

    /**
     * Forwards the body to the bindVoucher endpoint.
     */
    fun reducePosition(body: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(api.bindVoucher(body))

    fun cancelLimitOrder(body: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(api.cancelLimitOrder(body))

    fun changeAutoAddDeposit(body: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(api.changeAutoAddDeposit(body))

    fun getHoldPosition(): Observable<List<FuturesHoldPositionEntity>> =
        ApiRxUtils.unwrap(api.getHoldPosition())

    fun getRealisedPnlDetail(map: Map<String, Any>): Observable<FuturesRealisedPnlDetailEntity> =
        ApiRxUtils.unwrap(api.getRealisedPnlDetail(map))

    fun getPositionVoucher(map: Map<String, Any>): Observable<List<VoucherListDto>> =
        ApiRxUtils.unwrap(api.getPositionVoucher(map))

    /**
     * Forwards the body to the queryExpiredBonus endpoint.
     */
    fun getVoucherTimes(body: RequestBody): Observable<List<VoucherTimeEntity>> =
        ApiRxUtils.unwrap(api.queryExpiredBonus(body))

    /**
     * Forwards the map to the getMarginChangeDetails endpoint.
     */
    fun getDepositRecord(map: Map<String, Any>): Observable<DepositRecordDto> =
        ApiRxUtils.unwrap(api.getMarginChangeDetails(map))

    /**
     * Forwards the map to getVoucherPositions and returns an ArrayList rather than a List.
     */
    fun getVoucherList(map: Map<String, Any>): Observable<ArrayList<VoucherListDto>> =
        ApiRxUtils.unwrap(api.getVoucherPositions(map))

    /**
     * Unlike the other submit calls, this unwraps to a String rather than a CommonResult.
     */
    fun submitAddStopLossPrice(body: RequestBody): Observable<String> =
        ApiRxUtils.unwrap(api.submitAddStopLossPrice(body))

    fun submitAdjustDeposit(body: RequestBody): Observable<CommonResult> =
        ApiRxUtils.unwrap(api.submitAdjustDeposit(body))
}
