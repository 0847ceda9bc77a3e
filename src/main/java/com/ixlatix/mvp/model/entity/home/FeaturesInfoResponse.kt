/*
 * Moves an id and an optional card list through an Android Parcel. writeToParcel writes the id, a
 * presence flag, the count, then each card, and CREATOR reads them back in that exact order.
 */
package com.ixlatix.mvp.model.entity.home

import android.os.Parcel
import android.os.Parcelable

data class FeaturesInfoResponse(
    val id: String,
    var cards: List<FeaturesCard>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturesInfoResponse> =
            object : Parcelable.Creator<FeaturesInfoResponse> {
                override fun createFromParcel(parcel: Parcel): FeaturesInfoResponse {
                    val id = parcel.readString()
                    // Flag 0 rebuilds cards as null. An empty list writes 1 then 0, so it comes
                    // back empty, not null.
                    val cardsList = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        MutableList(size) { FeaturesCard.CREATOR.createFromParcel(parcel) }
                    } else {
                        null
                    }
                    // A null id read back becomes an empty string.
                    return FeaturesInfoResponse(id ?: "", cardsList)
                }

                override fun newArray(size: Int): Array<FeaturesInfoResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        cards?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // Cards are written inline and read back one by one with FeaturesCard.CREATOR.
            it.forEach { card ->
                card.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }
}
