/*
 * Carries the fields that EarnDetailActivity displays through an intent, as a hand-written
 * Parcelable.
 */
package com.ixlatix.app.assets.earn

import android.os.Parcel
import android.os.Parcelable

/**
 * redeemType and subscribeType are non-null and default to "fixed", unlike the other fields, which
 * default to null.
 */
data class EarnDetailParams(
    val currencyIcon: String? = null,
    val currencyId: String? = null,
    val currency: String? = null,
    val rateMax: String? = null,
    val totalAmount: String? = null,
    val todayEarning: String? = null,
    val cumulativeEarnings: String? = null,
    val redeemType: String = "fixed",
    val subscribeType: String = "fixed"
) : Parcelable {
    /**
     * Reads the nine strings back in exactly the order writeToParcel writes them, so any change to
     * one order must be mirrored in the other or the fields shift into each other. The last two
     * reads use !! because those two fields are non-null and are always written as non-null
     * strings.
     */
    companion object CREATOR : Parcelable.Creator<EarnDetailParams> {
        override fun createFromParcel(parcel: Parcel): EarnDetailParams {
            return EarnDetailParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<out EarnDetailParams?>? {
            return arrayOfNulls<EarnDetailParams?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currencyIcon)
        dest.writeString(currencyId)
        dest.writeString(currency)
        dest.writeString(rateMax)
        dest.writeString(totalAmount)
        dest.writeString(todayEarning)
        dest.writeString(cumulativeEarnings)
        dest.writeString(redeemType)
        dest.writeString(subscribeType)
    }
}
