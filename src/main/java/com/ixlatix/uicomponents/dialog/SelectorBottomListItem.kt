/*
 * Holds one selectable row: three text fields and an int type. It is Parcelable so that lists of
 * rows can be stored in arguments and returned in fragment results.
 */
package com.ixlatix.uicomponents.dialog

import android.os.Parcel
import android.os.Parcelable

data class SelectorBottomListItem(
    val title: String,
    val subTitle: String,
    val description: String,
    val type: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectorBottomListItem> {
            override fun createFromParcel(parcel: Parcel): SelectorBottomListItem {
                // A null string read back becomes an empty string.
                return SelectorBottomListItem(
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SelectorBottomListItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the reads in CREATOR: the three strings first, then the int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(description)
        dest.writeInt(type)
    }
}
