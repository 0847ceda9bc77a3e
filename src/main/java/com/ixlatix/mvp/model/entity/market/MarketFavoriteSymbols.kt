/*
 * Holds a user's favorites in three groups, read by Gson from the JSON keys ALL, SPOT and SWAP,
 * with the SWAP group exposed as futures. The list getters turn a missing group into an empty list
 * so callers never handle null. For Parcelable, writeToParcel puts an int flag before each group,
 * 0 for absent and 1 for present, followed by the group's own parcel data. CREATOR reads the
 * groups back in the same order: all, spot, futures.
 */
package com.ixlatix.mvp.model.entity.market

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvp.model.entity.favorite.FavoriteListEntity

data class MarketFavoriteSymbols(
    @SerializedName("ALL")
    val all: FavoriteListEntity? = null,
    @SerializedName("SPOT")
    val spot: FavoriteListEntity? = null,
    @SerializedName("SWAP")
    val futures: FavoriteListEntity? = null
) : Parcelable {

    /**
     * Falls back to a new empty list when the ALL group is null.
     */
    val allList: List<Favorite>
        get() = all?.allFavoriteList ?: listOf()

    val futuresList: List<Favorite>
        get() = futures?.allFavoriteList ?: listOf()

    /**
     * Only the symbol strings of the futures favorites; an absent group yields an empty list, not
     * null.
     */
    val futuresSymbolList: List<String>
        get() = futures?.allFavoriteList?.map { it.symbol } ?: listOf()

    val spotList: List<Favorite>
        get() = spot?.allFavoriteList ?: listOf()

    val spotSymbolList: List<String>
        get() = spot?.allFavoriteList?.map { it.symbol } ?: listOf()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order all, spot, futures and the flag before each group must match createFromParcel
     * exactly, or the reads will misalign.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (all == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            all.writeToParcel(dest, flags)
        }
        if (spot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            spot.writeToParcel(dest, flags)
        }
        if (futures == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            futures.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MarketFavoriteSymbols> {
        override fun createFromParcel(parcel: Parcel): MarketFavoriteSymbols {
            // The arguments are evaluated in order, so each readInt consumes the flag just before
            // its group. A flag of 0 gives null; the last check, written as != 0, applies the same
            // rule.
            return MarketFavoriteSymbols(
                if (parcel.readInt() == 0) null else FavoriteListEntity.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else FavoriteListEntity.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() != 0) FavoriteListEntity.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<MarketFavoriteSymbols?> {
            return arrayOfNulls(size)
        }

    }
}
