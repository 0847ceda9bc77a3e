/*
 * Holds the display state of one futures holding position: it wraps its FuturesHoldPositionEntity
 * and exposes mutable fields that callers fill in after construction. equals compares a chosen set
 * of these fields together with a few dto values. Two instances are therefore equal when all of
 * those match, even if positionId, openPrice, liquidationPrice or the precisions differ. hashCode
 * uses only fields that equals also compares, so equal instances hash alike.
 */
package app.futures

import app.common.util.ContractDataCache
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.utilslib.DecimalUtils

class FuturesHoldPositionBo(val dto: FuturesHoldPositionEntity) {

    var positionId: String = ""
    var openPrice: String = ""
    var holdVolume: String = ""
    var availableVolume: String = ""
    var symbolName: String? = null
    var settleCurrency: String? = null
    var liquidationPrice: String? = null
    var markPrice: String? = null
    var indexPrice: String? = null
    var frozenVolume: String = "0"
    var longPosition: Boolean = false
    var hedged: Boolean = false
    var unrealisedPnl: String? = null
    var realisedPnl: String? = null
    var marginRatio: String? = null
    var openFee: String? = null
    var closeFee: String? = null
    var fundingFee: String? = null
    var warningShown: Boolean = false
    var extraInfo: String? = null
    var displayDigits: Int = 0
    var reduceOnly: Boolean = false
    var fundingRate: String = "0"
    var positionMargin: String = "0"
    var maxLeverage: Int? = null
    /**
     * Evaluated once when the instance is built, so a later change in ContractDataCache does not
     * reach existing objects unless this field is reassigned.
     */
    var marginCurrency: String = ContractDataCache.getPnlBasisPriceType()
    var priceText: String = DecimalUtils.ZERO_VALUE
    var quantityText: String = DecimalUtils.ZERO_VALUE
    var amountText: String = DecimalUtils.ZERO_VALUE
    var leverage: Int = 0
    var fullyClosed: Boolean = false
    var autoClose: Boolean = false

    /** The loss flag, which the position rows read as longPosition. */
    val isNegative: Boolean
        get() = longPosition
    var pricePrecision: Int? = null
    var quantityPrecision: Int? = null

    /**
     * Hands the price, quantity and amount texts to DecimalUtils.sumTruncated with 4 as its first
     * argument; with the defaults, all three are DecimalUtils.ZERO_VALUE.
     */
    fun buildDisplayText(): String {
        return DecimalUtils.sumTruncated(4, priceText, quantityText, amountText)
    }

    override fun equals(other: Any?): Boolean {
        // Local helper doing plain Kotlin ==, which is null-safe: two null optional fields compare
        // equal, and a null never equals a non-null string.
        fun Any?.equalsMarketValue(that: Any?): Boolean {
            return this == that
        }
        if (this === other) return true
        // Requires an exact class match rather than an is check, so an instance of a subclass is
        // never equal to this class.
        if (javaClass != other?.javaClass) return false
        other as FuturesHoldPositionBo
        if (holdVolume.equalsMarketValue(other.holdVolume)
            && availableVolume.equalsMarketValue(other.availableVolume)
            && dto.openType == other.dto.openType
            && markPrice.equalsMarketValue(other.markPrice)
            && indexPrice.equalsMarketValue(other.indexPrice)
            && hedged == other.hedged
            && dto.realised.equalsMarketValue(other.dto.realised)
            && dto.fullyScaleOpenAvgPrice.equalsMarketValue(other.dto.fullyScaleOpenAvgPrice)
            && unrealisedPnl.equalsMarketValue(other.unrealisedPnl)
            && realisedPnl.equalsMarketValue(other.realisedPnl)
            && marginRatio.equalsMarketValue(other.marginRatio)
            && openFee.equalsMarketValue(other.openFee)
            && closeFee.equalsMarketValue(other.closeFee)
            && fundingFee.equalsMarketValue(other.fundingFee)
            && warningShown == other.warningShown
            && extraInfo.equalsMarketValue(other.extraInfo)
            && displayDigits == other.displayDigits
            && reduceOnly == other.reduceOnly
            && marginCurrency.equalsMarketValue(other.marginCurrency)
            && dto.isAutoAddIm == other.dto.isAutoAddIm
            && autoClose == other.autoClose
            && leverage == other.leverage
            && priceText == other.priceText
            && quantityText == other.quantityText
            && amountText == other.amountText
        ) {
            return true
        }
        return false
    }

    /**
     * Hashes a list of 21 fields, each also compared in equals. The dto values such as openType
     * are left out, which is allowed because equal objects still produce equal hashes.
     */
    override fun hashCode(): Int {
        return listOf(
            holdVolume, availableVolume, markPrice, indexPrice, hedged, unrealisedPnl,
            realisedPnl, marginRatio, openFee, closeFee, fundingFee, warningShown, extraInfo,
            displayDigits, reduceOnly, marginCurrency, autoClose, leverage, priceText,
            quantityText, amountText
        ).hashCode()
    }

    /**
     * Prints only the wrapped dto, so none of the display fields appear in logs.
     */
    override fun toString(): String {
        return "FuturesHoldPositionBo(dto=$dto)"
    }
}
