package com.ixlatix.mvp.model.entity.strategy

import androidx.annotation.Keep

/**
 * 定投策略ID请求参数
 */
@Keep
data class RecurringStrategyIdRequest(
    /**
     * 定投策略ID
     */
    val strategyId: Long
)
