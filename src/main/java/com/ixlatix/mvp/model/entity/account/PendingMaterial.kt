/*
 * Carries a record id and punish time through a Parcel. It uses a named nested Creator exposed as
 * the static CREATOR field, and reads the two strings in the order they are written.
 */
package com.ixlatix.mvp.model.entity.account

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PendingMaterial(val recordId: String, val punishTime: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recordId)
        dest.writeString(punishTime)
    }

    class Creator : Parcelable.Creator<PendingMaterial> {

        override fun createFromParcel(parcel: Parcel): PendingMaterial {
            val recordId = parcel.readString()
            val punishTime = parcel.readString()
            // Both values are asserted non-null, so a parcel holding a null string throws a
            // NullPointerException here.
            return PendingMaterial(recordId!!, punishTime!!)
        }

        override fun newArray(size: Int): Array<PendingMaterial?> {
            return arrayOfNulls(size)
        }
    }


    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<PendingMaterial> = PendingMaterial.Creator()
    }

}
