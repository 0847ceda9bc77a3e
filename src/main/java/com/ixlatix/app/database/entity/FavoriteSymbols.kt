/*
 * Defines the Room row that places one symbol in one favorite group of a user, and parcels it by
 * hand. Because group_id is part of the key, the same symbol can appear once in each group within
 * a business type.
 */
package com.ixlatix.app.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * If groupId is left at its default, the symbol is stored under the empty group id.
 */
@Keep
@Entity(
    tableName = "favorite_symbols",
    primaryKeys = ["user_id", "business_type", "symbol", "group_id"],
    indices = [Index(value = ["user_id", "business_type", "symbol", "group_id"], unique = true)]
)
data class FavoriteSymbols(
    @ColumnInfo(name = "symbol")
    val symbol: String,
    @ColumnInfo(name = "business_type")
    val businessType: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "group_id")
    var groupId: String = "",
    @ColumnInfo(name = "sort_order")
    var sortOrder: Long = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * FavoriteSymbolsCreator must read the values back in exactly this order: symbol,
     * businessType, userId, groupId, sortOrder.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(symbol)
        parcel.writeString(businessType)
        parcel.writeString(userId)
        parcel.writeString(groupId)
        parcel.writeLong(sortOrder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteSymbols> = FavoriteSymbolsCreator()
    }

    class FavoriteSymbolsCreator : Parcelable.Creator<FavoriteSymbols> {

        /**
         * Each !! throws if the parcel yields a null string where writeToParcel would have written
         * one.
         */
        override fun createFromParcel(parcel: Parcel): FavoriteSymbols = FavoriteSymbols(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong())

        override fun newArray(size: Int): Array<FavoriteSymbols?> = arrayOfNulls(size)
    }
}
