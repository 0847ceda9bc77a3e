/*
 * Holds a currency's deposit and withdraw state codes, its icon and its list of Chains, and
 * parcels them for Android. The chain list is written as a count followed by each entry's own
 * fields, so reading back also depends on Chains keeping its write and read order in step.
 */
package com.ixlatix.mvp.model.entity.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import java.util.ArrayList

@Keep
data class CurrencyDepositWithdrawState(
    val currency: String,
    val depositState: Int,
    val withdrawState: Int,
    val icon: String,
    val chains: List<Chains>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt().let { size ->
            ArrayList<Chains>(size).apply {
                repeat(size) {
                    add(Chains.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeInt(depositState)
        parcel.writeInt(withdrawState)
        parcel.writeString(icon)
        parcel.writeInt(chains.size)
        // Each entry writes its own fields straight into this parcel, right after the count.
        chains.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    /**
     * True for codes 0 and 1. Code 2, or any other value, counts as not normal.
     */
    fun isDepositNormal(): Boolean {
        return depositState == STATE_NORMAL || depositState == STATE_PARTIALLY_NORMAL
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyDepositWithdrawState> =
            object : Parcelable.Creator<CurrencyDepositWithdrawState> {
                override fun createFromParcel(parcel: Parcel): CurrencyDepositWithdrawState =
                    CurrencyDepositWithdrawState(parcel)

                override fun newArray(size: Int): Array<CurrencyDepositWithdrawState?> =
                    arrayOfNulls(size)
            }
        const val STATE_NORMAL = 0
        const val STATE_PARTIALLY_NORMAL = 1
        const val STATE_CLOSE = 2

    }
}
