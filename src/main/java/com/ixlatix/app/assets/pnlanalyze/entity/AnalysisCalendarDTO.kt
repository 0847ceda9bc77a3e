/*
 * Four nullable string lists: daily and monthly times and pnl values, exempted from shrinking by
 * @Keep.
 */
package com.ixlatix.app.assets.pnlanalyze.entity

import androidx.annotation.Keep

@Keep
data class AnalysisCalendarDTO(
    val dailyTimeList: List<String>?,
    val dailyPnlList: List<String>?,
    val monthlyTimeList: List<String>?,
    val monthlyPnlList: List<String>?,
)
