/*
 * Remembers a submitted futures order by orderId and submit time, together with its entrust
 * params, so that compare can pick out the matching current entrust.
 */
package com.ixlatix.mvp.model.entity.contract

import android.text.TextUtils

data class FuturesMarketOrderIdentifyEntity(
        var orderId: String?,
        var ts: Long?,
        var paramsEntity: FuturesLimitEntrustParamsEntity
) {

    /**
     * Declared in the body, so this field and remainVol stay out of the data class's equals,
     * hashCode and copy.
     */
    var price: String? = null

    var remainVol: String? = null

    /**
     * 判断当前委托是否对应这笔市价单（超过2秒的记录不再匹配）
     */
    fun compare(entity: FuturesCurrentEntrustEntity): Boolean {
        // A record older than 2000 ms never matches; when ts is null, the record never expires.
        if (ts != null && System.currentTimeMillis() - ts!! > 2000) {
            return false
        }
        // Equal ids, both null included, match at once; the field checks below run only when
        // orderId is null.
        if (orderId == entity.orderId) {
            return true
        }
        if (orderId != null && orderId != entity.orderId) {
            return false
        }
        if (paramsEntity.symbol != entity.symbol) {
            return false
        }
        if (paramsEntity.side != entity.side) {
            return false
        }
        if (paramsEntity.openType != entity.openType) {
            return false
        }
        if (paramsEntity.type != entity.orderType) {
            return false
        }
        if (paramsEntity.vol != entity.vol) {
            return false
        }
        // An empty or null params leverage matches any leverage.
        if (!TextUtils.isEmpty(paramsEntity.leverage)) {
            if (paramsEntity.leverage != entity.leverage.toString()) {
                return false
            }
        }
        if (paramsEntity.isReduceOnly != entity.isReduceOnly) {
            return false
        }
        return true
    }
}
