/*
 * Holds one currency's automatic exchange within a record and lets it pass through an Android
 * Parcel. writeToParcel writes the six strings and then createTime. Creator.createFromParcel reads
 * them back in that same order into the constructor's positional parameters, so the write order
 * and the read order must change together.
 */
package com.ixlatix.mvp.model.entity.assets

import android.os.Parcel
import android.os.Parcelable

/**
 * 自动兑换记录数据
 */
data class LittleAssetsExchangeRecordDetailEntity(//交易单号
    var id: String? = null,

    //自动兑换币种
    @JvmField
    var currency: String? = null,

    //自动兑换为目标币种
    @JvmField
    var targetCurrency: String? = null,

    @JvmField
    var quantity: String? = null,

    @JvmField
    var amount: String? = null,

    @JvmField
    var fee: String? = null,

    @JvmField
    var createTime: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(currency)
        dest.writeString(targetCurrency)
        dest.writeString(quantity)
        dest.writeString(amount)
        dest.writeString(fee)
        dest.writeLong(createTime)
    }

    class Creator :
        Parcelable.Creator<LittleAssetsExchangeRecordDetailEntity> {
        override fun createFromParcel(source: Parcel): LittleAssetsExchangeRecordDetailEntity {
            // Arguments are positional: the six readString calls fill id, currency,
            // targetCurrency, quantity, amount and fee in turn, and readLong fills createTime.
            return LittleAssetsExchangeRecordDetailEntity(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<LittleAssetsExchangeRecordDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LittleAssetsExchangeRecordDetailEntity> = Creator()
    }
}
