/*
 * Holds one futures contract's settings, read by Gson from short JSON keys, and passes them
 * between Android components as a Parcelable. Gson fills the constructor properties through the
 * @SerializedName keys. writeToParcel flattens the properties into a Parcel in one fixed order,
 * and Creator.createFromParcel reads them back in that same order to rebuild the object. Nullable
 * numbers and booleans carry a presence flag, while strings and string lists rely on Parcel's own
 * null handling. isActivity works out from type and state whether the contract counts as active.
 */
package com.ixlatix.app.kline.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FuturesDetailDto(
    // 机器人可用
    @SerializedName("aa")
    var apiAllowed: Boolean?, // apiAllowed

    // 是否自动交割
    @SerializedName("ad")
    var automaticDelivery: Int?,

    @SerializedName("ae")
    var appraisal: Int?, // appraisal

    // 卖单限价比率
    @SerializedName("alpr")
    var askLimitPriceRate: String?,

    // 持倉量精度
    @SerializedName("as")
    var amountScale: Int?,

    // 基础货幣符号
    @SerializedName("bc")
    var baseCoin: String?,

    // 基础货幣名稱
    @SerializedName("bcn")
    var baseCoinName: String?,

    // 图标
    val icon: String?,

    // 买单限价比率
    @SerializedName("blpr")
    var bidLimitPriceRate: String?,

    // 概念板块
    @SerializedName("cp")
    var conceptPlate: List<String>?, // conceptPlate

    // 合约面值
    @SerializedName("cs")
    var contractSize: String?, // contractSize

    // 显示名字
    @SerializedName("dn")
    var displayName: String?, // displayName

    // 显示名字（英文）
    @SerializedName("dne")
    var displayNameEn: String?, // displayNameEn

    // depth 移动精度 列表
    @SerializedName("dsl")
    var depthStepList: List<String>?,

    // 合约类型
    @SerializedName("ft")
    var futureType: Int?,

    // 是否热门
    @SerializedName("ih")
    var isHot: Boolean?, // isHot

    // 是否隐藏
    @SerializedName("ihd")
    var isHidden: Boolean?, // isHidden

    // 初始保证金率 initialMarginRate
    @SerializedName("imr")
    var initialMarginRate: String?,

    // 是否是新合约
    @SerializedName("in")
    var isNew: Boolean?, // isNew

    // 指数来源
    @SerializedName("io")
    var indexOrigin: List<String>?,

    // 限价单最大下单量
    @SerializedName("lmv")
    var limitMaxVol: String?, // limitMaxVol

    // 最大杠杆
    @SerializedName("maxL")
    var maxLeverage: Int, // maxLeverage

    // 最大下单量 maxVol
    @SerializedName("maxV")
    var maxVol: String?,

    // maker费率
    @SerializedName("mfr")
    var makerFeeRate: String?,

    // 最小杠杆
    @SerializedName("minL")
    var minLeverage: Int?, // minLeverage

    // 最小下单量 minVol
    @SerializedName("minV")
    var minVol: String?,

    // maintenanceMarginRate 维持保证金率
    @SerializedName("mmr")
    var maintenanceMarginRate: String?,

    // 最大挂单数
    @SerializedName("mno")
    var maxNumOrders: List<Int>?, // maxNumOrders

    // 市价单最大下单档位
    @SerializedName("moml")
    var marketOrderMaxLevel: Int?, // marketOrderMaxLevel

    // 市价单下单限制买一/卖一价格的比率
    @SerializedName("moplr1")
    var marketOrderPriceLimitRate1: String?, // marketOrderPriceLimitRate1

    // 市价单下单限制买一/卖一价格的比率
    @SerializedName("moplr2")
    var marketOrderPriceLimitRate2: String?, // marketOrderPriceLimitRate2

    @SerializedName("mms")
    var mms: String? = null,

    // 价格系数变化
    @SerializedName("pcv")
    var priceCoefficientVariation: String?, // priceCoefficientVariation

    // 开仓类型
    @SerializedName("pot")
    var positionOpenType: Int?, // positionOpenType

    // 价格精度
    @SerializedName("ps")
    var priceScale: Int?,

    // 价格单位
    @SerializedName("pu")
    var priceUnit: String?,

    // 计价货幣符号
    @SerializedName("qc")
    var quoteCoin: String?,

    // 计价货幣名稱
    @SerializedName("qcn")
    var quoteCoinName: String?,

    // 基础仓位大小
    @SerializedName("rbv")
    var riskBaseVol: String?,

    // 风险限额增加引起初始保证金率
    @SerializedName("rii")
    var riskIncrImr: String?,

    // 风险限额增加引起维持保证金率的变化
    @SerializedName("rim")
    var riskIncrMmr: String?,

    // 风险限额递增量
    @SerializedName("riv")
    var riskIncrVol: String?,

    // 限制下单的风控层级
    @SerializedName("rll")
    var riskLevelLimit: Int?,

    // 风险限额类型
    @SerializedName("rlt")
    var riskLimitType: String?,

    // 是否显示评估倒计时
    @SerializedName("sac")
    var showAppraisalCountdown: Int?, // showAppraisalCountdown

    // settleCoin 结算货币
    @SerializedName("sc")
    var settleCoin: String?,

    // state 狀態
    @SerializedName("state")
    var state: Int?,

    // 类型，2 为股票
    @SerializedName("type")
    var type: Int?,

    // 合约代码
    @SerializedName("symbol")
    var symbol: String?,

    // taker費率
    @SerializedName("tfr")
    var takerFeeRate: String?,

    // 触发保护
    @SerializedName("tp")
    var triggerProtect: String?,

    // 阈值
    @SerializedName("tsd")
    var threshold: String?,

    // 量精度
    @SerializedName("vs")
    var volScale: Int?,

    // 數量單位
    @SerializedName("vu")
    var volUnit: String?,

    // 交易倒计时
    @SerializedName("tcd")
    var tradeCountdown: Long?,

    val h7x24: Boolean = false,
    // 是否零费率
    @SerializedName("zf")
    val zeroFees: Boolean = false,
) : Parcelable {
    // Type 2 marks a stock contract, as the property's own comment says, and a null type counts as
    // not a stock.
    private val isStock: Boolean
        get() = type == 2

    // For stocks, state 0 and state 4 both count as active, while null or any other state does
    // not.
    private val isStockActivity: Boolean
        get() = state == 0 || state == 4

    // Picks the rule by contract kind. For example, type 2 with state 4 gives true, type 1 with
    // state 4 gives false, and state 0 gives true for either kind. A null state gives false in
    // both branches because null never equals 0 or 4.
    val isActivity: Boolean
        get() = if (isStock) {
            isStockActivity
        } else {
            state == 0
        }

    // Returns 0 because no property holds a file descriptor, so the Parcel carries no special
    // objects.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the properties in exactly the order Creator.createFromParcel reads them. Adding,
    // removing or reordering a write without the matching change to the read shifts every later
    // value and corrupts the rebuilt object. Both methods must also stay in step with the
    // constructor's parameter order, since Creator passes values by position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag used for each nullable Int, Boolean and Long: write 0 for null, or 1
        // followed by the value, so the reader can restore null instead of a default. For
        // apiAllowed = false the parcel gets 1 then 0, and for null it gets a single 0.
        if (apiAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (apiAllowed == true) 1 else 0)
        }
        if (automaticDelivery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(automaticDelivery!!)
        }
        if (appraisal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appraisal!!)
        }
        // Strings need no flag because Parcel.writeString records null itself and readString
        // returns it.
        dest.writeString(askLimitPriceRate)
        if (amountScale == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amountScale!!)
        }
        dest.writeString(baseCoin)
        dest.writeString(baseCoinName)
        dest.writeString(icon)
        dest.writeString(bidLimitPriceRate)
        // writeStringList records a null list as a marker that createStringArrayList turns back
        // into null, so no flag is written here.
        dest.writeStringList(conceptPlate)
        dest.writeString(contractSize)
        dest.writeString(displayName)
        dest.writeString(displayNameEn)
        dest.writeStringList(depthStepList)
        if (futureType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(futureType!!)
        }
        if (isHot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHot!!) 1 else 0)
        }
        if (isHidden == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHidden!!) 1 else 0)
        }
        dest.writeString(initialMarginRate)
        if (isNew == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNew!!) 1 else 0)
        }
        dest.writeStringList(indexOrigin)
        dest.writeString(limitMaxVol)
        // maxLeverage is a non-null Int, so it is written bare with no presence flag, and the
        // reader must likewise take exactly one int at this point.
        dest.writeInt(maxLeverage)
        dest.writeString(maxVol)
        dest.writeString(makerFeeRate)
        if (minLeverage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minLeverage!!)
        }
        dest.writeString(minVol)
        dest.writeString(maintenanceMarginRate)
        // The Int list is written as flag, element count, then each element. For example [5, 10]
        // becomes 1, 2, 5, 10, while null becomes just 0.
        if (maxNumOrders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxNumOrders!!.size)
            for (i in maxNumOrders!!) {
                dest.writeInt(i)
            }
        }
        if (marketOrderMaxLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marketOrderMaxLevel!!)
        }
        dest.writeString(marketOrderPriceLimitRate1)
        dest.writeString(marketOrderPriceLimitRate2)
        // mms sits between the second market-order rate and priceCoefficientVariation in both the
        // write order and the read order, matching its place in the constructor.
        dest.writeString(mms)
        dest.writeString(priceCoefficientVariation)
        if (positionOpenType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(positionOpenType!!)
        }
        if (priceScale == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priceScale!!)
        }
        dest.writeString(priceUnit)
        dest.writeString(quoteCoin)
        dest.writeString(quoteCoinName)
        dest.writeString(riskBaseVol)
        dest.writeString(riskIncrImr)
        dest.writeString(riskIncrMmr)
        dest.writeString(riskIncrVol)
        if (riskLevelLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(riskLevelLimit!!)
        }
        dest.writeString(riskLimitType)
        if (showAppraisalCountdown == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(showAppraisalCountdown!!)
        }
        dest.writeString(settleCoin)
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(state!!)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type!!)
        }
        dest.writeString(symbol)
        dest.writeString(takerFeeRate)
        dest.writeString(triggerProtect)
        dest.writeString(threshold)
        if (volScale == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(volScale!!)
        }
        dest.writeString(volUnit)
        // tradeCountdown is the only Long, so its value after the flag uses writeLong and must be
        // read back with readLong. Reading an int instead would misalign everything after it.
        if (tradeCountdown == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(tradeCountdown!!)
        }
        // The two non-null booleans are written as a plain 1 or 0 with no flag, and they close the
        // parcel.
        dest.writeInt(if (h7x24) 1 else 0)
        dest.writeInt(if (zeroFees) 1 else 0)
    }

    // Rebuilds an instance by reading the values back in the order writeToParcel wrote them, then
    // passes them by position to the constructor.
    class Creator : Parcelable.Creator<FuturesDetailDto> {
        /**
         * The parcel's read position advances with every read, so the local variables must be
         * filled top to bottom in the writer's sequence. Reordering two lines swaps or corrupts
         * their values.
         */
        override fun createFromParcel(parcel: Parcel): FuturesDetailDto {
            // Each nullable read consumes the flag first, and the second readInt runs only when
            // the flag is non-zero. So a null takes one int from the parcel and a present value
            // takes two. Any non-zero second int becomes true.
            val apiAllowed: Boolean?
            apiAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val automaticDelivery: Int?
            automaticDelivery = if (parcel.readInt() == 0) null else parcel.readInt()
            val appraisal: Int?
            appraisal = if (parcel.readInt() == 0) null else parcel.readInt()
            val askLimitPriceRate = parcel.readString()
            val amountScale: Int?
            amountScale = if (parcel.readInt() == 0) null else parcel.readInt()
            val baseCoin = parcel.readString()
            val baseCoinName = parcel.readString()
            val icon = parcel.readString()
            val bidLimitPriceRate = parcel.readString()
            // Returns null when the writer stored a null list, otherwise a new ArrayList holding
            // the strings.
            val conceptPlate = parcel.createStringArrayList()
            val contractSize = parcel.readString()
            val displayName = parcel.readString()
            val displayNameEn = parcel.readString()
            val depthStepList = parcel.createStringArrayList()
            val futureType: Int?
            futureType = if (parcel.readInt() == 0) null else parcel.readInt()
            val isHot: Boolean?
            isHot = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isHidden: Boolean?
            isHidden = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val initialMarginRate = parcel.readString()
            val isNew: Boolean?
            isNew = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val indexOrigin = parcel.createStringArrayList()
            val limitMaxVol = parcel.readString()
            // Read with no flag, mirroring the bare write of the non-null maxLeverage.
            val maxLeverage = parcel.readInt()
            val maxVol = parcel.readString()
            val makerFeeRate = parcel.readString()
            val minLeverage: Int?
            minLeverage = if (parcel.readInt() == 0) null else parcel.readInt()
            val minVol = parcel.readString()
            val maintenanceMarginRate = parcel.readString()
            // Mirrors the writer's flag, count and elements layout. The count sizes the ArrayList
            // up front and bounds the loop, so a count of 0 yields an empty list rather than null.
            val maxNumOrders: List<Int>?
            if (parcel.readInt() == 0) {
                maxNumOrders = null
            } else {
                val size = parcel.readInt()
                val list: MutableList<Int> = ArrayList(size)
                for (i in 0 until size) {
                    list.add(parcel.readInt())
                }
                maxNumOrders = list
            }
            val marketOrderMaxLevel: Int?
            marketOrderMaxLevel = if (parcel.readInt() == 0) null else parcel.readInt()
            val marketOrderPriceLimitRate1 = parcel.readString()
            val marketOrderPriceLimitRate2 = parcel.readString()
            val mms = parcel.readString()
            val priceCoefficientVariation = parcel.readString()
            val positionOpenType: Int?
            positionOpenType = if (parcel.readInt() == 0) null else parcel.readInt()
            val priceScale: Int?
            priceScale = if (parcel.readInt() == 0) null else parcel.readInt()
            val priceUnit = parcel.readString()
            val quoteCoin = parcel.readString()
            val quoteCoinName = parcel.readString()
            val riskBaseVol = parcel.readString()
            val riskIncrImr = parcel.readString()
            val riskIncrMmr = parcel.readString()
            val riskIncrVol = parcel.readString()
            val riskLevelLimit: Int?
            riskLevelLimit = if (parcel.readInt() == 0) null else parcel.readInt()
            val riskLimitType = parcel.readString()
            val showAppraisalCountdown: Int?
            showAppraisalCountdown = if (parcel.readInt() == 0) null else parcel.readInt()
            val settleCoin = parcel.readString()
            val state: Int?
            state = if (parcel.readInt() == 0) null else parcel.readInt()
            val type: Int?
            type = if (parcel.readInt() == 0) null else parcel.readInt()
            val symbol = parcel.readString()
            val takerFeeRate = parcel.readString()
            val triggerProtect = parcel.readString()
            val threshold = parcel.readString()
            val volScale: Int?
            volScale = if (parcel.readInt() == 0) null else parcel.readInt()
            val volUnit = parcel.readString()
            // The value after a set flag is read with readLong to match writeLong; a null consumes
            // only the flag int.
            val tradeCountdown: Long?
            tradeCountdown = if (parcel.readInt() == 0) null else parcel.readLong()
            // No flag precedes these two ints, matching the writer, and any non-zero value reads
            // as true.
            val isH7x24 = parcel.readInt() != 0
            val isZeroFees = parcel.readInt() != 0
            // Arguments are positional, so their order must match the constructor's parameter
            // order. Because every argument is passed, the defaults for mms, h7x24 and zeroFees
            // are not used here; the parcelled values are kept instead.
            return FuturesDetailDto(
                apiAllowed,
                automaticDelivery,
                appraisal,
                askLimitPriceRate,
                amountScale,
                baseCoin,
                baseCoinName,
                icon,
                bidLimitPriceRate,
                conceptPlate,
                contractSize,
                displayName,
                displayNameEn,
                depthStepList,
                futureType,
                isHot,
                isHidden,
                initialMarginRate,
                isNew,
                indexOrigin,
                limitMaxVol,
                maxLeverage,
                maxVol,
                makerFeeRate,
                minLeverage,
                minVol,
                maintenanceMarginRate,
                maxNumOrders,
                marketOrderMaxLevel,
                marketOrderPriceLimitRate1,
                marketOrderPriceLimitRate2,
                mms,
                priceCoefficientVariation,
                positionOpenType,
                priceScale,
                priceUnit,
                quoteCoin,
                quoteCoinName,
                riskBaseVol,
                riskIncrImr,
                riskIncrMmr,
                riskIncrVol,
                riskLevelLimit,
                riskLimitType,
                showAppraisalCountdown,
                settleCoin,
                state,
                type,
                symbol,
                takerFeeRate,
                triggerProtect,
                threshold,
                volScale,
                volUnit,
                tradeCountdown,
                isH7x24,
                isZeroFees,
            )
        }

        /**
         * Supplies an array of the requested size, filled with nulls, for Parcel to fill when it
         * reads arrays of this type.
         */
        override fun newArray(size: Int): Array<FuturesDetailDto?> {
            return arrayOfNulls(size)
        }
    }

    // Android looks up a static field named CREATOR when unparcelling this class. @JvmField
    // exposes the property as that plain static field instead of a getter, and without it
    // unparcelling would fail to find the creator.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuturesDetailDto> = Creator()
    }
}
