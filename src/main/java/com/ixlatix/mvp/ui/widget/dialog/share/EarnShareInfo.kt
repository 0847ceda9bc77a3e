/*
 * Holds earn-profit totals and their currency for a share card and parcels them by hand. The init
 * block fixes the inherited symbol to "CONTRACT". The share content is the constant "0.0", so the
 * profit strings do not affect it. equals, hashCode and toString are written by hand over the four
 * constructor properties, and only pageName may be null.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable

class EarnShareInfo(
    val totalProfitUsdt: String,
    val todayTotalProfitUsdt: String,
    val currency: String,
    override var pageName: String?,
) : BaseShareData(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarnShareInfo> = ParcelCreator()
    }

    init {
        this.symbol = "CONTRACT"
    }


    override fun getShareContent(): String {
        // This returns the same value for every instance, regardless of totalProfitUsdt or
        // todayTotalProfitUsdt.
        return "0.0"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarnShareInfo) return false

        if (totalProfitUsdt != other.totalProfitUsdt) return false
        if (todayTotalProfitUsdt != other.todayTotalProfitUsdt) return false
        if (currency != other.currency) return false
        if (pageName != other.pageName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalProfitUsdt.hashCode()
        result = 31 * result + todayTotalProfitUsdt.hashCode()
        result = 31 * result + currency.hashCode()
        // pageName is the only nullable property, so a null value contributes 0.
        result = 31 * result + (pageName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EarnShareInfo(totalProfitUsdt=$totalProfitUsdt, todayTotalProfitUsdt=$todayTotalProfitUsdt, currency=$currency, pageName=$pageName)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(totalProfitUsdt)
        writeString(todayTotalProfitUsdt)
        writeString(currency)
        writeString(pageName)
    }

    class ParcelCreator : Parcelable.Creator<EarnShareInfo> {
        override fun createFromParcel(parcel: Parcel): EarnShareInfo = with(parcel) {
            return EarnShareInfo(
                readString()!!,
                readString()!!,
                readString()!!,
                readString(),
            )
        }

        override fun newArray(size: Int): Array<EarnShareInfo?> = arrayOfNulls(size)
    }
}
