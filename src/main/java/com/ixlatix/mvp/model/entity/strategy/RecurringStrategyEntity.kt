package com.ixlatix.mvp.model.entity.strategy

import androidx.annotation.Keep

/**
 * 定投策略实体类
 */
@Keep
data class RecurringStrategyEntity(
    /** 定投策略ID */
    val id: Long? = null,

    /** 会员ID */
    val memberId: String? = null,

    /** 定投策略名称 */
    val strategyName: String? = null,

    /** 交易对 */
    val market: String? = null,

    /** 单次定投金额 */
    val investAmount: String? = null,

    /** 累计定投总金额 */
    val totalInvest: String? = null,

    /** 定投频率类型 */
    val recurringFrequency: String? = null,

    /** 定投频率参数值 */
    val recurringStep: Int? = null,

    /** 累计定投成功次数 */
    val successCount: Int? = null,

    /** 累计定投失败次数 */
    val failCount: Int? = null,

    /** 连续定投失败次数 */
    val consecutiveFailCount: Int? = null,

    /** 定投策略状态 */
    val status: String? = null,

    /** 下次定投时间 */
    val nextRecurringTime: Long? = null,

    /** 上次定投时间 */
    val lastRecurringTime: Long? = null,

    /** 备注 */
    val remark: String? = null,

    /** 备注码 */
    val remarkCode: String? = null,

    /** 定投策略创建时间 */
    val createTime: Long? = null,

    /** 定投策略更新时间 */
    val updateTime: Long? = null,

    /** 定投策略停止时间 */
    val stoppedTime: Long? = null,

    /** 收益 */
    val pnl: Double? = null,

    /** 收益率 */
    val rate: Double? = null,

    /** 策略收益金额 */
    val pnlAmount: String? = null,

    /** 定投资产组合 */
    val assetCompositions: List<RecurringAssetCompositionEntity>? = null
)
