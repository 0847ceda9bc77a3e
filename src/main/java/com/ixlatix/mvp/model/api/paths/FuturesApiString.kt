/*
 * Holds the relative request paths for the contract (futures) features as compile-time string
 * constants, grouped by server prefix: public /contract market data, /api/activity/contract
 * trading data and vouchers, and /private account, order, position and preference endpoints.
 * Nothing here builds or sends a request; each value is only the path part. Any segment in braces,
 * such as {symbol} or {interval}, is a placeholder that the calling code must replace before the
 * request goes out. Because these are const val, Kotlin copies each string into every place that
 * reads it, so changing a value means rebuilding the code that uses it.
 */
package com.ixlatix.mvp.model.api.paths

/**
 * 合约模块 API 路径常量池（仅含合约相关 path）。
 */
object FuturesApiString {

    // 公开（私有）: /contract/ ## 合约
    const val CONTRACT_CONCEPT_PLATES_LIST = "/contract/concept_plates/list" // 获取板块成分币种列表
    /**
     * {symbol} is the only placeholder here, and the caller fills it with the trading pair before
     * the path is used.
     */
    const val CONTRACT_DEALS_SYMBOL = "/contract/deals/{symbol}" // 获取某交易对成交记录
    const val CONTRACT_DEPTH_SYMBOL = "/contract/depth/{symbol}" // 获取一个交易对的深度
    /**
     * Shares the /contract/ prefix with CONTRACT_DEPTH_SYMBOL but uses the depth_step segment, so
     * the two are separate endpoints rather than one path with an option.
     */
    const val CONTRACT_DEPTH_STEP_SYMBOL = "/contract/depth_step/{symbol}" // 获取某个交易对的深度
    /**
     * CONTRACT_RANK_CONCEPT_PLATE repeats this detailV2 text as its own prefix. Each string is
     * independent, so renaming the segment here does not change that one.
     */
    const val CONTRACT_DETAIL = "/contract/detailV2" // 获取交易对信息
    const val CONTRACT_FUNDING_RATE_SYMBOL = "/contract/funding_rate/{symbol}" // 最新资金费率
    const val CONTRACT_HOT_CONTRACTS = "/contract/hotContracts" // 热门合约
    /**
     * The three K-line paths differ only in the segment before {symbol}: fair_price, index_price,
     * or none. All of them end in /recent, so {symbol} sits mid-path and must be replaced in place
     * rather than appended.
     */
    const val CONTRACT_KLINE_FAIR_PRICE_SYMBOL = "/contract/kline/fair_price/{symbol}/recent" // 获取最新标记价格K线
    const val CONTRACT_KLINE_INDEX_PRICE_SYMBOL = "/contract/kline/index_price/{symbol}/recent" // 获取最新指数价格K线
    const val CONTRACT_KLINE_SYMBOL = "/contract/kline/{symbol}/recent" // 获取最新的K线
    /**
     * CONTRACT_TRADE_DATE_TIME below differs from this path only by the missing last_ prefix; the
     * two are distinct endpoints.
     */
    const val CONTRACT_LAST_TRADE_DATE_TIME = "/contract/last_trade_date_time" // 获取最近成交时间
    /**
     * The constant name says LOW_LIQUIDITY, while the path segment is liquidity-time with a
     * hyphen, unlike the underscore style of most neighbouring paths.
     */
    const val CONTRACT_LOW_LIQUIDITY = "/contract/liquidity-time" // 获取合约交易对流动性崩溃时间
    const val CONTRACT_MULTI_ASSETS_PLEDGE_CURRENCY_CONFIGS = "/contract/multiAssets/pledge-currency-configs" // 获取完整的保证金多币种抵押配置
    const val CONTRACT_PING = "/contract/ping" // 检查api连通性
    /**
     * This is a child of the detailV2 path in CONTRACT_DETAIL. Neither it nor CONTRACT_RANK_TRADFI
     * below has a placeholder.
     */
    const val CONTRACT_RANK_CONCEPT_PLATE = "/contract/detailV2/conceptPlate"

