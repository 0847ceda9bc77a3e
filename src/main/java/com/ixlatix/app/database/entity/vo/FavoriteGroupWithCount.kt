/*
 * Holds one favorite group row together with its symbol count, filled by Room through the column
 * names, and lets it travel in a Parcel. covertGroup turns it back into a FavoriteGroup and drops
 * symbolCount. writeToParcel and CREATOR must keep the same field order.
 */
package com.ixlatix.app.database.entity.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import com.ixlatix.app.database.entity.FavoriteGroup

/**
 * 分组和自选数量实体类
 */
@Keep
data class FavoriteGroupWithCount(
    /** 分组id */
    @ColumnInfo(name = "group_id")
    val groupId: String,

    /** 分组名称 */
    @ColumnInfo(name = "group_name")
    val groupName: String,

    /** 业务类型 */
    @ColumnInfo(name = "business_type")
    val businessType: String,

    /** 用户id */
    @ColumnInfo(name = "user_id")
    val userId: String,

    /** 分组顺序 */
    @ColumnInfo(name = "sort_order")
    val sortOrder: Long,

    /** 自选数量 */
    @ColumnInfo(name = "symbol_count")
    val symbolCount: Int
) : Parcelable {

    /** 转自选分组 */
    fun covertGroup() = FavoriteGroup(
        id = groupId,
        name = groupName,
        businessType = businessType,
        userId = userId,
        sortOrder = sortOrder
    )

    /**
     * Writes four strings, then sortOrder as a long and symbolCount as an int, in this order.
     * createFromParcel reads them back in exactly this order, so any change here must be repeated
     * there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.groupId)
        parcel.writeString(this.groupName)
        parcel.writeString(this.businessType)
        parcel.writeString(this.userId)
        parcel.writeLong(this.sortOrder)
        parcel.writeInt(this.symbolCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** 伴生对象 */
    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteGroupWithCount> {
            // The !! checks hold for parcels written by writeToParcel, since every string it
            // writes is non-null.
            override fun createFromParcel(parcel: Parcel) = FavoriteGroupWithCount(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt()
            )


            override fun newArray(size: Int): Array<FavoriteGroupWithCount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
