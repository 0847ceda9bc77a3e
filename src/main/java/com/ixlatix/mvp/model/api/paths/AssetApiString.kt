package com.ixlatix.mvp.model.api.paths

/**
 * 资产相关API定义
 */
object AssetApiString {

    /**
     * 查询用户币币账户分布币种列表
     */
    const val PLATFORM_ASSET_API_SPOT_CURRENCY = "/platform/asset/api/asset/spot/currency/v4"

    /**
     * 查询用户杠杆账户分布币种列表
     */
    const val PLATFORM_ASSET_MARGIN_CONVERT = "/platform/asset/margin/convert"

    /**
     * 查询用户合约账户分布币种列表
     */
    const val PLATFORM_ASSET_API_ASSET_CONTRACT_CONVERT_V2 = "/platform/asset/api/asset/contract/convert/v2"

    /**
     * 查询用户币币账户每个币种估值
     */
    const val PLATFORM_ASSET_API_ASSET_SPOT_CONVERT = "/platform/asset/api/asset/spot/convert/v4"

    /**
     * 查询用户法币账户分布币种列表
     */
    const val PLATFORM_ASSET_API_ASSET_OTC_CONVERT_V2 = "/platform/asset/api/asset/otc/convert/v2"

    /**
     * 获取系统支持的法币列表
     */
    const val PLATFORM_ASSET_API_FIAT_CURRENCIES = "/platform/asset/api/fiat/currencies"

    /**
     * 最近充提记录
     */
    const val RECENT_DEPOSIT_WITHDRAW_RECORD = "/platform/asset/api/wallet/recent/deposit/withdraw/v2"

    /**
     * 查询资产统计，包含充币、提币、资产划转、资金流水
     */
    const val ASSET_ANALYSIS_OVERVIEW_V2 = "/assetbussiness/asset/total/analysis/overview/v2"

    /**
     * 资产分析月度数据
     */
    const val ASSET_ANALYSIS_MONTHLY_V2 = "/assetbussiness/asset/total/analysis/monthly/v2"

    /**
     * 资产分析每日数据
     */
    const val ASSET_ANALYSIS_SUMMARY_V2 = "/assetbussiness/asset/total/analysis/summary/v2"

    /**
     * 资产分析数据详细
     */
    const val ASSET_ANALYSIS_DETAIL_V2 = "/assetbussiness/asset/total/analysis/detail/v2"

    /**
     * 验证是否存在利息差用户
     */
    const val PLATFORM_ASSET_TRANSFER_SCALE = "/platform/asset/transfer/scale"

    /**
     * 验证账户是否可跨部划转
     */
    const val PLATFORM_ASSET_API_ACCOUNTS_TRANSFER_ENABLE = "/platform/asset/api/accounts_transfer/enable"

    /**
     * 查询当天可发送明细到邮箱次数
     */
    const val PLATFORM_ASSET_API_TRANS_EXPORT_REMAIN_TIMES = "/platform/asset/api/trans_export/remain_times"

    /**
     * 创建发送明细到邮箱任务
     */
    const val PLATFORM_ASSET_API_TRANS_EXPORT_CREATE_RECORD = "/platform/asset/api/trans_export/create/record"

    /**
     * 发送明细到邮箱
     */
    const val PLATFORM_ASSET_API_TRANS_EXPORT_SEND_EMAIL = "/platform/asset/api/trans_export/send/email"

    /**
     * 发送明细到邮箱任务列表
     */
    const val PLATFORM_ASSET_API_TRANS_EXPORT_RECORDS = "/platform/asset/api/trans_export/records"

    /**
     * 查询今天的账户报表
     */
    const val ASSET_ANALYSIS_TODAY_V2 = "/assetbussiness/asset/analysis/today/v2"


    // =============================================
    //
    //                  资产专区
    //
    // =============================================

    /**
     * 资管-总账户概览统计-今日数据(现货收益)
     */
    const val ASSET_BUSSINESS_ASSET_SPOT_ANALYSIS_TODAY = "/assetbussiness/asset/spot/analysis/today"

    /**
     * 资管-总账户概览统计-近30日数据(现货收益)
     */
    const val ASSET_BUSSINESS_ASSET_SPOT_ANALYSIS_MONTHLY = "/assetbussiness/asset/spot/analysis/monthly/v2"

    /**
     * 资管-现货账户概览统计
     */
    const val PLATFORM_ASSET_SPOT_ANALYSIS_OVERVIEW = "/assetbussiness/asset/spot/analysis/overview/v2"

    /**
     * 资管-现货账户总金额数据
     */
    const val PLATFORM_ASSET_SPOT_ANALYSIS_SUMMARY = "/assetbussiness/asset/spot/analysis/summary/v2"

    /**
     * 资管-现货账户详细数据
     */
    const val PLATFORM_ASSET_SPOT_ANALYSIS_DETAIL = "/assetbussiness/asset/spot/analysis/detail/v2"

    /**
     * 资产概览的趋势区域-帐户价值
     */
    const val PLATFORM_ASSET_API_ASSET_OVERVIEW_TREND = "/platform/asset/api/asset/trend"

    /**
     * 资产概览币种分别详情
     */
    const val PLATFORM_ASSET_API_ASSET_OVERVIEW_CONVERT = "/platform/asset/api/asset/overview/convert/v3"

    /**
     * 账户注销校验
     */
    const val PLATFORM_MEMBER_DELETION_VALIDATION = "/platform/member/deletion/validation"

    /**
     * 查询当前用户个人盈利明细
     */
    const val PROFIT_SUMMARY = "operateactivity/miner_pool/profit_summary"

    /**
     * 查询委托待处理资产
     */
    const val PERSONAL_PROCESSING_ASSETS = "operateactivity/miner_pool/personal_processing_assets"

    /**
     *  查询挖矿-机构持仓转入自动赎回列表
     */
    const val HOLD_POOL_AUTO_EARN_OUT = "operateactivity/miner_pool/hold_pool_auto_earn_out"

    /**
     * 查询委托挖矿-个人收益统计
     */
    const val PERSONAL_PROFIT_STATISTICS = "operateactivity/miner_pool/personal_profit_statistics"

    /**
     * 查询委托挖矿-个人收益日历
     */
    const val PERSONAL_PROFIT_CALENDAR = "operateactivity/miner_pool/personal_profit_calendar"

    /**
     * 获取活动推荐配置
     */
    const val EARN_RECOMMEND_ACTIVITY = "operateactivity/staking"

}