    const val CONTRACT_RANK_TRADFI = "/contract/tradfi"

    const val CONTRACT_SUPPORT_CURRENCIES = "/contract/support_currencies" // 获取交易对的保证金币种
    const val CONTRACT_SYSTEM_SETTING = "/contract/systemSetting" // 合约系统设置
    const val CONTRACT_TICKER = "/contract/ticker" // 查询全部交易对的最新成交价，指数价格，涨跌幅等信息
    /**
     * Extends CONTRACT_TICKER with /leaderboard, but both strings are written out in full, so a
     * change to the ticker path does not carry over here.
     */
    const val CONTRACT_TICKER_LEADER_BOARD = "/contract/ticker/leaderboard"
    /**
     * Named with a FUTURES_ prefix, but it lives under /contract/ like the surrounding constants.
     */
    const val FUTURES_MINI_K_LINES = "/contract/miniKlines"
    const val CONTRACT_TIMEZONE = "/contract/timezone" // 获取服务器时区
    const val CONTRACT_TRADE_DATE_TIME = "/contract/trade_date_time" // 获取最新的成交日期

    // 公开（私有）: /api/activity/contract/liquidation ## 合约合用
    const val LIQUIDATION_AGGREGATED_MAP = "/api/activity/contract/liquidation/aggregated_map/{symbol}"

    // 公开（私有）: /api/activity/contract/tradingData ## 合约交易数据
    const val TRADING_DATA_DETAILS_HOLDING = "/api/activity/contract/tradingData/details/holding/{symbol}/{interval}" // 详情 持仓比(持仓)
    const val TRADING_DATA_DETAILS_LIQUIDATION = "/api/activity/contract/tradingData/details/liquidation/{symbol}/{interval}" // 详情 清算多空
    const val TRADING_DATA_DETAILS_LONG_SHORT_RATIO = "/api/activity/contract/tradingData/details/longShortRatio/{symbol}/{interval}" // 详情 持仓比(账户)
    const val TRADING_DATA_OVERVIEW_HOLDING = "/api/activity/contract/tradingData/overview/holding/{symbol}" // 概览 持仓比(持仓)
    const val TRADING_DATA_OVERVIEW_LIQUIDATION = "/api/activity/contract/tradingData/overview/liquidation/{symbol}" // 概览 清算多空
    const val TRADING_DATA_OVERVIEW_LONG_SHORT_RATIO = "/api/activity/contract/tradingData/overview/longShortRatio/{symbol}" // 概览 持仓比(账户)
    const val TRADING_DATA_SYMBOLS = "/api/activity/contract/tradingData/symbols" // 币种

    // 公开（私有）: /api/activity/contract/task_voucher ## 合约任务券
    const val TASK_VOUCHER_QUERY = "/api/activity/contract/task_voucher/query" // 查询可用任务券
    /**
     * The count variant ends in query_cnt, not query/count, so it cannot be built by appending to
     * TASK_VOUCHER_QUERY.
     */
    const val TASK_VOUCHER_QUERY_COUNT = "/api/activity/contract/task_voucher/query_cnt" // 查询可用任务券数量
    /**
     * Although this sits under the task-voucher heading, it and the next five constants are
     * /private/account paths, like the group after the next heading.
     */
    const val PRIVATE_ACCOUNT_ASSETS = "/private/account/assets" // 获取用户资产
    /**
     * The daily and monthly calendar paths differ only in the daily or monthly segment. They end
     * in /v3, as do the recent and overall analysis paths, while today_pnl has no version suffix.
     */
    const val PRIVATE_ACCOUNT_ASSET_ANALYSIS_CALENDAR_DAILY_V3 = "/private/account/asset/analysis/calendar/daily/v3"
    const val PRIVATE_ACCOUNT_ASSET_ANALYSIS_CALENDAR_MONTHLY_V3 = "/private/account/asset/analysis/calendar/monthly/v3"
    const val PRIVATE_ACCOUNT_ASSET_ANALYSIS_RECENT_V3 = "/private/account/asset/analysis/recent/v3" // 获取近30天收益统计
    const val PRIVATE_ACCOUNT_ASSET_ANALYSIS_TODAY_PNL = "/private/account/asset/analysis/today_pnl" // 获取当日累计盈亏
    const val PRIVATE_ACCOUNT_ASSET_ANALYSIS_V3 = "/private/account/asset/analysis/v3" // 获取累计收益统计信息

