package com.ixlatix.mvp.model.entity.home

import androidx.annotation.Keep
import com.github.mikephil.charting.data.Entry
import com.ixlatix.appconfig.data.MarketTrendsItem
import java.math.BigDecimal

/**
 * 首页市场趋势列表ItemData
 */
@Keep
data class HomeMarketTrendsItem(
    val item: MarketTrendsItem,
    var displayName: String = "",
    val belbeNexData: List<Entry> = emptyList(),
    var rate: BigDecimal? = null
)
