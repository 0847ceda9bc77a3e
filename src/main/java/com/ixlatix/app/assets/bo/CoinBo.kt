/*
 * A parcelable list item for a multi-type adapter: type is returned as the item view type, with
 * the three constants naming the allowed values. writeToParcel and CREATOR have to handle the six
 * fields in the same order. Otherwise a restored item would get its fields shifted.
 */
package com.ixlatix.app.assets.bo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class CoinBo(
    var key: String? = "",
    val currency: String?,
    val coinId: String? = null,
    var isSelected: Boolean = false,
    val type: Int,
    val tag: Any? = null
) : Parcelable, MultiItemEntity {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinBo> = object : Parcelable.Creator<CoinBo> {
            override fun createFromParcel(parcel: Parcel) = CoinBo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readValue(CoinBo::class.java.classLoader)
            )

            // Creates a null-filled array of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<CoinBo>(size)
        }

        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_CONTENT = 1
        const val VIEW_TYPE_ALL = 2
    }

    override fun getItemType() = this.type

    override fun describeContents() = 0

    /**
     * Field order here must mirror createFromParcel. tag goes through writeValue, so it must be a
     * type Parcel can write, or writing throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        writeString(currency)
        writeString(coinId)
        writeInt(if (isSelected) 1 else 0)
        writeInt(type)
        writeValue(tag)
    }
}
