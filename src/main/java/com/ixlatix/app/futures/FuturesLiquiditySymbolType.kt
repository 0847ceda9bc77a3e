/*
 * Parcelable pair of a nullable symbol string and an integer type. The symbol is written first and
 * the type second, and createFromParcel reads them in that order; writeString and readString keep
 * a null symbol as null across the round trip.
 */
package com.ixlatix.app.futures

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FuturesLiquiditySymbolType(val symbol: String? = null, val type: Int = 0) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(symbol)
        dest.writeInt(type)
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<FuturesLiquiditySymbolType> =
            object : Parcelable.Creator<FuturesLiquiditySymbolType> {
                override fun createFromParcel(parcel: Parcel): FuturesLiquiditySymbolType =
                    FuturesLiquiditySymbolType(parcel.readString(), parcel.readInt())

                override fun newArray(size: Int): Array<FuturesLiquiditySymbolType?> = arrayOfNulls(size)
            }
    }
}
