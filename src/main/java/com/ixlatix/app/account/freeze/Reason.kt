/*
 * Wraps the chosen freeze reason as a Parcelable so it can travel inside an intent to the passkey
 * verify page; its one nullable string is written and read back in the same order.
 */
package com.ixlatix.app.account.freeze

import android.os.Parcel
import android.os.Parcelable

data class Reason(val reason: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reason)
    }

    companion object CREATOR : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel): Reason {
            return Reason(parcel.readString())
        }

        override fun newArray(size: Int): Array<Reason?> {
            return arrayOfNulls(size)
        }
    }


}
