/*
 * Carries three strings, newGear, curGear and symbol, between components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, because the parcel holds only
 * values in sequence.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade

import android.os.Parcel
import android.os.Parcelable

data class PositionGearSelectData(val newGear: String, val curGear: String, val symbol: String) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newGear)
        parcel.writeString(curGear)
        parcel.writeString(symbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionGearSelectData> {
        override fun createFromParcel(parcel: Parcel): PositionGearSelectData {
            // Each field is asserted non-null on read, so a parcel holding a null string in any of
            // these positions throws here.
            return PositionGearSelectData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PositionGearSelectData?> {
            return arrayOfNulls(size)
        }
    }
}
