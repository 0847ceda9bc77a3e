/*
 * Holds one currency's asset total and its value counted in USDT.
 */
package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * displayAlias is optional and defaults to null.
 */
@Keep
data class SpotOverviewAssetsEntity(
    val currency: String,
    val total: BigDecimal,
    val usdtTotal: BigDecimal,
    val displayAlias: String? = null
)
