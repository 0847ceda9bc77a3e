/*
 * Holds a user's favorites as one flat list plus named groups, each group holding its own
 * favorites. Both lists may be missing from JSON or from a parcel, so each is kept in a nullable
 * backing field. The public getters create an empty list the first time they find null and store
 * it. The parcel format writes, for each nullable list, a 0 for null or a 1 followed by the size
 * and that many records, and the private constructors read that back in the same order.
 */
package com.ixlatix.mvp.model.entity.favorite

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.concurrent.CopyOnWriteArrayList

@Keep
class FavoriteListEntity(
    allFavoriteList: List<Favorite>? = null,
    groupList: List<Group>? = null
) : Parcelable {

    companion object {
        const val SPOT = 0x00
        const val FUTURES = 0x01
        const val ALL = 0x02

        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteListEntity> {
            override fun createFromParcel(parcel: Parcel) = FavoriteListEntity(parcel)
            override fun newArray(size: Int) = arrayOfNulls<FavoriteListEntity>(size)
        }
    }

    @SerializedName("allFavoriteList")
    private var allFavoriteListValue = allFavoriteList
    /**
     * Once it has filled a null backing field, every later read returns the same stored list.
     */
    var allFavoriteList: List<Favorite>
        get() = allFavoriteListValue ?: mutableListOf<Favorite>().apply { allFavoriteListValue = this }
        set(value) {
            allFavoriteListValue = value
        }
    /**
     * Gives the symbols in the same order as allFavoriteList, without the business types, so the
     * same symbol under two types appears twice.
     */
    val allFavoriteSymbolsList
        get() = allFavoriteList.map { it.symbol }
    @SerializedName("groupList")
    private var groupListValue = groupList
    var groupList: List<Group>
        get() = groupListValue ?: mutableListOf<Group>().apply { groupListValue = this }
        set(value) {
            groupListValue = value
        }

    /**
     * Reads two blocks in order: the favorites block, then the groups block. Each block starts
     * with an int flag, where 0 gives null. Otherwise the next int is a count, and MutableList
     * calls the creator that many times, reading one record after another.
     */
    private constructor(parcel: Parcel) : this(
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                MutableList(readInt()) { Favorite.CREATOR.createFromParcel(parcel) }
            }
        },
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                MutableList(readInt()) { Group.CREATOR.createFromParcel(parcel) }
            }
        }
    )

    override fun describeContents() = 0

    /**
     * Writes the backing fields, not the getters, so a list that was never read and is still null
     * comes back null after a round trip instead of empty.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        allFavoriteListValue.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                for (element in it) {
                    element.writeToParcel(dest, flags)
                }
            }
        }
        groupListValue.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                for (element in it) {
                    element.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * A named group of favorites whose raw fields may be null, with getters that substitute "" and
     * an empty list.
     */
    @Keep
    data class Group(
        @SerializedName("group") private var rawName: String?,
        @SerializedName("favoriteList") private var rawFavoriteList: MutableList<Favorite>? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Group> {
                override fun createFromParcel(parcel: Parcel) = Group(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Group>(size)
            }
        }

        /**
         * Reads the name first, then a favorites block in the same flag, count and records format
         * the outer class uses.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.run {
                if (readInt() == 0) {
                    null
                } else {
                    MutableList(readInt()) { Favorite.CREATOR.createFromParcel(parcel) }
                }
            }
        )

        val name
            get() = rawName ?: ""

        // Setter accepts null, while the getter never returns null
        fun setName(name: String?) {
            this.rawName = name
        }

        /**
         * The first read when the field is null stores a new CopyOnWriteArrayList, so callers can
         * add to the returned list and later reads see those additions.
         */
        val favoriteList: MutableList<Favorite>
            get() = rawFavoriteList ?: CopyOnWriteArrayList<Favorite>().apply { rawFavoriteList = this }

        // Setter accepts null, while the getter never returns null
        fun setFavoriteList(favoriteList: MutableList<Favorite>?) {
            this.rawFavoriteList = favoriteList
        }

        /**
         * Declared outside the constructor, so equals, hashCode, toString and the parcel all leave
         * it out. After a parcel round trip it is back to 0.
         */
        var sort = 0

        override fun describeContents() = 0

        /**
         * Compares the raw fields, so a null list and an empty list differ. Group("a", null) is
         * not equal to Group("a", mutableListOf()) until favoriteList has been read on the first
         * one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            other as? Group ?: return false

            if (rawName != other.rawName) return false
            if (rawFavoriteList != other.rawFavoriteList) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rawName?.hashCode() ?: 0
            result = 31 * result + (rawFavoriteList?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Group(name=$rawName, favoriteList=$rawFavoriteList)"
        }

        /**
         * The let block ends with a for loop and so returns Unit, not null. The elvis writes 0
         * only when rawFavoriteList is null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(rawName)
            rawFavoriteList?.let {
                writeInt(1)
                writeInt(it.size)
                for (element in it) {
                    element.writeToParcel(dest, flags)
                }
            } ?: writeInt(0)
        }
    }
}
