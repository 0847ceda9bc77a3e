/*
 * Holds one configurable ordered entry, with optional nested sub-entries, and moves it through an
 * Android Parcel. writeToParcel writes the fields in declared order and the Parcel constructor
 * reads them back in that same order, so any new field must sit at the same position in both.
 * Sub-entries are written recursively as a presence flag, a count, then each child's own fields.
 */
package com.ixlatix.appconfig.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HomeRankOrderInfo @JvmOverloads constructor(
    val category: String = "",    /* spot 现货   futures 永续  */
    val enable: Boolean = true,
    val order: Int = 999,
    val name: String = "",
    val tag: String? = null,
    val type: String = "",
    val limit: Int = 6,          /* 几条数据  */
    val needLogin: Boolean = false,        /* 需要登录  */
    val force: Boolean = false,
    var subTab: List<HomeRankOrderInfo>? = emptyList()
) : Parcelable {
    /**
     * Nulls read for category, name and type fall back to empty strings, while tag stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else mutableListOf<HomeRankOrderInfo>().apply {
            // A leading 0 restores a null subTab; otherwise the next int is the child count. For
            // example, 1 then 2 reads two children, each parsed recursively by this constructor.
            repeat(parcel.readInt()) {
                add(
                    HomeRankOrderInfo(parcel)
                )
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeInt(order)
        parcel.writeString(name)
        parcel.writeString(tag)
        parcel.writeString(type)
        parcel.writeInt(limit)
        parcel.writeInt(if (needLogin) 1 else 0)
        parcel.writeInt(if (force) 1 else 0)
        // Null and empty lists stay distinct: null writes only 0, while an empty list writes 1 and
        // then a count of 0.
        if (subTab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subTab?.size ?: 0)
            subTab?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a CREATOR object; newArray returns an array of nulls to be filled.
     */
    companion object CREATOR : Parcelable.Creator<HomeRankOrderInfo> {
        override fun createFromParcel(parcel: Parcel): HomeRankOrderInfo {
            return HomeRankOrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<HomeRankOrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
