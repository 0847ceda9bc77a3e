/*
 * Holds preformatted profit-and-loss texts for a share dialog and passes them between Android
 * components as a Parcelable. Every value is a string except the two nullable Booleans, and Parcel
 * has no nullable boolean type, so each Boolean is encoded as a presence flag followed by an
 * optional value. writeToParcel and PnlShareInfoCreator must handle the eight constructor values
 * in the same order. equals and hashCode cover all eight.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable

class FuturesPnlShareInfo(
    val rate: String,
    val rateValue: String,
    val value: String,
    val curCurrency: String,
    val dateRange: String,
    @get:JvmName("getIsValuePositive") val isValuePositive: Boolean?,
    private val defaultSelectValue: Boolean?,
    override var pageName: String?
) : BaseShareData(), Parcelable {

    /**
     * The share content is rateValue exactly as given; no formatting is applied here.
     */
    override fun getShareContent(): String = rateValue

    /**
     * Compares the string texts exactly, so "1.0" and "1.00" differ. A null isValuePositive equals
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuturesPnlShareInfo) return false
        if (rate != other.rate) return false
        if (rateValue != other.rateValue) return false
        if (value != other.value) return false
        if (curCurrency != other.curCurrency) return false
        if (dateRange != other.dateRange) return false
        if (isValuePositive != other.isValuePositive) return false
        if (defaultSelectValue != other.defaultSelectValue) return false
        if (pageName != other.pageName) return false
        return true
    }

    /**
     * Uses the same eight values as equals; a null Boolean or a null pageName adds 0.
     */
    override fun hashCode(): Int {
        var result = rate.hashCode()
        result = 31 * result + rateValue.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + curCurrency.hashCode()
        result = 31 * result + dateRange.hashCode()
        result = 31 * result + (isValuePositive?.hashCode() ?: 0)
        result = 31 * result + (defaultSelectValue?.hashCode() ?: 0)
        result = 31 * result + (pageName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FuturesPnlShareInfo(rate=$rate, rateValue=$rateValue, value=$value, curCurrency=$curCurrency, dateRange=$dateRange, isValuePositive=$isValuePositive, defaultSelectValue=$defaultSelectValue, pageName=$pageName)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rate)
        dest.writeString(rateValue)
        dest.writeString(value)
        dest.writeString(curCurrency)
        dest.writeString(dateRange)

        // Nullable booleans: presence flag first, then the value
        if (isValuePositive == null) {
            // For example, null writes the single int 0, true writes 1 then 1, and false writes 1
            // then 0, so the number of ints written depends on the value.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isValuePositive) 1 else 0)
        }

        // The same two-int scheme is used here, and it must come after isValuePositive to match
        // the reader's argument order.
        if (defaultSelectValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (defaultSelectValue) 1 else 0)
        }
        dest.writeString(pageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PnlShareInfoCreator : Parcelable.Creator<FuturesPnlShareInfo> {
        /**
         * Each conditional reads the presence flag first and reads a second int only when the flag
         * is non-zero, mirroring the writer. Kotlin evaluates arguments left to right, which keeps
         * these reads in stream order.
         */
        override fun createFromParcel(parcel: Parcel): FuturesPnlShareInfo {
            return FuturesPnlShareInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FuturesPnlShareInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuturesPnlShareInfo> = PnlShareInfoCreator()
    }
}
