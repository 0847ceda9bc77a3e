/*
 * Holds one Gson-parsed liquidation map payload, mapping the short JSON keys x, y, l and r to
 * prices and intensity lists.
 */
package com.ixlatix.app.futures.tradingdata.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every field is nullable, so a key missing from the JSON leaves it null.
 */
@Keep
data class LiquidationAggregatedMapData(
    val ts: Long? = null,
    val lp: BigDecimal? = null,
    @SerializedName("x")
    val prices: List<BigDecimal>? = null,
    @SerializedName("y")
    val intensities: List<BigDecimal>? = null,
    @SerializedName("l")
    val longIntensities: List<BigDecimal>? = null,
    @SerializedName("r")
    val shortIntensities: List<BigDecimal>? = null
)
