/*
 * Stores a nullable symbol and slippage pair, written to and restored from an Android Parcel by
 * hand.
 */
package com.ixlatix.mvp.model.entity.contract

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 设置-偏好设置-市价委托滑点
 */
@Keep
data class MarketOrderSlippagePrefEntity(
    var symbol: String ?= null,
    var slippage: String ?= null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MarketOrderSlippagePrefEntity> {
        override fun createFromParcel(parcel: Parcel): MarketOrderSlippagePrefEntity {
            // Reads fields in writeToParcel's order, symbol then slippage; changing either order
            // alone swaps the two fields.
            return MarketOrderSlippagePrefEntity(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MarketOrderSlippagePrefEntity?> {
            // Every slot starts null until the platform fills it.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(symbol)
        parcel.writeString(slippage)
    }
}
