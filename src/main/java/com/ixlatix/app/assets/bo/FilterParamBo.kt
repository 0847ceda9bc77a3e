/*
 * Holds a set of filter choices (main and sub type, currency, coin ID, direction, time position,
 * time range and the main types on offer) and carries it between Android components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Each nullable number or list is preceded by a 0/1 presence flag. Helper methods turn the
 * selected direction and sub type into request values.
 */
package com.ixlatix.app.assets.bo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixlatix.app.utils.DateUtils

import java.util.concurrent.TimeUnit

@Keep
data class FilterParamBo(
    var currentMainType: String? = null,
    var currentSubType: String? = null,
    var currentCurrency: String? = null,
    var currencyCoinID: String? = null,
    var currentDirection: Int? = null,
    var currentTimePosition: Int? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var mainTypeList: List<TypeBo>? = null,
) : Parcelable {

    /**
     * Must mirror writeToParcel step for step: a flag of 0 yields null, otherwise the value
     * follows, so a direction written as 1 then 2 reads back as 2.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // The list arrives as its size followed by that many serialized items; the cast fails
            // if an item is not a TypeBo.
            val listSize = parcel.readInt()
            ArrayList<TypeBo>(listSize).apply {
                for (index in 0 until listSize) {
                    add(parcel.readSerializable() as TypeBo)
                }
            }
        }
    )

    /**
     * Inflow gives "1" and outflow "-1", all gives an empty string, and null or any other number
     * gives null, so callers can tell "no filter" apart from "no valid choice".
     */
    fun getDirectionParam(): String? {
        return when (currentDirection) {
            TYPE_DIRECTION_ALL -> ""
            TYPE_DIRECTION_INFLOW -> "1"
            TYPE_DIRECTION_OUTFLOW -> "-1"
            else -> null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentMainType)
        parcel.writeString(currentSubType)
        parcel.writeString(currentCurrency)
        parcel.writeString(currencyCoinID)
        // Parcel has no nullable Int or Long writer, so a presence flag goes first and the value
        // only when present.
        if (currentDirection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentDirection!!)
        }
        if (currentTimePosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentTimePosition!!)
        }

        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime!!)
        }
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime!!)
        }

        if (mainTypeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the reader knows how many serializable
            // entries to read.
            parcel.writeInt(mainTypeList!!.size)
            for (item in mainTypeList!!) {
                parcel.writeSerializable(item)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Wraps the sub type in a one-element list; both null and "" give null.
     */
    fun getSubTypeListParam(): List<String>? {
        return currentSubType?.takeIf { it.isNotEmpty() }?.let { listOf(it) }
    }

    companion object {

        /**
         * Direction codes stored in currentDirection and mapped by getDirectionParam.
         */
        const val TYPE_DIRECTION_ALL = 0

        const val TYPE_DIRECTION_INFLOW = 1

        const val TYPE_DIRECTION_OUTFLOW = 2

        @JvmField
        val CREATOR: Parcelable.Creator<FilterParamBo> = object : Parcelable.Creator<FilterParamBo> {
            override fun createFromParcel(parcel: Parcel): FilterParamBo {
                return FilterParamBo(parcel)
            }

            override fun newArray(size: Int): Array<FilterParamBo?> {
                return arrayOfNulls(size)
            }
        }

        // 59 days before now
        @JvmStatic
        fun getTwoMonthAgoTime(): Long {
            val oneDayMillis = TimeUnit.DAYS.toMillis(1)
            val nowMillis = System.currentTimeMillis()
            // Steps back 59 whole days, e.g. now minus 59 × 86,400,000 ms, before
            // DateUtils.getStartOfDayMillis is applied and its result converted to Long.
            val twoMonthAgoMillis = nowMillis - oneDayMillis * 59
            return DateUtils.getStartOfDayMillis(twoMonthAgoMillis, null).toLong()
        }
    }

}
