/*
 * Describes one currency's ratio, purchased total and average cost; every field is nullable and
 * defaults to null.
 */
package com.ixlatix.mvp.model.entity.strategy

import androidx.annotation.Keep

@Keep
data class RecurringAssetCompositionEntity(
    val currency: String? = null,
    val displayAlias: String? = null,
    val ratio: Double? = null,
    val totalPurchased: String? = null, // 累计买入金额/数量
    val avgPrice: String? = null      // 平均买入成本
)
