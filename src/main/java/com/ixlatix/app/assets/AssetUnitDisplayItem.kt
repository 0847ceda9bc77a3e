/*
 * Display data for a pricing unit that can be passed through a Parcel. writeToParcel and CREATOR
 * must read and write the four fields in the same order, currency first.
 */
package com.ixlatix.app.assets

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 单位展示信息对象
 *
 * 用于计价单位列表展示资产单位数据。
 *
 * @property currency 单位代码（如 USDT、BTC）
 * @property fullName 单位全称（可选）
 * @property iconUrl 单位图标 URL（可选）
 * @property symbolSign 单位符号（可选）
 */
@Keep
data class AssetUnitDisplayItem(
    val currency: String,
    val fullName: String? = null,
    val iconUrl: String? = null,
    val symbolSign: String? = null
) : Parcelable {

    /**
     * Field order here is the contract that createFromParcel reads back. Reordering either side
     * silently swaps values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeString(fullName)
        dest.writeString(iconUrl)
        dest.writeString(symbolSign)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetUnitDisplayItem> {
            override fun createFromParcel(parcel: Parcel): AssetUnitDisplayItem {
                return AssetUnitDisplayItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AssetUnitDisplayItem?> = arrayOfNulls(size)
        }
    }
}
