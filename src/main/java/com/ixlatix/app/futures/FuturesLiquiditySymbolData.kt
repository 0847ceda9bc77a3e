/*
 * Bundles a list of FuturesLowLiquidityTime slots with a list of Long timestamps and makes the
 * pair Parcelable. Each list is written as a count followed by its elements, and CREATOR reads
 * them back in exactly that order, so writer and reader must change together.
 */
package com.ixlatix.app.futures

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FuturesLiquiditySymbolData(
    val slots: ArrayList<FuturesLowLiquidityTime> = ArrayList(),
    val tickTimestamps: ArrayList<Long> = ArrayList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(slots.size)
        // Each slot writes its own fields inline, so the parcel holds no per-slot boundary beyond
        // what the slot's format consumes.
        slots.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(tickTimestamps.size)
        tickTimestamps.forEach { dest.writeLong(it) }
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<FuturesLiquiditySymbolData> = object : Parcelable.Creator<FuturesLiquiditySymbolData> {
            override fun createFromParcel(parcel: Parcel): FuturesLiquiditySymbolData {
                val slotN = parcel.readInt()
                val slots = ArrayList<FuturesLowLiquidityTime>(slotN)
                // Delegates each slot to FuturesLowLiquidityTime.CREATOR, which consumes exactly
                // the fields that slot's writeToParcel wrote.
                repeat(slotN) { slots.add(FuturesLowLiquidityTime.CREATOR.createFromParcel(parcel)) }
                val tickN = parcel.readInt()
                val ticks = ArrayList<Long>(tickN)
                repeat(tickN) { ticks.add(parcel.readLong()) }
                return FuturesLiquiditySymbolData(slots, ticks)
            }

            override fun newArray(size: Int): Array<FuturesLiquiditySymbolData?> = arrayOfNulls(size)
        }
    }
}
