package com.ixlatix.mvp.model.entity.contract

import androidx.annotation.Keep

/**
 * 合约预还负债信息
 */
@Keep
data class FuturesPrePayDebtInfo(
    val businessId: String? = null,          // 业务 ID
    val price: String? = null,               // 价格
    val currency: String? = null,            // 负债币种
    val payCurrency: String? = null,         // 支付币种
    val debtAmount: String? = null,          // 负债金额
    val payAmount: String? = null,           // 支付金额
    val effectiveTime: Long? = null,         // 生效时间
)
