/*
 * Describes one registered passkey, filled from JSON by Gson and passed between components as a
 * Parcelable.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys credentialId and displayName onto id and name; the defaults keep every
 * field non-null when a key is missing.
 */
data class PasskeysItem(
    // credentialId
    @SerializedName("credentialId")
    val id: String = "",
    // displayName
    @SerializedName("displayName")
    val name: String = "",
    val createTime: Long = 0L,
    val lastUseTime: Long = 0L
): Parcelable {
    /**
     * Reads id, name, createTime and lastUseTime in write order; a null string reads back as
     * empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeLong(createTime)
        parcel.writeLong(lastUseTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasskeysItem> {
        override fun createFromParcel(parcel: Parcel): PasskeysItem {
            return PasskeysItem(parcel)
        }

        override fun newArray(size: Int): Array<PasskeysItem?> {
            return arrayOfNulls(size)
        }
    }
}
