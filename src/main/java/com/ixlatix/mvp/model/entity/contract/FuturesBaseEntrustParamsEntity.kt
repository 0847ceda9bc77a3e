/*
 * Carries a futures order's parameters across Android Parcel boundaries: writeToParcel writes the
 * seven fields in constructor order, and Creator reads them back in that order to rebuild the
 * object through the constructor.
 */
package com.ixlatix.mvp.model.entity.contract

import android.os.Parcel
import android.os.Parcelable

open class FuturesBaseEntrustParamsEntity(
    //交易对
    var symbol: String? = null,
    //委托价格
    var price: String? = null,
    //委托数量
    var vol: String? = null,
    //杠杆倍数
    var leverage: String? = null,
    //交易方向
    var side: Int = 0,
    //仓位模式
    var openType: Int = 0,
    //委托类型
    var orderType: String? = null
) : Parcelable {

    /**
     * Values are read back by position, so this order must match createFromParcel exactly;
     * reordering or adding a field on one side only shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(symbol)
        parcel.writeString(price)
        parcel.writeString(vol)
        parcel.writeString(leverage)
        parcel.writeInt(side)
        parcel.writeInt(openType)
        parcel.writeString(orderType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FuturesBaseEntrustParamsEntity> {
        override fun createFromParcel(parcel: Parcel): FuturesBaseEntrustParamsEntity {
            return FuturesBaseEntrustParamsEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FuturesBaseEntrustParamsEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuturesBaseEntrustParamsEntity> = Creator()
    }
}
