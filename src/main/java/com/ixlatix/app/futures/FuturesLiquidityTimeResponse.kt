/*
 * Parcelable response carrying an optional symbol list, an optional map from string keys to
 * FuturesLowLiquidityTime lists, and an optional map from string keys to Long lists. Each field is
 * encoded as a presence flag, then a count, then its entries, and createFromParcel decodes them in
 * the same order. Nested elements reuse the element types' own writeToParcel and CREATOR, so
 * changing any of those formats shifts every later read.
 */
package com.ixlatix.app.futures

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FuturesLiquidityTimeResponse(
    val symbols: ArrayList<FuturesLiquiditySymbolType>? = null,
    val typeTimes: Map<String, ArrayList<FuturesLowLiquidityTime>>? = null,
    val typeLabels: Map<String, ArrayList<Long>>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Перед каждым полем флаг: 0 — null, 1 — далее идут данные.
        if (symbols == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size follows only a flag of 1, so the reader must check the flag before reading
            // a count; for example two symbols become 1, 2, then two string/int records.
            dest.writeInt(symbols.size)
            symbols.forEach { it.writeToParcel(dest, flags) }
        }
        if (typeTimes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(typeTimes.size)
            // Each entry is written as key, list length, then the items; the map's iteration order
            // decides the order in which entries are read back.
            typeTimes.forEach { (k, list) ->
                dest.writeString(k)
                dest.writeInt(list.size)
                list.forEach { it.writeToParcel(dest, flags) }
            }
        }
        if (typeLabels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(typeLabels.size)
            typeLabels.forEach { (k, labels) ->
                dest.writeString(k)
                dest.writeInt(labels.size)
                labels.forEach { dest.writeLong(it) }
            }
        }
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<FuturesLiquidityTimeResponse> =
            object : Parcelable.Creator<FuturesLiquidityTimeResponse> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): FuturesLiquidityTimeResponse {
                    val symbols: ArrayList<FuturesLiquiditySymbolType>? =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val n = parcel.readInt()
                            ArrayList<FuturesLiquiditySymbolType>(n).also { dst ->
                                repeat(n) { dst.add(FuturesLiquiditySymbolType.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    val typeTimes: Map<String, ArrayList<FuturesLowLiquidityTime>>? =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val mapN = parcel.readInt()
                            // Keys are gathered as String? because readString is nullable;
                            // LinkedHashMap keeps the written order, and mapN only sets the
                            // initial capacity.
                            val map = LinkedHashMap<String?, ArrayList<FuturesLowLiquidityTime>>(mapN)
                            repeat(mapN) {
                                val k = parcel.readString()
                                val listN = parcel.readInt()
                                val list = ArrayList<FuturesLowLiquidityTime>(listN)
                                repeat(listN) { list.add(FuturesLowLiquidityTime.CREATOR.createFromParcel(parcel)) }
                                map[k] = list
                            }
                            // The unchecked cast copies nothing and returns the same map under the
                            // non-null key type, which holds because writeToParcel only writes
                            // keys taken from a Map<String, ...>.
                            map as Map<String, ArrayList<FuturesLowLiquidityTime>>
                        }
                    val typeLabels: Map<String, ArrayList<Long>>? =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val mapN = parcel.readInt()
                            val map = LinkedHashMap<String?, ArrayList<Long>>(mapN)
                            repeat(mapN) {
                                val k = parcel.readString()
                                val listN = parcel.readInt()
                                val list = ArrayList<Long>(listN)
                                // For example a key mapped to [5, 7] is read as the key, the count
                                // 2, then the longs 5 and 7.
                                repeat(listN) { list.add(parcel.readLong()) }
                                map[k] = list
                            }
                            map as Map<String, ArrayList<Long>>
                        }
                    // A field written with flag 0 comes back null rather than empty, so null and
                    // empty collections stay distinct across the round trip.
                    return FuturesLiquidityTimeResponse(symbols, typeTimes, typeLabels)
                }

                override fun newArray(size: Int): Array<FuturesLiquidityTimeResponse?> = arrayOfNulls(size)
            }
    }
}
