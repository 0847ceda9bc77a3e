/*
 * A Parcelable pair of integers, a new type and a current type, passed between components. CREATOR
 * reads the two ints in the order writeToParcel writes them, newType then curType; changing the
 * order on only one side would swap the values.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade

import android.os.Parcel
import android.os.Parcelable

data class PositionTypeSelectData(val newType: Int, val curType: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(newType)
        parcel.writeInt(curType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionTypeSelectData> {
        override fun createFromParcel(parcel: Parcel): PositionTypeSelectData {
            return PositionTypeSelectData(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PositionTypeSelectData?> {
            return arrayOfNulls(size)
        }
    }
}
