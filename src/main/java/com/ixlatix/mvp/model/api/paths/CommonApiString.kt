package com.ixlatix.mvp.model.api.paths

/**
 * 公用API定义
 */
object CommonApiString {

    /**
     * 更新版本入口
     */
    const val PLATFORM_APP_CONFIG = "/platform/app_config"

    /**
     * 外部和内部链接等配置
     */
    const val PLATFORM_APP_CONFIG_ENTRANCE = "/platform/app_config/entrance "

    /**
     * 平台配置
     */
    const val PLATFORM_CONFIG = "/platform/config"

    /**
     * 平台支持国家列表
     */
    const val PLATFORM_COUNTRY = "/platform/country/v2"

    /**
     * 站点公告
     */
    const val PLATFORM_SITE_INFO_NOTICE = "/platform/site_info/notice"

    /**
     * 查询系统单子币种转人民币汇率
     */
    const val COMMON_CNY = "/platform/spot/market/common/cny"

    /**
     * 查询系统支持的所有币种转人民币汇率
     */
    const val PLATFORM_SPOT_MARKET_CURRENCY_RATE = "/platform/spot/market/currency/rate"

    /**
     * https://api.host.example/api/platform/file/download/{path}
     */
    const val FILE_DOWNLOAD_PATH = "api/platform/file/download/"

    /**
     * 自选banner轮播图
     */
    const val PLATFORM_SITE_INFO_BANNER = "/platform/site_info/banner"

    /**
     * 分享海报配置及推广链接
     */
    const val PLATFORM_PROFIT_SHARE = "/platform/profit_share/v3"

    /**
     * 获取分享默认配图和文案
     */
    const val PLATFORM_PROFIT_SHARE_POSTER_DEFAULT = "/platform/profit_share/default_v3"

    /**
     * 获取公共盈利消息
     */
    const val COMMON_PROFIT_MESSAGE = "/common/profit/message"

    /**
     * 查询下载app配置
     */
    const val PLATFORM_SITE_INFO_PLACEMENTS_CODE = "/platform/site_info/placements/{code}"

    /**
     * 查询币种相关信息
     */
    const val PLATFORM_MARKET_INTRODUCE_CURRENCY = "/platform/spot/market/introduce/{currency}"

    /**
     * 查询币种价格
     */
    const val PLATFORM_SPOT_MARKET_PRICE_CURRENCY = "/platform/spot/market/price/{currency}"


    /**
     * 代理控制台，顶部数据统计
     */
    const val PROX_BOARD_SUMMARY_API = "/private/agent/agentSummary"

    /**
     * abo-Top-banner
     */
    const val PLATFORM_SITE_INFO_SLOT_FRONT_QUERY_BY_CODE = "/api/platform/site_info/slot/frontQuery/TOP_BANNER"

    /**
     * abo-Trading-banner
     */
    const val PLATFORM_SITE_INFO_SLOT_FRONT_QUERY = "/api/platform/site_info/slot/frontQuery/TRADING"

    /**
     *  abo-首页热门币种（silder模式）
     */
    const val QUOTES_SLOT_FRONT = "/platform/site_info/quotes_slot/front"

    /**
     * abo-首页模块数据
     */
    const val INDEX_HOST_CATEGORIES = "/app/platform/site_info/index_host_categories"

    /**
     * abo-趋势币种数据
     */
    const val HOME_TREND_API = "/app/platform/site_info/home_trend_symbol/list"

    /**
     * 新闻
     */
    const val APP_PLATFORM_NEWS_LIST = "/platform/news/list"

    /**
     * 查询恐贪指数
     */
    const val APP_PLATFORM_FEAR_GREED_LATEST = "/app/platform/fear-and-greed/latest"

    /**
     * 查询币种充提状态
     */
    const val API_CURRENCY_DEPOSIT_WITHDRAW_STATUS = "/platform/common/currency/deposit_withdraw/status"

    /**
     * 概念板块分类
     */
    const val CONCEPT_PLATES_CATEGORY_API = "/app/platform/spot/market/concept_plate_categorys"

    /**
     * KYC验证信息列表
     */
    const val UCENTER_API_KYC_SENIOR_V3_INITIALIZE = "/ucenter/api/kyc_senior/v3/initialize"

    /**
     * KYC提交认证资料
     */
    const val UCENTER_API_KYC_SENIOR_SUMSUB_COMMIT = "/ucenter/api/kyc_senior/sumsub/commit"

    // kyc相关
    /**
     * KYC验证初始化
     */
    const val UCENTER_API_KYC_SENIOR_COMMON_INITIALIZE = "/ucenter/api/kyc_senior/common/initialize"

    /**
     * 查询ABO大图活动相关数据
     */
    const val API_ACTIVITY_CONTRACT_COIN_INTRODUCE = "/api/activity/contract/coin/introduce"

    /**
     * 查询币的合约地址相关信息
     */
    const val API_SPOT_CONTRACT_COIN_CA = "/platform/spot/market/contract_address"

    /**
     * 查询ABO大图活动相关数据
     */
    const val API_ACTIVITY_CONTRACT_COIN_CA = "/api/activity/contract/coin/introduce/ca"

    /**
     * 查询CA社区行情大图活动具体信息
     */
    const val API_ACTIVITY_CONTRACT_COIN_CA_DERAIL = "/api/activity/contract/coin/introduce/ca/detail"

    /**
     * 获取跳转合约
     */
    const val API_ACTIVITY_CONTRACT_GET_JUMP_SYMBOL = "/api/activity/contract/coin/introduce/getJumpSymbol"

    // 首页公告等弹窗
    /**
     * App端数据维护开关
     */
    const val API_MAINTAIN_CHECK = "/api/maintain-check"

    /**
     * 弹窗功能接口
     */
    const val API_FEATURES_INFO = "/platform/site_info/feature/popup/query"

    // 新手专区
    /**
     * 查询呈现位配置（只有激活和开启状态的）
     */
    const val PLATFORM_SITE_INFO_PLACEMENTS_MAIN_COMMUNITY_BANNER = "/platform/site_info/placements/main_community_banner"

    /**
     * 查询呈现位配置（只有激活和开启状态的）
     */
    const val PLATFORM_SITE_INFO_PLACEMENTS_MAIN_COMMUNITY_CHANNEL = "/platform/site_info/placements/main_community_channel"

    /**
     * 查询应用新手专区跳转地址
     */
    const val PLATFORM_SITE_INFO_PLACEMENTS_EXTEND_WEB_URL = "/platform/site_info/placements/extendWebUrl"

    /**
     * 获取时区列表
     */
    const val PLATFORM_SPOT_MARKET_TIMEZONE_LIST = "/platform/spot/market/common/timezone/list"

    /**
     * [Coincarnival]查询会活动配置
     */
    const val API_ACTIVITY_CONTRACT_STIMULATE_CONFIG_LIST = "/api/activity/contract/stimulate_config/list"

    /**
     * [Coincarnival]查询排行榜参与活动
     */
    const val API_ACTIVITY_CONTRACT_STIMULATE_CONFIG_PROFITS = "/api/activity/contract/stimulate_config/profits"

    /**
     *  查询股票代币公司行动
     */
    const val BSTOCK_COMPANY_ACTIONS = "/api/assetactivity/bstock/company-actions"

}
