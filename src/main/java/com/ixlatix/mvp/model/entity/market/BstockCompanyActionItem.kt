/*
 * Holds one company action entry (yield, ex-date, payment date, announcement link) as non-null
 * strings that default to empty, and passes it between Android components as a Parcel. The CREATOR
 * companion rebuilds instances through the Parcel constructor, so that constructor and
 * writeToParcel must agree field by field.
 */
package com.ixlatix.mvp.model.entity.market

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BstockCompanyActionItem(
    val vcoinId: String = "",
    val vcoinName: String = "",
    val vcoinFullName: String = "",
    val icon: String = "",
    val businessType: String = "",
    val dividendYield: String = "",
    val exDate: String = "",
    val dividendDate: String = "",
    val announcementUrl: String = ""
) : Parcelable {
    /**
     * Reads the nine strings in the same order writeToParcel writes them, and moving a field on
     * either side shifts every later value. A null read back becomes an empty string, so the
     * fields stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vcoinId)
        dest.writeString(vcoinName)
        dest.writeString(vcoinFullName)
        dest.writeString(icon)
        dest.writeString(businessType)
        dest.writeString(dividendYield)
        dest.writeString(exDate)
        dest.writeString(dividendDate)
        dest.writeString(announcementUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BstockCompanyActionItem> {
        override fun createFromParcel(parcel: Parcel): BstockCompanyActionItem {
            return BstockCompanyActionItem(parcel)
        }

        override fun newArray(size: Int): Array<BstockCompanyActionItem?> {
            return arrayOfNulls(size)
        }
    }
}
