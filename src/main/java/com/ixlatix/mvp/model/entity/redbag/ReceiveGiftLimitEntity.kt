/*
 * Holds a user-limit flag with an optional invite code and packet id, and flattens them into an
 * Android Parcel so the object can be passed between components.
 */
package com.ixlatix.mvp.model.entity.redbag

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReceiveGiftLimitEntity(
    var userLimit:Boolean = false,
    @JvmField var inviteCode:String? = null,
    @JvmField var packetId:String? = null):Parcelable{
    companion object CREATOR : Parcelable.Creator<ReceiveGiftLimitEntity> {
        override fun createFromParcel(parcel: Parcel): ReceiveGiftLimitEntity {
            return ReceiveGiftLimitEntity(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ReceiveGiftLimitEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
       // The flag goes in as 1 or 0; createFromParcel reads any nonzero int as true, and fields
       // must stay in this same order.
       dest.writeInt(if(userLimit) 1 else 0)
        dest.writeString(inviteCode)
        dest.writeString(packetId)
    }

}
