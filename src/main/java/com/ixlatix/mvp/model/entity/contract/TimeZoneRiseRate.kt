package com.ixlatix.mvp.model.entity.contract

/**
 * 时区涨跌幅
 */
data class TimeZoneRiseRate(
    val o: String,
    val r: String
)