    // 用户私有: /private/account ## 账户设置
    const val PRIVATE_ACCOUNT_ASSET_BOOK = "/private/account/asset_book" // 账户流水（全部）
    /**
     * {currency} is the one placeholder here. The analysis paths above begin with the same
     * /private/account/asset/ text but end in fixed segments.
     */
    const val PRIVATE_ACCOUNT_ASSET_CURRENCY = "/private/account/asset/{currency}" // 获取单币种资产信息
    const val PRIVATE_ACCOUNT_CHANGE_RISK_LEVEL = "/private/account/change_risk_level" // 调整风险等级
    const val PRIVATE_ACCOUNT_CHECK_IS_TYRO = "/private/account/checkIsTyro" // 判断是否为U合约新手
    const val PRIVATE_ACCOUNT_FEE_DEDUCT_CONFIGS = "/private/account/feeDeductConfigs" // 查询手续费币种抵扣折扣配置
    const val PRIVATE_ACCOUNT_RISK_LIMIT = "/private/account/risk_limit" // 获取风险限额
    const val PRIVATE_ACCOUNT_TIERED_FEE_RATE = "/private/account/tiered_fee_rate"

    // 用户私有: /private/order ## 账户设置
    const val PRIVATE_CHANGE_LIMIT_ORDER = "/private/order/change_limit_order" // 修改限价委托（价格、数量）
    /**
     * Despite the /private/order heading, this path goes to /private/planorder. The next several
     * go to /private/position and /private/multiAssets.
     */
    const val PRIVATE_CHANGE_PLAN_ORDER = "/private/planorder/change_price" // 修改计划委托单价格
    const val PRIVATE_DEPOSIT_RECORD_URL = "/private/position/marginChangeDetails" // 获取保证金操作记录
    const val PRIVATE_GET_POSITION_VOUCHER_CAN_USED = "/private/position/voucher/get/position/canUsed" // 查询仓位可用券列表
    const val PRIVATE_GET_POSITION_VOUCHER_POSITION_VOUCHERS = "/private/position/voucher/position_vouchers" // 查询持仓已绑定体验金
    const val PRIVATE_IS_ENABLE_MULTI_ASSET_MODE = "/private/multiAssets/isEnableMultiAssetMode" // 查询是否开启复合保证金模式
    const val PRIVATE_MARKET_NOTICE_CREATE = "/private/market_notice/create" // 创建价格提醒
    const val PRIVATE_MARKET_NOTICE_LIST = "/private/market_notice/list" // 获取某个币种的全部价格提醒
    const val PRIVATE_MARKET_NOTICE_REMOVE = "/private/market_notice/remove" // 删除价格提醒
    const val PRIVATE_MARKET_ORDER_MAX_SLIPPAGE_SAVE = "private/user_pref/modify_market_order_slippage"
    const val PRIVATE_MULTI_ASSET = "/private/multiAssets/multiAsset" // 获取只读数据 当前需要，针对切换复合模式与自动补充保证金使用
    const val PRIVATE_MULTI_ASSETS_PAY_DEBT = "/private/multiAssets/payDebt" // 复合份额偿还债务
    const val PRIVATE_MULTI_ASSETS_PRE_PAY_DEBT = "/private/multiAssets/prePayDebt" // 复合保证金模式，偿还债务接口

