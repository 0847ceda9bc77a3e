/*
 * Holds the contract-address response. Gson fills it from JSON, accepting either the long or the
 * short key for the rename name and for the list, and it travels between components as a
 * Parcelable. isShowContractAddress merges two show signals into one flag. createFromParcel reads
 * the fields in exactly the order writeToParcel writes them, with the list sent as a count
 * followed by each element's own parcel data.
 */
package com.ixlatix.app.contract.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class ContractAddressDto(
    @SerializedName(
        value = "ca"
    ) private val enableCA: Boolean,
    @SerializedName(
        value = "isShowContractAddress"
    ) private val isShowContractAddressFlag: Int,
    @SerializedName(
        value = "duplicateVcoinName",
        alternate = ["rcn"],
    ) val remarkCoinName: String?,
    @SerializedName(
        value = "contractAddressList",
        alternate = ["mci"],
    ) val contractAddressList: List<ContractAddress> //兼容

) : Parcelable {
    /**
     * True if either source says to show: ca=false with flag 1 gives true, ca=false with flag 0
     * gives false, and ca=true gives true whatever the flag is.
     */
    val isShowContractAddress: Boolean
        get() = enableCA || isShowContractAddressFlag == 1

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractAddressDto> = object : Parcelable.Creator<ContractAddressDto> {
            override fun createFromParcel(`in`: Parcel): ContractAddressDto {
                // The boolean travels as an int, 1 or 0, matching writeToParcel.
                val enableCA = `in`.readInt() != 0
                val isShowContractAddressFlag = `in`.readInt()
                val remarkCoinName = `in`.readString()
                val contractAddressList: MutableList<ContractAddress> = ArrayList()
                // The count comes first, then that many ContractAddress records; a count of 0
                // yields an empty list.
                val contractAddressListSize = `in`.readInt()
                for (index in 0 until contractAddressListSize) {
                    contractAddressList.add(ContractAddress.CREATOR.createFromParcel(`in`))
                }
                return ContractAddressDto(enableCA, isShowContractAddressFlag, remarkCoinName, contractAddressList)
            }

            override fun newArray(size: Int): Array<ContractAddressDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enableCA) 1 else 0)
        dest.writeInt(isShowContractAddressFlag)
        // A null name is written as null and comes back as null from readString.
        dest.writeString(remarkCoinName)
        // The size is written before the items so createFromParcel knows how many to read; any
        // change to this order must be mirrored there.
        dest.writeInt(contractAddressList.size)
        for (model in contractAddressList) {
            model.writeToParcel(dest, flags)
        }
    }
}
