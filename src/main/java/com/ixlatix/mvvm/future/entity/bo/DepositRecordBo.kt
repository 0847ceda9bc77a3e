/*
 * Carries a symbol, a position id and an optional deposit record through Android parcels.
 * writeToParcel and CREATOR must use the same order: two strings, then an int flag, then the
 * nested record only when the flag says one is present.
 */
package com.ixlatix.mvvm.future.entity.bo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixlatix.mvvm.future.entity.DepositRecordDto

@Keep
data class DepositRecordBo(
    val symbol: String?,
    val positionId: String?,
    val depositRecordDto: DepositRecordDto?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(symbol)
        dest.writeString(positionId)
        // A 0 or 1 marker goes before the nested record so the reader knows whether to parse one;
        // without it a null record could not be told apart from the next bytes.
        if (depositRecordDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            depositRecordDto.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositRecordBo> = object : Parcelable.Creator<DepositRecordBo> {
            override fun createFromParcel(source: Parcel): DepositRecordBo {
                return DepositRecordBo(
                    source.readString(),
                    source.readString(),
                    source.readInt().let { if (it == 0) null else DepositRecordDto.CREATOR.createFromParcel(source) }
                )
            }

            override fun newArray(size: Int): Array<DepositRecordBo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
