/*
 * Holds one automatic exchange record with its totals and its per-currency details, and parcels it
 * for Android. writeToParcel writes the scalar fields, then a null flag and the detail list.
 * Creator.createFromParcel reads the same sequence back and hands each detail to
 * LittleAssetsExchangeRecordDetailEntity.CREATOR, so both sides must keep the same order.
 */
package com.ixlatix.mvp.model.entity.assets

import android.os.Parcel
import android.os.Parcelable

data class LittleAssetsExchangeRecordEntity(
    //总折合手续费(USDT)
    @JvmField
    val totalFee: String? = null,

    //兑换数量(USDT)
    @JvmField
    var totalAmount: String? = null,

    //兑换后的目标币种
    @JvmField
    var targetCurrency: String? = null,

    @JvmField
    var createTime: Long = 0,

    @JvmField
    var details: MutableList<LittleAssetsExchangeRecordDetailEntity>? = null,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalFee)
        dest.writeString(totalAmount)
        dest.writeString(targetCurrency)
        dest.writeLong(createTime)
        // A leading 0 marks a null list and 1 a present one, so an empty list returns as empty
        // rather than null. For example, two details write 1, then 2, then both entries.
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(details!!.size)
            for (detailsEntity in details!!) {
                // Each detail writes its fields inline with no length prefix, so reading depends
                // on the detail's own fixed field order.
                detailsEntity.writeToParcel(dest, flags)
            }
        }
    }

    class Creator :
        Parcelable.Creator<LittleAssetsExchangeRecordEntity> {
        override fun createFromParcel(source: Parcel): LittleAssetsExchangeRecordEntity {
            val totalFee = source.readString()
            val totalAmount = source.readString()
            val targetCurrency = source.readString()
            val createTime = source.readLong()
            val details: MutableList<LittleAssetsExchangeRecordDetailEntity>?
            details = if (source.readInt() == 0) {
                null
            } else {
                // The count read here pre-sizes the ArrayList and sets how many details the loop
                // reads.
                val size = source.readInt()
                ArrayList<LittleAssetsExchangeRecordDetailEntity>(size).apply {
                    for (i in 0 until size) {
                        this.add(
                            LittleAssetsExchangeRecordDetailEntity.CREATOR.createFromParcel(source)
                        )
                    }
                }
            }
            return LittleAssetsExchangeRecordEntity(
                totalFee, totalAmount, targetCurrency, createTime, details
            )
        }

        override fun newArray(size: Int): Array<LittleAssetsExchangeRecordEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LittleAssetsExchangeRecordEntity> = Creator()
    }
}
