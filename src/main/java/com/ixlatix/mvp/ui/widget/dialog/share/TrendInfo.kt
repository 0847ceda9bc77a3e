/*
 * Carries one row of trend display data across a Parcel: a label, a drawable icon, a show flag, a
 * date range and a PnL analysis item. writeToParcel and createFromParcel must use the same field
 * order, with the nested item last.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisItemData

data class TrendInfo(
    val label:String,
    @DrawableRes
    val iconId:Int,
    val needShow:Boolean,
    val dateRange:String,
    val trendData:PnlAnalysisItemData
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeInt(iconId)
        // The Boolean is stored as an int, 1 for true, and read back as true for any nonzero
        // value.
        dest.writeInt(if (needShow) 1 else 0)
        dest.writeString(dateRange)
        trendData.writeToParcel(dest, flags)
    }
    companion object CREATOR : Parcelable.Creator<TrendInfo> {
        /**
         * Reads the fields in the order they were written; both strings are asserted to be
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): TrendInfo = TrendInfo(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            PnlAnalysisItemData.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<TrendInfo?> = arrayOfNulls(size)
    }
}
