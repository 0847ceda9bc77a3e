/*
 * Holds one day's time string and pnl string, made Parcelable by hand so the pair can travel
 * through a Parcel.
 */
package com.ixlatix.app.assets.pnlanalyze.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AnalysisCalendarEntity(
    val time: String,
    val pnlData: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes time first, then pnlData. createFromParcel must read them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.time)
        dest.writeString(this.pnlData)
    }

    /**
     * The companion is named CREATOR so Android finds it as the static CREATOR field when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<AnalysisCalendarEntity> {
        override fun createFromParcel(parcel: Parcel): AnalysisCalendarEntity {
            // !! throws if either string was written as null.
            return AnalysisCalendarEntity(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AnalysisCalendarEntity?> {
            return arrayOfNulls(size)
        }
    }
}
