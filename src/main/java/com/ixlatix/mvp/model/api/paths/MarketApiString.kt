/*
 * Collects relative request paths for spot market data, market analysis, spot asset statistics and
 * spot orders as compile-time string constants, with the base URL left out. The paths do not share
 * one root: most start with /platform/, but some start with /api/platform/, /app/platform/ or
 * /assetbussiness/. Placeholders in braces, such as {type} and {tradeNo}, must be replaced by the
 * caller.
 */
package com.ixlatix.mvp.model.api.paths

/**
 * API 路径常量池。
 *
 * - 每个常量对应一个 HTTP 接口的 path（不含 base_url）。
 */
object MarketApiString {

    /**
     * The info and save paths share the /platform/kine/config prefix and differ only in their last
     * segment.
     */
    const val PLATFORM_KINE_CONFIG_INFO = "/platform/kine/config/info"
    const val PLATFORM_KINE_CONFIG_SAVE = "/platform/kine/config/save"
    const val PLATFORM_SPOT_MARKET_ANALYSE_24H_NET_INFLOW = "/platform/spot/market/analyse/24h/net/inflow" // 今日大单净流
    const val PLATFORM_SPOT_MARKET_ANALYSE_5D_BIG_NET_INFLOW = "/platform/spot/market/analyse/5d/big/net/inflow" // 近5日大单净流
    const val PLATFORM_SPOT_MARKET_ANALYSE_FUND_FLOW = "/platform/spot/market/analyse/fund/flow" // 币种资金流向
    const val PLATFORM_SPOT_MARKET_COIN_RISK = "/platform/spot/market/coin/risk" // 币种风险信息
    const val PLATFORM_SPOT_MARKET_CONCEPT_PLATES = "/platform/spot/market/concept_plates" // 板块列表
    const val PLATFORM_SPOT_MARKET_DEALS = "/platform/spot/market/deals" // 获取最新成交历史
    const val PLATFORM_SPOT_MARKET_DEPTH = "/platform/spot/market/depth" // 获取市场深度
    const val PLATFORM_SPOT_MARKET_FAVOR = "/platform/spot/market/favor"
    const val PLATFORM_SPOT_MARKET_HOT_SEARCH = "/platform/spot/market/hot_search" // 热搜币种
    const val PLATFORM_SPOT_MARKET_KLINE = "/platform/spot/market/kline" // k线
    /**
     * Several paths put v2 right after market/, while PLATFORM_SPOT_MARKET_SYMBOLS_V2_TYPE puts it
     * after symbols/. Each path is a literal string, so the position of v2 matters.
     */
    const val PLATFORM_SPOT_MARKET_SYMBOLS = "/platform/spot/market/v2/symbols" // 所有交易对信息
    const val PLATFORM_SPOT_MARKET_SYMBOLS_TYPE = "/platform/spot/market/symbols/{type}" // 返回交易对信息
    const val PLATFORM_SPOT_MARKET_TICKER = "/platform/spot/market/v2/tickers" // 返回交易对的最新成交价，最高买入价，最低卖出价，24小时成交量，24小时成交额信息（某个，默认全部）

    const val PLATFORM_SPOT_MARKET_SYMBOLS_V2_TYPE = "/platform/spot/market/symbols/v2/{type}" // 板块接口
    /**
     * This path starts with /api/platform rather than the /platform root used by most of its
     * neighbours.
     */
    const val PLATFORM_SPOT_MARKET_V2_GET_ALL_COINS = "/api/platform/spot/market/v2/vcoin/getAllVcoins" // 查询所有虚拟币种
    const val PLATFORM_ASSET_SPOT_STATISTIC = "/assetbussiness/asset/spot/statistic"
    /**
     * Extends PLATFORM_ASSET_SPOT_STATISTIC with /avg_price, written out in full.
     */
    const val PLATFORM_ASSET_SPOT_STATISTIC_AVG_PRICE = "/assetbussiness/asset/spot/statistic/avg_price"
    const val PLATFORM_SPOT_MARKET_SYMBOL = "/platform/spot/market/v2/symbol" // 返回交易对信息
    const val PLATFORM_SPOT_MARKET_SYMBOL_MINI_K_LINES = "/platform/spot/market/miniKlines" // 现货迷你图
    const val PLATFORM_SPOT_MARKET_SYMBOL_INFO = "/platform/spot/market/symbol/info" // 返回交易对其他的信息
    const val PLATFORM_SPOT_MARKET_SYMBOL_NOTIFY_LIST = "/app/platform/spot/market/symbol/notify/list" // 获取当前交易对的提醒开关设置
    const val PLATFORM_SPOT_MARKET_HIDDEN_SYMBOLS = "/platform/spot/market/v2/hidden/symbols" // 返回隐藏的交易对信息
    const val PLATFORM_SPOT_MARKET_POPUP_TRIGGER_CONFIG = "/platform/spot/market/popup/trigger/config" // 弹窗触发配置

    const val PLATFORM_SPOT_OPERATE_UP_DOWN_ALERT_LATEST = "/platform/spot/operate/up/down/alert/latest"
    const val PLATFORM_SPOT_ORDER_CANCEL_TRIGGER = "/platform/spot/order/cancel/trigger"
    const val PLATFORM_SPOT_ORDER_ENTRUST = "/platform/spot/order/entrust"
    /**
     * The placeholder {tradeNo} is camelCase, and the caller's substitution key must match it
     * exactly.
     */
    const val PLATFORM_SPOT_ORDER_ENTRUST_TRADE_NO = "/platform/spot/order/entrust/{tradeNo}"
    const val PLATFORM_SPOT_ORDER_TRIGGER_V2 = "/platform/spot/order/trigger/v2"
    const val PLATFORM_SPOT_V4_ORDER_PLACE = "/platform/spot/v4/order/place"

}
