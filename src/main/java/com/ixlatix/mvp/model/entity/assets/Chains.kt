/*
 * Holds one chain's name, wallet type and deposit and withdraw switches, and lets Android pass it
 * between components as a Parcelable. The parcel constructor must read the fields in exactly the
 * order writeToParcel writes them.
 */
package com.ixlatix.mvp.model.entity.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep

@Keep
data class Chains(
    val chainName: String,
    val walletType: String,
    val enableDeposit: Boolean,
    val enableWithdraw: Boolean
) : Parcelable {
    /**
     * Null strings come back as empty strings, and any nonzero int reads as true, so a written 1
     * restores true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chainName)
        parcel.writeString(walletType)
        parcel.writeInt(if (enableDeposit) 1 else 0)
        parcel.writeInt(if (enableWithdraw) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Chains> = object : Parcelable.Creator<Chains> {
            override fun createFromParcel(parcel: Parcel): Chains =
                Chains(parcel)

            override fun newArray(size: Int): Array<Chains?> = arrayOfNulls(size)
        }
    }
}
