/*
 * Stores time and close lists: close uses BigDecimal for exact decimals, and time accepts any
 * Number.
 */
package com.ixlatix.mvvm.net.api

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PositionShareKlineSeriesDto(
    val time: List<Number>? = null,
    val close: List<BigDecimal>? = null,
)