    // 订单
    const val PRIVATE_OPEN_POSITIONS_SAVED = "/private/position/open_positions_saved" // 获取有持仓的交易对
    const val PRIVATE_ORDER_CANCEL = "/private/order/cancel" // 取消普通委托单
    const val PRIVATE_ORDER_CANCEL_ALL = "/private/order/cancel_all" // 一次性取消所有委托单
    const val PRIVATE_ORDER_CHANGE_ORDER_PRICE = "/private/order/change_order_price" // 修改限价委托价格
    /**
     * The placeholder is spelled {order_id} with an underscore, and the caller's substitution key
     * has to match that exact text.
     */
    const val PRIVATE_ORDER_LIQUIDATE_PRICE_ORDER_ID = "/private/order/liquidate_price/{order_id}" // 获取未成交委托单预估强平价
    const val PRIVATE_ORDER_LIST_CLOSE_ORDERS = "/private/order/list/close_orders" // 查询平仓委托单
    const val PRIVATE_ORDER_LIST_HISTORY_ORDERS = "/private/order/list/history_orders" // 查询历史普通委托单
    /**
     * This is the next constant's path without the trailing {symbol}; use the one that matches
     * whether a symbol is being passed.
     */
    const val PRIVATE_ORDER_LIST_OPEN_ORDERS = "/private/order/list/open_orders" // 获取当前委托
    const val PRIVATE_ORDER_LIST_OPEN_ORDERS_SYMBOL = "/private/order/list/open_orders/{symbol}" // 查询未成交委托单列表
    /**
     * Named SUBMIT, while the path itself ends in /create.
     */
    const val PRIVATE_ORDER_SUBMIT = "/private/order/create" // 提交普通委单
    const val PRIVATE_PLAN_ORDER_CANCEL = "/private/planorder/cancel" // 取消计划委托单
    const val PRIVATE_PLAN_ORDER_CANCEL_ALL = "/private/planorder/cancel_all" // 一次性取消所有计划委托单
    const val PRIVATE_PLAN_ORDER_LIST_ORDERS = "/private/planorder/list/orders" // 查询计划委托单列表
    /**
     * Plan, stop and track orders each have their own prefix (/private/planorder/,
     * /private/stoporder/, /private/trackorder/), each with its own cancel, list and place paths.
     */
    const val PRIVATE_PLAN_ORDER_PLACE = "/private/planorder/place" // 提交计划委托单

    const val PRIVATE_POSITION_AND_VOUCHER_BIND = "/private/position/voucher/binding" // 绑定仓位与体验金
    const val PRIVATE_POSITION_BONUS_QUERY_EXPIRE = "/private/position/bonus/query_expire" // 获取体验金信息
    const val PRIVATE_POSITION_CALC_LIQUIDATE_PRICE = "/private/position/calc_liquidate_price" // 获取持仓预估强平价
    const val PRIVATE_POSITION_CHANGE_AUTO_ADD_IM = "/private/position/change_auto_add_im" // 变更自动追加保证金
    const val PRIVATE_POSITION_CHANGE_LEVERAGE = "/private/position/change_leverage" // 调整杠杆倍数
    const val PRIVATE_POSITION_CHANGE_MARGIN = "/private/position/change_margin" // 调整仓位保证金
    const val PRIVATE_POSITION_CHANGE_POSITION_MODE = "/private/position/change_position_mode"
    const val PRIVATE_POSITION_CLOSE_ALL = "/private/position/close_all" // 以市价平仓所有持仓
    const val PRIVATE_POSITION_CLOSE_ALL_ENABLE = "/private/position/close_all_enable" // 查询所有持仓可市价平仓, 默认不验证平仓风险
    const val PRIVATE_POSITION_KLINE = "/private/position/kline/get"
    const val PRIVATE_POSITION_LEVERAGE = "/private/position/leverage"

