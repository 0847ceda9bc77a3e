/*
 * Defines the Room row for one favorite group of a user, keyed by user, business type and group
 * id, and parcels it by hand. The companion object builds the built-in "all" groups, whose ids
 * start with GROUP_ID_ALL, whose names are empty and whose sort order is Long.MAX_VALUE.
 */
package com.ixlatix.app.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The unique index covers the same three columns as the primary key, so each user holds at most
 * one group per id within a business type.
 */
@Keep
@Entity(
    tableName = "favorite_group",
    primaryKeys = ["user_id", "business_type", "id"],
    indices = [Index(value = ["user_id", "business_type", "id"], unique = true)]
)
data class FavoriteGroup(
    // 自定义分组用分组 id,公共分组使用特殊常量
    val id: String = "",
    // 界面显示名称
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "business_type")
    val businessType: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "sort_order")
    var sortOrder: Long = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in FavoriteGroupCreator.createFromParcel, or
     * the values end up in the wrong fields, for example id and name swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(businessType)
        dest.writeString(userId)
        dest.writeLong(sortOrder)
    }

    companion object {
        const val GROUP_ID_ALL =  "All"

        const val GROUP_ID_ALL_SPOT =  "All.SPOT"

        const val GROUP_ID_ALL_FUTURES =  "All.FUTURES"

        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteGroup> = FavoriteGroupCreator()

        @JvmStatic
        fun newAllGroup(userId: String, businessType: String): FavoriteGroup = createAllGroup(userId, businessType)

        /**
         * Returns true for any id that begins with "All", so GROUP_ID_ALL, "All.SPOT" and
         * "All.FUTURES" all match.
         */
        fun isAllGroupId(groupdId: String): Boolean = groupdId.startsWith(GROUP_ID_ALL)

        /**
         * Only "SPOT" maps to All.SPOT; any other type, such as "SWAP", gets All.FUTURES but keeps
         * its own businessType.
         */
        fun createAllGroup(userId: String, businessType: String): FavoriteGroup {
            return FavoriteGroup(
                when (businessType) {
                    "SPOT" ->  GROUP_ID_ALL_SPOT
                    else -> GROUP_ID_ALL_FUTURES
                }, "", businessType, userId, Long.MAX_VALUE)
        }

        //所有默认的分组
        fun createDefaultGroups(userId: String): List<FavoriteGroup> {
            // Yields three rows for the user: "All" under business type "ALL", All.SPOT under
            // "SPOT" and All.FUTURES under "SWAP".
            return listOf<FavoriteGroup>(
                FavoriteGroup(GROUP_ID_ALL, "", "ALL", userId, Long.MAX_VALUE),
                createAllGroup(userId, "SPOT"),
                createAllGroup(userId, "SWAP"))
        }
    }

    class FavoriteGroupCreator : Parcelable.Creator<FavoriteGroup> {

        /**
         * Reads the values back in the order writeToParcel wrote them. Each !! throws if a string
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): FavoriteGroup = FavoriteGroup(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong())

        override fun newArray(size: Int): Array<FavoriteGroup?> = arrayOfNulls(size)
    }



}
