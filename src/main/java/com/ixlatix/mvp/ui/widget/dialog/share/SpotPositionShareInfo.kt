/*
 * Holds one spot position's share figures as nullable strings and two flags, and parcels them so
 * SpotPositionShareDialog can read them back from its arguments. The init block copies the symbol
 * into the base class, with "" for null, and tags the data as SPOT. The getters expose the private
 * fields to the card view, and getDisplayName prefers the alias. writeToParcel and CREATOR must
 * keep one field order.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable
import com.ixlatix.utilslib.DecimalUtils

data class SpotPositionShareInfo(
    private val _symbol: String?,
    private val displayAlias: String?,
    private val returnRate: String?,
    private val costPrice: String?,
    private val lastPrice: String?,
    private val amount: String?,
    private val amountUnit: String?,
    private val pnlNegativeZero: Boolean,
    private val pnlRateNegativeZero: Boolean,
    override var pageName: String?
) : BaseShareData(), Parcelable {

    init {
        symbol = _symbol ?: ""
        apiType = "SPOT"
    }


    /**
     * Divides the return rate by 100 at scale 4. For example, "12.5" gives 0.125 kept to four
     * places.
     */
    override fun getShareContent(): String = DecimalUtils.divideScaled(returnRate, "100", 4)

    fun getAmount(): String? {
        return amount
    }

    fun getAmountUnit(): String? {
        return amountUnit
    }

    fun getCostPrice(): String? {
        return costPrice
    }

    fun getDisplayName(): String {
        // An empty or null alias falls back to symbol, which is "" when _symbol was null.
        return if (displayAlias.isNullOrEmpty()) symbol else displayAlias
    }

    fun getLastPrice(): String? {
        return lastPrice
    }

    fun isPnlNegativeZero(): Boolean {
        return pnlNegativeZero
    }

    fun isPnlRateNegativeZero(): Boolean {
        return pnlRateNegativeZero
    }

    fun getReturnRate(): String? {
        return returnRate
    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // The raw _symbol is written rather than symbol, so a null symbol stays null through the
        // round trip and init maps it to "" again.
        dest.writeString(_symbol)
        dest.writeString(displayAlias)
        dest.writeString(returnRate)
        dest.writeString(costPrice)
        dest.writeString(lastPrice)
        dest.writeString(amount)
        dest.writeString(amountUnit)
        // Flags are written as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (pnlNegativeZero) 1 else 0)
        dest.writeInt(if (pnlRateNegativeZero) 1 else 0)
        dest.writeString(pageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpotPositionShareInfo> = object : Parcelable.Creator<SpotPositionShareInfo> {
            /** 与 [writeToParcel] 顺序一致 */
            override fun createFromParcel(source: Parcel): SpotPositionShareInfo {
                return SpotPositionShareInfo(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<SpotPositionShareInfo?> {
                return arrayOfNulls<SpotPositionShareInfo>(size)
            }
        }
    }
}
