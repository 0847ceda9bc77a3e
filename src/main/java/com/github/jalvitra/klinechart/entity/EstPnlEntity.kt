package com.github.jalvitra.klinechart.entity

/**
 * K线图表预计盈亏
 */
data class EstPnlEntity(
    var estPnl: String,
    var leftTitle: String,
    var textColor: Int,
    var formatPrice: String,
)
