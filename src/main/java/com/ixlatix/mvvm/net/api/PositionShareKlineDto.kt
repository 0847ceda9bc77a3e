/*
 * Holds a kline query result: interval, time window, padding, close series and markers. Missing
 * numbers default to zero and missing objects to null.
 */
package com.ixlatix.mvvm.net.api

import androidx.annotation.Keep

@Keep
data class PositionShareKlineDto(
    val interval: String? = null,
    val spanSeconds: Long = 0L,
    val queryStart: Long = 0L,
    val queryEnd: Long = 0L,
    val rightPadBars: Int = 0,
    val kline: PositionShareKlineSeriesDto? = null,
    val markers: List<PositionShareKlineMarkerDto>? = null,
)
