/*
 * Carries a spot profit-and-loss share card's figures as strings plus two nullable sign flags, and
 * moves them through a Parcel. writeToParcel and the Parcel constructor must walk the same field
 * order. The constructor replaces null strings with fallbacks and drops the trailing profit-info
 * parcelable. getShareContent hands rateValue to the base share logic.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity

/**
 * Spot PNL share data.
 */
data class SpotPnlShareInfo(
    val rate: String,
    val rateValue: String,
    val value: String,
    val curCurrency: String,
    val dateRange: String,
    val isValuePositive: Boolean?,
    val isRatePositive: Boolean?,
    override var pageName: String? = ""
) : BaseShareData(), Parcelable {


    override fun getShareContent(): String = rateValue

    /**
     * A null string in the parcel comes back as its fallback. For example, a null rate is restored
     * as "--" and a null curCurrency as "USDT".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "--",
        parcel.readString() ?: "--",
        parcel.readString() ?: "--",
        parcel.readString() ?: "USDT",
        parcel.readString() ?: "",
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
        // The share profit info is read to keep the parcel position but is not restored
        parcel.readParcelable<Parcelable>(ShareProfitInfoEntity::class.java.classLoader)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rate)
        dest.writeString(rateValue)
        dest.writeString(value)
        dest.writeString(curCurrency)
        dest.writeString(dateRange)
        // writeValue keeps null apart from false, so an unknown sign comes back as null after the
        // round trip.
        dest.writeValue(isValuePositive)
        dest.writeValue(isRatePositive)
        dest.writeParcelable(shareProfitInfo, flags)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<SpotPnlShareInfo> {
        override fun createFromParcel(parcel: Parcel): SpotPnlShareInfo = SpotPnlShareInfo(parcel)

        override fun newArray(size: Int): Array<SpotPnlShareInfo?> = arrayOfNulls(size)
    }
}
