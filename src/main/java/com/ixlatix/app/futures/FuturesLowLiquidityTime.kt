/*
 * Parcelable time window with start and end longs and an integer category. The parcel holds two
 * longs then an int, and CREATOR reads them back in that same order.
 */
package com.ixlatix.app.futures

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FuturesLowLiquidityTime(
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val categoryType: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeInt(categoryType)
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<FuturesLowLiquidityTime> =
            object : Parcelable.Creator<FuturesLowLiquidityTime> {
                // Kotlin evaluates the named arguments in the order written, so this read order,
                // not the names, must match the write order startTime, endTime, categoryType.
                override fun createFromParcel(parcel: Parcel): FuturesLowLiquidityTime =
                    FuturesLowLiquidityTime(
                        startTime = parcel.readLong(),
                        endTime = parcel.readLong(),
                        categoryType = parcel.readInt(),
                    )

                override fun newArray(size: Int): Array<FuturesLowLiquidityTime?> = arrayOfNulls(size)
            }
    }
}
