/*
 * Holds one third-party account binding state. Gson maps it from JSON, and it travels between
 * Android components as a Parcelable.
 */
package com.ixlatix.mvp.model.entity.account

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserThirdBindEntity(
    @SerializedName("thirdpartyType")
    val thirdPartyType: String,
    val bind: Boolean,
    val supportUnbind: Boolean
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. A null string becomes empty, and
     * any nonzero int counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thirdPartyType)
        parcel.writeInt(if (bind) 1 else 0)
        parcel.writeInt(if (supportUnbind) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserThirdBindEntity> =
            object : Parcelable.Creator<UserThirdBindEntity> {
            override fun createFromParcel(parcel: Parcel): UserThirdBindEntity =
                UserThirdBindEntity(parcel)

            override fun newArray(size: Int): Array<UserThirdBindEntity?> =
                arrayOfNulls(size)
        }
    }
}
