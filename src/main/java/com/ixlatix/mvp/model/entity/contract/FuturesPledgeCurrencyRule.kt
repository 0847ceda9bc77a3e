package com.ixlatix.mvp.model.entity.contract

import androidx.annotation.Keep

/**
 * 合约质押币种规则
 */
@Keep
data class FuturesPledgeCurrencyRule(
    val tier: String? = null,                // 档位
    val threshold: String? = null,           // 阈值
    val ltv: String? = null,                 // LTV
)
