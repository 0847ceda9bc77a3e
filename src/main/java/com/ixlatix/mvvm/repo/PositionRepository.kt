/*
 * Gives RxJava access to futures position data: a position's liquidation price by order id, and
 * realised PnL detail from a query map, each unwrapped by ApiRxUtils. Unlike the other
 * repositories it has a public constructor and no singleton, so every instance resolves its own
 * FuturesApi lazily.
 */
package com.ixlatix.mvvm.repo

import app.api.FuturesApi
import com.ixlatix.app.MyApplication
import com.ixlatix.mvp.model.entity.contract.FuturesRealisedPnlDetailEntity
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceDetailEntity
import com.ixlatix.mvvm.net.ApiRxUtils
import io.reactivex.Observable

class PositionRepository {

    private val positionService: FuturesApi by lazy {
        MyApplication.getRepositoryManager().getService(FuturesApi::class.java)
    }

    fun getLiquidatePrice(orderId: String): Observable<LiquidatePriceDetailEntity> =
        ApiRxUtils.unwrap(positionService.getLiquidatePrice(orderId))

    fun getRealisedPnl(params: Map<String, Any>): Observable<FuturesRealisedPnlDetailEntity> =
        ApiRxUtils.unwrap(positionService.getRealisedPnlDetail(params))
}
