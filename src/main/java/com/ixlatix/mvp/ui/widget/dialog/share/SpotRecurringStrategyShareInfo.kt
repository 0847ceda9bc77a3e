/*
 * Holds a spot recurring strategy's share figures as ten nullable strings and parcels them. The
 * init block copies the symbol into the base class, with "" for null, and tags the data as SPOT.
 * getShareContent works from the numeric returnRate, while returnRateText and the other getters
 * pass text to whatever renders the card. writeToParcel and CREATOR must keep the same string
 * order, because every field has the same type and a swapped pair would raise no error.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable
import com.ixlatix.utilslib.DecimalUtils

data class SpotRecurringStrategyShareInfo(
    private val _symbol: String?,
    private val strategyDisplayName: String?,
    private val returnRate: String?,
    private val returnRateText: String?,
    private val avgPrice: String?,
    private val marketPrice: String?,
    private val statusDurationLine: String?,
    private val pnlAmount: String?,
    private val pnlAmountUnit: String?,
    override var pageName: String?
) : BaseShareData(), Parcelable {

    init {
        symbol = _symbol ?: ""
        apiType = "SPOT"
    }


    /**
     * This scales the same way as the position share: the return rate is divided by 100 at scale
     * 4.
     */
    override fun getShareContent(): String = DecimalUtils.divideScaled(returnRate, "100", 4)

    fun getAvgPrice(): String? = avgPrice

    fun getMarketPrice(): String? = marketPrice

    fun getPnlAmount(): String? = pnlAmount

    fun getPnlAmountUnit(): String? = pnlAmountUnit

    fun getReturnRateText(): String? = returnRateText

    fun getStatusDurationLine(): String? = statusDurationLine

    fun getStrategyDisplayName(): String? = strategyDisplayName

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // The raw _symbol is written rather than symbol, so a null symbol is restored as null and
        // mapped to "" by init.
        dest.writeString(_symbol)
        dest.writeString(strategyDisplayName)
        dest.writeString(returnRate)
        dest.writeString(returnRateText)
        dest.writeString(avgPrice)
        dest.writeString(marketPrice)
        dest.writeString(statusDurationLine)
        dest.writeString(pnlAmount)
        dest.writeString(pnlAmountUnit)
        dest.writeString(pageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpotRecurringStrategyShareInfo> =
            object : Parcelable.Creator<SpotRecurringStrategyShareInfo> {
                // Reads the ten strings in writeToParcel's order, with pageName last.
                override fun createFromParcel(source: Parcel): SpotRecurringStrategyShareInfo {
                    return SpotRecurringStrategyShareInfo(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<SpotRecurringStrategyShareInfo?> =
                    arrayOfNulls(size)
            }
    }
}
