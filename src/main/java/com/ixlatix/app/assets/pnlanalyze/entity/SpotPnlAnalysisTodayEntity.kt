package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep
import java.math.BigDecimal

//盈利
@Keep
data class SpotPnlAnalysisTodayEntity (
    val statTime: Long? = null,
    val profit: BigDecimal? = null,
    val profitRate: BigDecimal? = null,
    val accountType: String? = null,
    val currency: String? = null
)
