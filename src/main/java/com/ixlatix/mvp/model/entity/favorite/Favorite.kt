/*
 * Holds one favorited symbol tagged with a business type. Gson maps it with the symbol under the
 * JSON key "favorite", and it can cross Android Parcels as two strings. Two instances match when
 * both the symbol and the business type match.
 */
package com.ixlatix.mvp.model.entity.favorite

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Favorite(
    val businessType: String,
    @SerializedName("favorite") val symbol: String
) : Parcelable {

    companion object {

        const val TYPE_ALL = "ALL"
        const val TYPE_SPOT = "SPOT"
        const val TYPE_FUTURES = "SWAP"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Favorite> {
            override fun createFromParcel(parcel: Parcel) = Favorite(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Favorite>(size)
        }
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them. A null string would throw
     * here, but the non-null properties never write one.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is Favorite) {
            false
        } else symbol == other.symbol && businessType == other.businessType
    }

    /**
     * Hashes the joined text, so ("SPOT", "BTC") hashes "SPOTBTC". Equal favorites always join to
     * the same text, which keeps this consistent with equals.
     */
    override fun hashCode() = "$businessType$symbol".hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(businessType)
        writeString(symbol)
    }
}
