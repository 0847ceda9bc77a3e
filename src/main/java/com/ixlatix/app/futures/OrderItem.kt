/*
 * Gives stop orders and trailing take-profit orders one sealed type, each exposing its entity's
 * update time, so both can share one list.
 */
package com.ixlatix.app.futures

import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity

sealed class OrderItem {
    abstract val updateTime: Long

    data class StopOrder(
        val entity: FuturesStopOrderEntity
    ) : OrderItem() {
        override val updateTime: Long
            get() = entity.updateTime
    }

    data class TrailingTakeProfit(
        val entity: FuturesUserTrackOrderEntity
    ) : OrderItem() {
        override val updateTime: Long
            get() = entity.updateTime
    }
}
