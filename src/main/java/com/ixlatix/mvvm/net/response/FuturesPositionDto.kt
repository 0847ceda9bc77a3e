/*
 * Holds a futures position as parsed from a server response. Amounts and prices are nullable
 * BigDecimals, the three saved-by fields are strings that default to "0", and the int and time
 * fields default to 0 when absent.
 */
package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep
import java.math.BigDecimal

/** A futures position as the server sends it. positionType 1 is long and 2 short. */
@Keep
class FuturesPositionDto {
    var positionId: Long? = null
    var symbol: String? = null
    /**
     * When absent this stays 0, which is neither 1 (long) nor 2 (short).
     */
    var positionType: Int = 0
    var openType: Int = 0
    var state: Int = 0
    var holdVol: BigDecimal? = null
    var frozenVol: BigDecimal? = null
    var closeVol: BigDecimal? = null
    var holdAvgPrice: BigDecimal? = null
    var holdAvgPriceFullyScale: String? = null
    var openAvgPrice: BigDecimal? = null
    var openAvgPriceFullyScale: String? = null
    var closeAvgPrice: BigDecimal? = null
    var showLiquidatePrice: BigDecimal? = null
    var liquidatePrice: BigDecimal? = null
    var oim: BigDecimal? = null
    var im: BigDecimal? = null
    var holdFee: BigDecimal? = null
    var realised: BigDecimal? = null
    var adlLevel: Int? = null
    var leverage: Int? = null
    var marginRatio: BigDecimal? = null
    var profitRatio: BigDecimal? = null
    var createTime: Long = 0L
    var updateTime: Long = 0L
    var autoAddIm: Boolean? = null
    var version: Long? = null
    var bonusId: String? = null
    var savedByBonus: String = "0"
    var savedByLastBonus: String = "0"
    var savedByFeeRate: String = "0"
}
