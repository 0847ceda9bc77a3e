package com.ixlatix.mvp.model.entity.contract

import androidx.annotation.Keep

/**
 * 合约多资产信息（equity/availableBalance/imr/mmr 等）。
 * 字段均允许 null。
 */
@Keep
data class FuturesMultiAssetInfo(
    val equity: String? = null,
    val contributeEquity: String? = null,
    val availableBalance: String? = null,
    val origAvailableBalance: String? = null,
    val imr: String? = null,
    val mmr: String? = null,
    val debtAmount: String? = null,
)
