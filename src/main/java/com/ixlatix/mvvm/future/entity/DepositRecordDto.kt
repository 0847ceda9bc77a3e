/*
 * Holds one page of deposit records and writes it to a Parcel by hand: the list, then the current
 * page, then the total page count, which CREATOR reads back in that order.
 */
package com.ixlatix.mvvm.future.entity

import android.os.Parcel
import android.os.Parcelable

/** One page of voucher deposit records. */
class DepositRecordDto(
    var resultList: List<DepositRecordItemDto>? = null,
    var currentPage: Int = 0,
    var totalPage: Int = 0,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(resultList)
        dest.writeInt(currentPage)
        dest.writeInt(totalPage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositRecordDto> = object : Parcelable.Creator<DepositRecordDto> {
            // Arguments are read in write order, and a null list written by writeList comes back
            // as null here.
            override fun createFromParcel(source: Parcel) = DepositRecordDto(
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                (source.readArrayList(DepositRecordItemDto::class.java.classLoader) as List<DepositRecordItemDto>?), source.readInt(), source.readInt()
            )

            override fun newArray(size: Int): Array<DepositRecordDto?> = arrayOfNulls(size)
        }
    }
}