    // 仓位
    const val PRIVATE_POSITION_LIST_HISTORY_POSITIONS = "/private/position/list/history_positions"
    const val PRIVATE_POSITION_LIST_POSITION_FEES = "/private/position/list/position_fees" // 查询持仓费用列表
    const val PRIVATE_POSITION_OPEN_POSITIONS = "/private/position/open_positions" // 获取持仓信息
    /**
     * Both order-time liquidation price paths sit under /private/position/order, which is separate
     * from /private/order; the isolated variant differs only in its last segment.
     */
    const val PRIVATE_POSITION_ORDER_CALC_ISOLATED_LIQUIDATE_PRICE = "/private/position/order/calc_isolated_liquidate_price"
    const val PRIVATE_POSITION_ORDER_CALC_LIQUIDATE_PRICE = "/private/position/order/calc_liquidate_price"
    const val PRIVATE_POSITION_POSITION_MODE = "/private/position/position_mode"
    const val PRIVATE_POSITION_REVERSE = "/private/position/reverse" // 市价持仓反手
    const val PRIVATE_POSITION_VOUCHER_QUERY = "/private/position/voucher/query" // 弹框查询体验金列表
    const val PRIVATE_STOP_ORDER_CANCEL = "/private/stoporder/cancel" // 取消止盈止损委托
    const val PRIVATE_STOP_ORDER_CANCEL_ALL = "/private/stoporder/cancel_all" // 一次性取消所有止盈止损委托
    /**
     * Stop orders have three separate change endpoints: change_plan_order, change_plan_price and
     * change_price.
     */
    const val PRIVATE_STOP_ORDER_CHANGE_PLAN_ORDER = "/private/stoporder/change_plan_order" // 修改止盈止损计划委托单
    const val PRIVATE_STOP_ORDER_CHANGE_PLAN_PRICE = "/private/stoporder/change_plan_price" // 修改止盈止损计划委托单价格
    const val PRIVATE_STOP_ORDER_CHANGE_PRICE = "/private/stoporder/change_price" // 修改止盈止损委托单价格
    const val PRIVATE_STOP_ORDER_LIST_ORDERS = "/private/stoporder/list/orders" // 查询止盈止损委托列表
    const val PRIVATE_STOP_ORDER_PLACE = "/private/stoporder/place" // 提交止盈止损委托单
    const val PRIVATE_TRACK_ORDER_CANCEL = "/private/trackorder/cancel" // 取消跟踪委托单
    /**
     * Unlike PRIVATE_TRACK_ORDER_CANCEL, this path ends in cancel_by_ids, so the two are distinct
     * endpoints.
     */
    const val PRIVATE_TRACK_ORDER_CANCEL_BY_IDS = "/private/trackorder/cancel_by_ids" // 按ID批量取消跟踪委托单
    /**
     * The name puts the verb first (PRIVATE_CHANGE_TRACK_ORDER), while the path ends in
     * change_order under /private/trackorder.
     */
    const val PRIVATE_CHANGE_TRACK_ORDER = "/private/trackorder/change_order" // 修改跟踪委托设置
    const val PRIVATE_TRACK_ORDER_LIST_ORDERS = "/private/trackorder/list/orders" // 查询跟踪委托单列表
    const val PRIVATE_TRACK_ORDER_PLACE = "/private/trackorder/place" // 提交跟踪委托单

    // 用户私有: /private/user_pref ## 偏好设置
    const val PRIVATE_USER_PREF_CHANGE_ASSET_MODE = "/private/user_pref/change_asset_mode" // 设置复合保证金模式
    const val PRIVATE_USER_PREF_CHANGE_LEVERAGE_MODE = "/private/user_pref/change_leverage_mode" // 设置杠杆模式
    const val PRIVATE_USER_PREF_LEVERAGE_MODE = "/private/user_pref/leverage_mode" // 获取用户杠杆模式
    /**
     * This slippage path is under /private/user_pref. The slippage save path,
     * PRIVATE_MARKET_ORDER_MAX_SLIPPAGE_SAVE, is declared with the order constants instead.
     */
    const val PRIVATE_USER_PREF_MARKET_ORDER_SLIPPAGE = "/private/user_pref/market_order_slippage" // 市价委托最大滑点
    const val PRIVATE_USER_PREF_SAVE = "/private/user_pref/save" // 更新用户偏好
    const val PRIVATE_USER_PREF_GET = "/private/user_pref/get" // 获取用户偏好
    const val PRIVATE_USER_PREF_SUPPORT_MULTI_ASSET_MODE = "/private/user_pref/support_multi_asset_mode" // 获取是否支持复合保证金模式
}
