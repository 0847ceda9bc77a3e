/*
 * Holds the parameters of a futures entrust order on top of the base entity's symbol, price,
 * volume, leverage, side and open type, and passes them between Android components as a
 * Parcelable. With Gson's default settings the @Transient fields stay out of JSON, but they are
 * still written to the parcel. writeToParcel writes the base fields through super and then this
 * class's own fields, and CREATOR reads them back in that same order. Small helpers classify the
 * order from side, type and the reduce-only flag.
 */
package com.ixlatix.mvp.model.entity.contract

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 合约限价委托参数类
 */
class FuturesLimitEntrustParamsEntity(
        @SerializedName("isFlashTrade")
        var isFlashTrade: Boolean = false,
        var type: Int = 0,
        var externalOid: String? = null,
        var nonce: String? = null,
        var stopLossPrice: String? = null,
        var takeProfitPrice: String? = null,
        @SerializedName("reduceOnly")
        var isReduceOnly: Boolean = false,
        @Transient
        var deposit: String? = null,
        var priceProtect: String? = null,
        var profitTrend: String? = null,
        var lossTrend: String? = null,
        @Transient
        var slideResult: String? = null,
        @SerializedName("marketCeiling")
        var isMarketCeiling: Boolean = false,
        @Transient
        var netBalance: String? = null,
        /**
         * 数量(张)
         */
        @Transient
        var unitQuantity: String? = null,
        @SerializedName("flashClose")
        var isFlashClose: Boolean = false,
        /**
         * 仓位id
         */
        @Transient
        var positionId: String? = null,
        var bonusId: String? = null,
        @Transient
        var orderSubmitSource: String? = null,
        /** 分析/埋点用 */
        @Transient
        var analyticsCloseAvailableAmount: String? = null,
        @Transient
        var analyticsMarketChecked: Boolean? = null,
        @Transient
        var slippageValue: String? = null,
        @Transient
        var isRiskBasedSizing: Boolean = false,
) : FuturesBaseEntrustParamsEntity(), Parcelable {

    /**
     * 是否是平仓或只减仓
     */
    fun isCloseOrReduce(): Boolean {
        // True when side is anything but 1 or 3, or when the reduce-only flag is set; for example,
        // side 2 gives true, and side 1 with isReduceOnly set also gives true.
        return !isOpenEntrust() || isReduceOnly
    }

    /**
     * 是否是市价委托
     */
    fun isMarketPriceEntrust(): Boolean {
        // Only type values 5 and 6 count; any other value, including the default 0, gives false.
        return type == 5 || type == 6
    }

    fun isOpenEntrust(): Boolean {
        // Looks only at side and ignores isReduceOnly, so side 3 with reduce-only set still
        // returns true here.
        return side == 1 || side == 3
    }

    fun isOpenSide(): Boolean {
        // Exact negation of isCloseOrReduce: side 1 or 3 with reduce-only set gives false here,
        // unlike isOpenEntrust.
        return !isReduceOnly && (side == 1 || side == 3)
    }

    override fun toString(): String {
        // Prints the base fields and a few of this class's own; orderType, the boolean flags and
        // the transient fields are among those left out.
        return "ContractLimitEntrustParamsEntity{" +
                "symbol='" + symbol + '\''.toString() +
                ", price='" + price + '\''.toString() +
                ", vol='" + vol + '\''.toString() +
                ", leverage='" + leverage + '\''.toString() +
                ", side='" + side + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", openType='" + openType + '\''.toString() +
                ", externalOid='" + externalOid + '\''.toString() +
                ", nonce='" + nonce + '\''.toString() +
                ", stopLossPrice='" + stopLossPrice + '\''.toString() +
                ", takeProfitPrice='" + takeProfitPrice + '\''.toString() +
                '}'.toString()
    }

    /**
     * Write order must match the read order in createFromParcel exactly. Adding, removing or
     * reordering a field here without changing createFromParcel shifts every later read. Booleans
     * are stored as int 1 or 0. The base class's fields come first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(if (isFlashTrade) 1 else 0)
        parcel.writeInt(type)
        parcel.writeString(externalOid)
        parcel.writeString(nonce)
        parcel.writeString(stopLossPrice)
        parcel.writeString(takeProfitPrice)
        parcel.writeInt(if (isReduceOnly) 1 else 0)
        parcel.writeString(deposit)
        parcel.writeString(priceProtect)
        parcel.writeString(profitTrend)
        parcel.writeString(lossTrend)
        parcel.writeString(slideResult)
        parcel.writeInt(if (isMarketCeiling) 1 else 0)
        parcel.writeString(netBalance)
        parcel.writeString(unitQuantity)
        parcel.writeInt(if (isFlashClose) 1 else 0)
        parcel.writeString(positionId)
        parcel.writeString(bonusId)
        parcel.writeString(orderSubmitSource)
        parcel.writeString(analyticsCloseAvailableAmount)
        // The nullable Boolean is written as a presence int first (0 for null), then a second int
        // for the value only when it is present, so null uses one int and a value uses two.
        parcel.writeInt(if (analyticsMarketChecked == null) 0 else 1)
        if (analyticsMarketChecked != null) {
            parcel.writeInt(if (analyticsMarketChecked == true) 1 else 0)
        }
        parcel.writeString(slippageValue)
        parcel.writeInt(if (isRiskBasedSizing) 1 else 0)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Android
     * looks up to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<FuturesLimitEntrustParamsEntity> {
        override fun createFromParcel(parcel: Parcel): FuturesLimitEntrustParamsEntity {
            // The base class's fields come first, as writeToParcel writes them. Arguments are
            // positional and follow the constructor order, which is also the write order.
            val base = FuturesBaseEntrustParamsEntity.CREATOR.createFromParcel(parcel)
            // The base object read above serves only as a holder; its fields are copied into the
            // new instance in apply, because the constructor takes none of them.
            return FuturesLimitEntrustParamsEntity(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // 先读是否为空的标记，再读具体值
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            ).apply {
                // Only these seven base fields are copied; any other base field read from the
                // parcel keeps its default value in the result.
                symbol = base.symbol
                price = base.price
                vol = base.vol
                leverage = base.leverage
                side = base.side
                openType = base.openType
                orderType = base.orderType
            }
        }

        override fun newArray(size: Int): Array<FuturesLimitEntrustParamsEntity?> {
            // Returns an all-null array of the requested size for Android to fill.
            return arrayOfNulls(size)
        }
    }
}
