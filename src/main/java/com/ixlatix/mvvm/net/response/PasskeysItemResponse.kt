/*
 * Wraps the user's registered passkeys and the registration limit, and writes them into a Parcel
 * with each item inlined.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcel
import android.os.Parcelable

data class PasskeysItemResponse(
    /**
     * 可註冊多少個Passkeys
     */
    val limitNum: Int = 10,

    /**
     * 註冊的所有 Passkey Item
     */
    val items: List<PasskeysItem>
): Parcelable {
    /**
     * Reads the item count, then builds that many PasskeysItem from the same parcel; an empty list
     * round-trips as count 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        List(parcel.readInt()) { PasskeysItem.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(limitNum)
        // 先写入数量, 再逐个写入 item
        parcel.writeInt(items.size)
        // With two items the parcel holds limitNum, 2, then each item's four fields in order.
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasskeysItemResponse> {
        override fun createFromParcel(parcel: Parcel): PasskeysItemResponse {
            return PasskeysItemResponse(parcel)
        }

        override fun newArray(size: Int): Array<PasskeysItemResponse?> {
            return arrayOfNulls(size)
        }
    }

}
