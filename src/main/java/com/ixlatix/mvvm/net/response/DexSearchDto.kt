/*
 * Wraps a nullable list of DexSearch results and parcels it by hand as a presence flag, then a
 * count, then each item. Items are written by DexSearch.writeToParcel and read back by
 * DexSearch.CREATOR, so a null list and an empty list stay distinct across the round trip.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class DexSearchDto(
    val list: List<DexSearch>? = emptyList()
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Flag 0 marks a null list, while flag 1 is followed by the size. For example, two items write
    // 1, then 2, then both items' fields.
    if (list == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(list.size)
      list.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DexSearchDto> = object : Parcelable.Creator<DexSearchDto> {

      override fun createFromParcel(parcel: Parcel): DexSearchDto {
        // Any nonzero flag counts as present, which matches the 1 written above.
        val hasValue = parcel.readInt() != 0
        val list = if (hasValue) {
          val size = parcel.readInt()
          val result = mutableListOf<DexSearch>()
          for (i in 0 until size) {
            result.add(DexSearch.CREATOR.createFromParcel(parcel))
          }
          result
        } else {
          null
        }

        return DexSearchDto(list)
      }

      override fun newArray(size: Int): Array<DexSearchDto?> {
        return arrayOfNulls(size)
      }
    }
  }
}
