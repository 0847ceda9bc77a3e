/*
 * Describes one contract address entry. Gson can read each field from either of two key names, and
 * a hand-written Parcelable lets the entry pass between Android components.
 */
package com.ixlatix.app.contract.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractAddress(
    @SerializedName(value = "mainCa", alternate = ["main"]) val mainCa: Boolean,
    @SerializedName(value = "address", alternate = ["contractAddress"]) val address: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName(value = "name", alternate = ["vcoinName"]) val name: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel's read order: the flag as 1 or 0, then
        // address, icon and name.
        parcel.writeInt(if (mainCa) 1 else 0)
        parcel.writeString(address)
        parcel.writeString(icon)
        parcel.writeString(name)
    }

    class ContractAddressCreator : Parcelable.Creator<ContractAddress> {
        override fun createFromParcel(parcel: Parcel): ContractAddress {
            // Reads the fields in write order; any nonzero int becomes true, address and name are
            // asserted non-null, and icon may be null.
            return ContractAddress(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContractAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractAddress> = ContractAddressCreator()
    }
}
