/*
 * Holds relative request paths for spot deals, order cancel, current orders, order modify and
 * order count, plus the recurring investment strategy endpoints, as compile-time string constants.
 */
package com.ixlatix.mvp.model.api.paths

/**
 * 现货交易核心模块 API 路径：成交、撤单、改单、订单数、定投 strategy/recurring。
 */
object OrderApiString {

    const val PLATFORM_SPOT_DEAL_DEALS = "/platform/spot/deal/deals" // 现货订单成交记录
    const val PLATFORM_SPOT_ORDER_CANCEL_V2 = "/platform/spot/order/cancel/v2" // 撤单v2
    const val PLATFORM_SPOT_ORDER_CURRENT_ORDERS_V2 = "/platform/spot/order/current/orders/v2" // 查询当前委托
    const val PLATFORM_SPOT_ORDER_MODIFY = "/platform/spot/order/modify" // 订单修改接口
    const val PLATFORM_SPOT_ORDER_ORDER_COUNT_V2 = "/platform/spot/order/order/count/v2" // 现货订单数量

    // 现货定投
    const val STRATEGY_RECURRING_CONFIGS = "/platform/strategy/config/recurrings" // 可以开始定投的币种
    const val STRATEGY_RECURRING_LIST = "/platform/strategy/recurring/list" // 查询投资计划
    const val STRATEGY_RECURRING_PAUSE = "/platform/strategy/recurring/pause"
    const val STRATEGY_RECURRING_RESUME = "/platform/strategy/recurring/resume"
    const val STRATEGY_RECURRING_STOP = "/platform/strategy/recurring/stop"
}
