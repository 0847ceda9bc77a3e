package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep

/**
 * 合约收益分析的历史每日数据：各列表按下标与 timeList 中的日期对应
 */
@Keep
data class HistoryDailyDataDTO(
    val timeList: List<String>?,
    val accumPnlList: List<String?>?,
    val accumPnlRateList: List<String?>?,
    val dailyPnlList: List<String?>?,
    val dailyEquityList: List<String?>?
)
