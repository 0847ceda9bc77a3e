/*
 * Removes either the take-profit half or the stop-loss half of a stop order held in
 * ContractDataCache. If the order lacks either price, removing one half cancels the whole order
 * through cancelStopOrders. Otherwise the remaining half is copied into an edit request. The
 * request goes to alterStopLossPrice for position-level orders or to alterBatchStopLoss for batch
 * orders, chosen by isPositionStopOrder. Each body is Gson JSON sent with Api.JSON, and the caller
 * subscribes to the Observable returned by OrderRepository. The class holds only the repository
 * reference.
 */
package com.ixlatix.app.futures

import app.common.util.ContractDataCache
import com.google.gson.Gson
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.contract.FuturesBatchStopLossParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesCancelStopParamEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStopLossParamsEntity
import com.ixlatix.mvvm.repo.OrderRepository
import io.reactivex.Observable
import result.CommonResult
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 止盈止损单请求构建类（纯数据逻辑，无状态）
 */
class StopOrderRequestBuilder(
    private val repository: OrderRepository = OrderRepository.getInstance()
) {

    /**
     * 移除止盈或止损；若止盈止损未同时设置则撤销整单
     * @param stopOrderId 止盈止损订单ID
     * @param isRemoveTp 是否移除止盈
     */
    fun updateStopOrder(stopOrderId: String?, isRemoveTp: Boolean): Observable<CommonResult> {
        // A missing id, or an order absent from the cache, sends no request and yields
        // Observable.empty().
        if (stopOrderId.isNullOrEmpty()) {
            // An empty Observable completes without emitting, so subscribers get no CommonResult.
            return Observable.empty()
        }
        
        val stopOrderEntity = ContractDataCache.getStopOrder(stopOrderId) ?: return Observable.empty()
        
        // A null or empty price string counts as not set, for both halves.
        val hasTakeProfit = stopOrderEntity.takeProfitPrice?.isNotEmpty() == true
        val hasStopLoss = stopOrderEntity.stopLossPrice?.isNotEmpty() == true
        
        // 如果止盈止损未同时存在，直接取消
        if (!hasTakeProfit || !hasStopLoss) {
            // The cancel body is a JSON array holding a single element.
            val paramEntity = listOf(FuturesCancelStopParamEntity(stopOrderId))
            val body1: RequestBody = Gson().toJson(paramEntity).toRequestBody(Api.JSON)
            return repository.cancelStopOrders(body1)
        }
        
        // Example: isRemoveTp true, take-profit "110" and stop-loss "90" give newLossPrice "90"
        // and newTakePrice "". Only the stop-loss fields are then filled in below.
        val newLossPrice = if (isRemoveTp) stopOrderEntity.stopLossPrice else ""
        val newTakePrice = if (isRemoveTp) "" else stopOrderEntity.takeProfitPrice
        
        val body: RequestBody
        val response: Observable<CommonResult>
        
        // Position-level orders are edited through their stopPlanOrderId. Batch orders carry
        // volumes and order types as well.
        if (stopOrderEntity.isPositionStopOrder) {
            // 仓位止盈止损订单
            val entity = FuturesStopLossParamsEntity().apply {
                this.stopPlanOrderId = stopOrderId
                // When a side's new price is empty, that side's fields keep the entity's defaults,
                // so the request carries only the side being kept.
                if (!newTakePrice.isNullOrEmpty()) {
                    takeProfitPrice = newTakePrice
                    profitTrend = stopOrderEntity.profitTrend.toString()
                }
                if (!newLossPrice.isNullOrEmpty()) {
                    stopLossPrice = newLossPrice
                    lossTrend = stopOrderEntity.lossTrend.toString()
                }
                // Both reverse flags are copied from the cached order whichever side is removed.
                takeProfitReverse = stopOrderEntity.takeProfitReverse
                stopLossReverse = stopOrderEntity.stopLossReverse
            }
            body = Gson().toJson(entity).toRequestBody(Api.JSON)
            response = repository.alterStopLossPrice(body)
        } else {
            // 批量止盈止损订单
            val batchEntity = FuturesBatchStopLossParamsEntity(stopOrderId).apply {
                if (!newTakePrice.isNullOrEmpty()) {
                    takeProfitPrice = newTakePrice
                    // Volume, trend and order type are copied unchanged from the cached order, so
                    // only the price set changes.
                    takeProfitVolume = stopOrderEntity.takeProfitVol
                    profitTrend = stopOrderEntity.profitTrend.toString()
                    takeProfitOrderType = stopOrderEntity.takeProfitOrderType
                    // An empty order price becomes null. Gson omits null fields by default, so the
                    // field is left out of the JSON.
                    takeProfitOrderPrice = stopOrderEntity.takeProfitOrderPrice?.takeIf { it.isNotEmpty() }
                }
                if (!newLossPrice.isNullOrEmpty()) {
                    stopLossPrice = newLossPrice
                    stopLossVolume = stopOrderEntity.stopLossVol
                    lossTrend = stopOrderEntity.lossTrend.toString()
                    stopLossOrderType = stopOrderEntity.stopLossOrderType
                    stopLossOrderPrice = stopOrderEntity.stopLossOrderPrice?.takeIf { it.isNotEmpty() }
                }
            }
            body = Gson().toJson(batchEntity).toRequestBody(Api.JSON)
            response = repository.alterBatchStopLoss(body)
        }
        
        return response
    }
}
