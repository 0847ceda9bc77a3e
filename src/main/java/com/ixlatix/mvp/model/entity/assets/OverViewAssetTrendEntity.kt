/*
 * Holds one point of an asset trend, a date text and a possibly null total, and parcels it for
 * Android with the companion object as CREATOR. The getters trim the date and replace a null
 * total.
 */
package com.ixlatix.mvp.model.entity.assets

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class OverViewAssetTrendEntity(
    private val date: String,
    private val totalAmount: BigDecimal?
) : Parcelable {
    /**
     * The date string is asserted non-null, so a parcel holding a null date throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeSerializable(totalAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the text before the first space, so "a b" gives "a"; with no space the whole string
     * comes back.
     */
    fun getDate(): String {
        return date.split(" ").toTypedArray()[0]
    }

    /**
     * A null total reads as zero.
     */
    fun getTotalAmount(): BigDecimal {
        return totalAmount ?: BigDecimal.ZERO
    }

    companion object CREATOR : Parcelable.Creator<OverViewAssetTrendEntity> {
        override fun createFromParcel(parcel: Parcel): OverViewAssetTrendEntity {
            return OverViewAssetTrendEntity(parcel)
        }

        override fun newArray(size: Int): Array<OverViewAssetTrendEntity?> {
            return arrayOfNulls(size)
        }
    }

}
