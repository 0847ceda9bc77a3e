/*
 * Describes one feature card with its sort position and separate night and day image strings. It
 * crosses Android Parcels field by field.
 */
package com.ixlatix.mvp.model.entity.home

import android.os.Parcel
import android.os.Parcelable

data class FeaturesCard(
    val id: Long,
    val sortOrder: Int,
    val imageNight: String,
    val imageDay: String,
    val functionName: String = "",
    val functionDesc: String = ""
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any change to one side must
     * match the other, or the values shift into the wrong fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * All four strings are non-null properties, so the readString()!! calls on the reading side
     * never see null from this writer.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(sortOrder)
        parcel.writeString(imageNight)
        parcel.writeString(imageDay)
        parcel.writeString(functionName)
        parcel.writeString(functionDesc)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FeaturesCard> {
            override fun createFromParcel(parcel: Parcel): FeaturesCard {
                return FeaturesCard(parcel)
            }

            override fun newArray(size: Int): Array<FeaturesCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
