/*
 * Holds three relative request paths as string constants: a fiat asset display switch, coin
 * details and order deal history.
 */
package com.ixlatix.mvp.model.api.paths

object OTCApiString {

    const val ASSET_FIAT_SWITCH = "/asset/fiat_switch" // 设置是否显示估值为0的法币资产
    const val COMMON_COINS = "/common/coins" // 获取交易币种详情
    const val ORDER_DEAL_HISTORY = "/order/deal/history" // 订单查询
}
