/*
 * Holds a fixed set of futures share values (symbol, side, leverage, return figures, prices,
 * times) and passes them between Android components as a Parcelable. The init block copies the
 * private symbol into the inherited symbol field and sets apiType on every construction, including
 * when EntrustShareInfoCreator rebuilds an instance from a parcel. writeToParcel and
 * createFromParcel must handle the eighteen constructor values in the same order and with matching
 * types, because a Parcel stores no field names. equals and hashCode cover all eighteen values,
 * pageName included.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class FuturesEntrustShareInfo(
    val symbolDisplayName: String,
    private val _symbol: String,
    val futureTypeString: String,
    val side: Int,
    val leverage: Int,
    val returnRate: BigDecimal,
    val returnValue: BigDecimal,
    val returnValueScale: Int,
    val unit: String,
    val averageEntryPrice: BigDecimal?,
    val averageClosePrice: BigDecimal?,
    val priceScale: Int,
    val isHistoryTriggeredByClose: Boolean = false,
    val createTime: Long,
    val savedAmount: String,
    private val positionId: Long = 0,
    val positionOpenTime: Long = 0,
    override var pageName: String?
) : BaseShareData(), Parcelable {

    /**
     * Runs on every constructor call, so objects rebuilt by createFromParcel also get symbol and
     * apiType; these two inherited fields are never written to the parcel and are restored only
     * here.
     */
    init {
        symbol = _symbol
        apiType = "CONTRACT"
    }

    /**
     * toPlainString never uses exponent notation, so a returnRate of 1.5E+2 is shared as 150
     * rather than 1.5E+2.
     */
    override fun getShareContent(): String = returnRate.toPlainString()

    /**
     * Compares every constructor value. BigDecimal equality counts scale, so a returnRate of 1.0
     * and one of 1.00 make two objects unequal even though the numbers match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuturesEntrustShareInfo) return false
        if (symbolDisplayName != other.symbolDisplayName) return false
        if (_symbol != other._symbol) return false
        if (futureTypeString != other.futureTypeString) return false
        if (side != other.side) return false
        if (leverage != other.leverage) return false
        if (returnRate != other.returnRate) return false
        if (returnValue != other.returnValue) return false
        if (returnValueScale != other.returnValueScale) return false
        if (unit != other.unit) return false
        if (averageEntryPrice != other.averageEntryPrice) return false
        if (averageClosePrice != other.averageClosePrice) return false
        if (priceScale != other.priceScale) return false
        if (isHistoryTriggeredByClose != other.isHistoryTriggeredByClose) return false
        if (createTime != other.createTime) return false
        if (savedAmount != other.savedAmount) return false
        if (positionId != other.positionId) return false
        if (positionOpenTime != other.positionOpenTime) return false
        if (pageName != other.pageName) return false
        return true
    }

    /**
     * Mixes the same eighteen values as equals with the multiplier 31, so equal objects hash
     * alike; a null price or pageName adds 0. A field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = symbolDisplayName.hashCode()
        result = 31 * result + _symbol.hashCode()
        result = 31 * result + futureTypeString.hashCode()
        result = 31 * result + side
        result = 31 * result + leverage
        result = 31 * result + returnRate.hashCode()
        result = 31 * result + returnValue.hashCode()
        result = 31 * result + returnValueScale
        result = 31 * result + unit.hashCode()
        result = 31 * result + (averageEntryPrice?.hashCode() ?: 0)
        result = 31 * result + (averageClosePrice?.hashCode() ?: 0)
        result = 31 * result + priceScale
        result = 31 * result + isHistoryTriggeredByClose.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + savedAmount.hashCode()
        result = 31 * result + positionId.hashCode()
        result = 31 * result + positionOpenTime.hashCode()
        result = 31 * result + (pageName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FuturesEntrustShareInfo(symbolDisplayName=$symbolDisplayName, _symbol=${_symbol}, futureTypeString=$futureTypeString, side=$side, leverage=$leverage, returnRate=$returnRate, returnValue=$returnValue, returnValueScale=$returnValueScale, unit=$unit, averageEntryPrice=$averageEntryPrice, averageClosePrice=$averageClosePrice, priceScale=$priceScale, isHistoryTriggeredByClose=$isHistoryTriggeredByClose, createTime=$createTime, savedAmount=$savedAmount, positionId=$positionId, positionOpenTime=$positionOpenTime, pageName=$pageName)"
    }

    /**
     * The order of writes here is the read order in createFromParcel. Inserting, removing or
     * reordering a write shifts every later read and corrupts the rebuilt object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(symbolDisplayName)
        dest.writeString(_symbol)
        dest.writeString(futureTypeString)
        dest.writeInt(side)
        dest.writeInt(leverage)
        // BigDecimal goes through Java serialization, which keeps both the unscaled value and the
        // scale; a null averageEntryPrice or averageClosePrice is written as null and read back as
        // null.
        dest.writeSerializable(returnRate)
        dest.writeSerializable(returnValue)
        dest.writeInt(returnValueScale)
        dest.writeString(unit)
        dest.writeSerializable(averageEntryPrice)
        dest.writeSerializable(averageClosePrice)
        dest.writeInt(priceScale)
        // The Boolean is stored as the int 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isHistoryTriggeredByClose) 1 else 0)
        dest.writeLong(createTime)
        dest.writeString(savedAmount)
        dest.writeLong(positionId)
        dest.writeLong(positionOpenTime)
        dest.writeString(pageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Arguments are positional and follow writeToParcel exactly, so parameters with defaults such
     * as positionId are still passed explicitly. Each !! expects a non-null string, which holds
     * because the matching properties are non-null when written; only pageName may come back null.
     */
    class EntrustShareInfoCreator : Parcelable.Creator<FuturesEntrustShareInfo> {
        override fun createFromParcel(parcel: Parcel): FuturesEntrustShareInfo {
            return FuturesEntrustShareInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested length for Android to fill.
         */
        override fun newArray(size: Int): Array<FuturesEntrustShareInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FuturesEntrustShareInfo> = EntrustShareInfoCreator()
    }
}
