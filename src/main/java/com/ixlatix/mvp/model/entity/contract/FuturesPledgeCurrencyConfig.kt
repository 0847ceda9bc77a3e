package com.ixlatix.mvp.model.entity.contract

import androidx.annotation.Keep

/**
 * 合约质押币种配置
 */
@Keep
data class FuturesPledgeCurrencyConfig(
    val currency: String? = null,            // 币种
    val exchangeDiscount: String? = null,    // 折扣比例
    val rules: List<FuturesPledgeCurrencyRule>? = null, // 质押规则
)
