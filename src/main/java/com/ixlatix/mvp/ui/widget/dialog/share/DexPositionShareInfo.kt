/*
 * Carries a DEX position's symbol, logos, address, rate, prices and amount for a share card, and
 * parcels them by hand. Because it is a data class, equals, hashCode, toString and copy are
 * generated from the nine constructor properties. The init block maps the constructor's _symbol
 * onto the inherited symbol and sets the inherited apiType. The share content is derived from
 * returnRate through DecimalUtils.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable
import com.ixlatix.utilslib.DecimalUtils

data class DexPositionShareInfo(
    private val _symbol: String?,
    val logo: String?,
    val chainLogo: String?,
    val address: String?,
    val returnRate: String?,
    val avgPrice: String?,
    val price: String?,
    val amount: String?,
    override var pageName: String?,
) : BaseShareData(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DexPositionShareInfo> = ParcelCreator()
    }

    init {
        // A null _symbol becomes an empty symbol. apiType is always "SPOT".
        symbol = _symbol ?: ""
        apiType = "SPOT"
    }


    override fun getShareContent(): String {
        // The result depends only on returnRate. The divisor "100" and the scale 4 are fixed.
        return DecimalUtils.divideScaled(returnRate, "100", 4)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The raw _symbol is written rather than symbol. A null therefore round-trips as null, and
        // init maps it to "" again on the receiving side.
        writeString(_symbol)
        writeString(logo)
        writeString(chainLogo)
        writeString(address)
        writeString(returnRate)
        writeString(avgPrice)
        writeString(price)
        writeString(amount)
        writeString(pageName)
    }

    class ParcelCreator : Parcelable.Creator<DexPositionShareInfo> {
        override fun createFromParcel(parcel: Parcel): DexPositionShareInfo = with(parcel) {
            // There are nine reads in constructor order to match writeToParcel. All of them are
            // nullable, so none needs !!.
            return DexPositionShareInfo(
                readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString()
            )
        }

        override fun newArray(size: Int): Array<DexPositionShareInfo?> = arrayOfNulls(size)
    }
}
