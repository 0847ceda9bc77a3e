/*
 * Wraps a futures order response in a serializable object that order screens can display. The
 * constructor copies each field from the DTO. Missing ids, counts, times and codes become 0, and
 * missing flags become false. symbolEntity starts as null and must be assigned afterwards to get
 * the market's scales, display names and volume formatting. The side, margin and order-type checks
 * classify the order. The string getters combine those checks with the scales and with
 * ContractDataCache lookups. When data is missing they return "--" or an empty string.
 */
package com.ixlatix.mvvm.future.entity.bo

import com.ixlatix.app.config.AppConfig.FuturesNormalOrderState
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvvm.net.response.FuturesOrderDto
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache
import app.common.util.ContractUiUtils
import app.common.util.FuturesCalculator
import app.ui.helpers.formatPlainValue
import app.ui.helpers.formatValueWithScale
import app.ui.helpers.orDash
import java.io.Serializable
import java.math.BigDecimal

class LimitEntrustBO(dto: FuturesOrderDto) : Serializable {

    /**
     * The DTO does not fill this field. Until it is set, every scale falls back to 8 and the
     * display name falls back to the raw symbol or "--".
     */
    var symbolEntity: FuturesMarketSymbolEntity? = null
    var savedByBonus: String = DecimalUtils.zeroValue //订单返金
    var savedByLastBonus: String = DecimalUtils.zeroValue //合约体验券返金
    var savedByFeeRate: String = DecimalUtils.zeroValue //抵扣费用
    var orderId: Long = dto.orderId ?: 0L
    var symbol: String? = dto.symbol
    var positionId: Long = dto.positionId ?: 0L
    var price: BigDecimal? = dto.price
    /**
     * fullDealt compares dealVol against this value and treats a null vol as zero. A null dealVol
     * makes fullDealt false.
     */
    var vol: BigDecimal? = dto.vol //委托数量
    var leverage: Int = dto.leverage ?: 0 //杠杆倍数
    /**
     * The checks below read these side codes. 1 counts as long, buy and open. 2 counts as buy, 3
     * as open and 4 as long.
     */
    var side: Int = dto.side //买卖方向
    var category: Int = dto.category //种类
    /**
     * Code 5 marks a market order. priceStr then shows a localized label instead of a price.
     */
    var orderType: Int = dto.orderType //委托类型
    var dealAvgPrice: BigDecimal? = dto.dealAvgPrice //成交均价
    var dealVol: BigDecimal? = dto.dealVol //已成交数量
    var orderMargin: BigDecimal? = dto.orderMargin //冻结保证金
    var takerFee: BigDecimal? = dto.takerFee //Taker手续费
    var makerFee: BigDecimal? = dto.makerFee //Maker手续费
    var profit: BigDecimal? = dto.profit //盈亏金额
    var feeCurrency: String? = dto.feeCurrency //手续费币种类型
    /**
     * Code 2 means cross margin in isCrossMargin.
     */
    var openType: Int = dto.openType ?: 0 //开单方式
    var state: Int = dto.state ?: 0 //订单状态
    var externalOid: String? = dto.externalOid //外部
    /**
     * Serves as the key for both the revoke-reason tips and the limit error messages.
     */
    var errorCode: Int = dto.errorCode //错误代码
    var usedMargin: BigDecimal? = dto.usedMargin //已用保证金
    var createTime: Long = dto.createTime ?: 0L //创建时间
    var updateTime: Long = dto.updateTime ?: 0L //更新时间
    var lossTrend: Int = dto.lossTrend ?: 0 //止损触发价格趋势
    var profitTrend: Int = dto.profitTrend ?: 0 //止盈触发价格趋势
    var stopLossPrice: BigDecimal? = dto.stopLossPrice //止损触发价格
    var takeProfitPrice: BigDecimal? = dto.takeProfitPrice //止盈触发价格
    var priceProtect: Int = dto.priceProtect ?: 0 //价格保护
    /**
     * Code 2 means one-way mode. Only in that mode does reduceOnly make isCloseOrReduceOnly true
     * for an opening side.
     */
    var positionMode: Int = dto.positionMode //持仓方式

    var reduceOnly: Boolean = dto.reduceOnly ?: false //是否只减仓
    var version: Long = dto.version ?: 0L
    /**
     * This flag must be 1 for the cancel-reason button to show. The state must also be REVOKED,
     * and ContractDataCache must hold a non-empty tip for errorCode.
     */
    var showCancelReason: Int = dto.showCancelReason
    var showProfitRateShare: Int = dto.showProfitRateShare //是否显示“获利后平台与您共享返佣”图标
    var pnlRate: BigDecimal? = dto.pnlRate
    var openAvgPrice: BigDecimal? = dto.openAvgPrice
    val voucher: Boolean = dto.voucher ?: false //合约体验券标的

    /**
     * This block runs after the property initializers above it, so the DTO's saved amounts replace
     * the zero defaults.
     */
    init {
        savedByBonus = dto.savedByBonus
        savedByFeeRate = dto.savedByFeeRate
        savedByLastBonus = dto.savedByLastBonus
    }

    /**
     * Falls back to 8 decimals whenever symbolEntity is null. The price and amount scales below do
     * the same.
     */
    val quantityScale: Int
        get() = symbolEntity?.quantityScale ?: 8

    val priceScale: Int
        get() = symbolEntity?.priceScale ?: 8

    val amountScale: Int
        get() = symbolEntity?.amountScale ?: 8

    /** 是否买多 */
    fun isLong(): Boolean = side == 1
            || side == 4

    /** 买入的包括开多和平空 */
    fun isBuy(): Boolean = side == 1
            || side == 2

    /** 是否为开仓单 */
    fun isOpen(): Boolean = side == 1
            || side == 3

    /** 是否为平仓单或只减仓单 */
    fun isCloseOrReduceOnly(): Boolean = !isOpen() || (isOneWay() && reduceOnly)

    /** 是否为全仓 */
    fun isCrossMargin(): Boolean = openType == 2

    /** 是否为单项持仓 */
    fun isOneWay(): Boolean = positionMode == 2

    /** 成交数量是否大于0 */
    val hasDealt: Boolean get() = (dealVol ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0

    /** 成交数量是否等于委托数量 */
    val fullDealt: Boolean get() = dealVol?.compareTo(vol ?: BigDecimal.ZERO) == 0

    /** 是否为市价委托 */
    fun isMarketPriceEntrust(): Boolean = orderType == 5

    /** 标的显示名字 */
    val symbolDisplayName: String get() = symbolEntity?.getDisplayName() ?: symbol.orDash()

    /** 币种 */
    val settleCoin: String get() = symbolEntity?.getSettleCoin() ?: "--"

    /** 合约类型 */
    val futureTypeString: String get() = symbolEntity?.getFutureTypeString() ?: "--"

    /** 数量显示单位 */
    val quantityUnit: String get() = ContractDataCache.getMarginCoin(symbolEntity)

    /** 委托价格 */
    val priceStr: String
        get() = if (isMarketPriceEntrust()) {
            // A market order has no limit price of its own, so the localized market-price string
            // is shown.
            ResourceStrings.getString("ob_contarct_market_price")
        } else {
            price.formatValueWithScale(priceScale)
        }

    /** 成交均价 */
    val dealAvgPriceStr: String
        get() = if ((dealAvgPrice != null && (dealVol ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0))
            /**
             * This branch runs only when an average price exists and dealVol is above zero.
             * Otherwise an unfilled order shows "--".
             */
            dealAvgPrice.formatValueWithScale(priceScale)
        else
            "--"

    /** 委托数量 */
    val entrustQuantity: String
        get() {
            // When market data is present, FuturesCalculator formats the volume from the
            // plain-text volume and price, and the result is formatted again with the default
            // formatter. Without market data, the raw volume is printed unscaled.
            val formatted = symbolEntity?.let {
                val value = FuturesCalculator.formatOrderVolume(
                    it,
                    AmountFormatter.toPlainText(vol),
                    AmountFormatter.toPlainText(price),
                )
                AmountFormatter.formatDefault(value)
            }
            return formatted ?: vol.formatPlainValue()
        }

    /** 成交数量 */
    val filledQuantity: String
        get() {
            // Follows the same scheme as entrustQuantity, but uses the filled volume and the
            // average fill price. The fallback rounds to quantityScale.
            val formatted = symbolEntity?.let {
                val value = FuturesCalculator.formatOrderVolume(
                    it,
                    AmountFormatter.toPlainText(dealVol),
                    AmountFormatter.toPlainText(dealAvgPrice),
                )
                AmountFormatter.formatDefault(value)
            }
            return formatted ?: dealVol.formatValueWithScale(quantityScale)
        }

    /** 盈亏金额 */
    val profitStr: String
        get() = profit.formatValueWithScale(amountScale)

    /** 已用保证金 */
    val usedMarginStr: String
        get() = usedMargin.formatValueWithScale(amountScale)

    /** 手续费 */
    val feeStr: String
        get() = if ((dealVol ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0) {
            // A null fee counts as zero. For example, taker 0.3 and maker null gives 0.3. The sum
            // is shown only after some volume has been dealt.
            AmountFormatter.formatBigDecimal((takerFee ?: BigDecimal.ZERO) + (makerFee ?: BigDecimal.ZERO))
        } else {
            "--"
        }

    /** 冻结保证金 */
    val orderMarginStr: String
        get() = orderMargin.formatValueWithScale(amountScale)

    /** 节省资金 */
    val savedAmount: String
        get() = DecimalUtils.sum(savedByBonus, savedByLastBonus, savedByFeeRate)

    /** 是否显示撤单原因按钮 */
    val isNeedShowCancelReason: Boolean get() = showCancelReason == 1 && FuturesNormalOrderState.REVOKED.status == state && !TextUtil.isEmpty(ContractDataCache.getRevokeReasonTips().get(errorCode).orEmpty())

    /** 是否显示“获利后平台与您共享返佣”图标 */
    val isShowProfitRateShare: Boolean get() = showProfitRateShare == 1

    /** 撤单原因 */
    val cancelReasonTips: String get() = ContractDataCache.getRevokeReasonTips().get(errorCode).orEmpty()

    /** 错误信息 */
    val errorMsg: String
        get() {
            // A code of zero means no error and returns an empty string. Any other code is looked
            // up as its decimal text, so 5 becomes "5", in ContractDataCache's limit error
            // messages. A missing entry gives an empty string.
            val error = errorCode
            if (error == 0) return ""
            val errorStr = error.toString()
            return when (errorCode) {
                5,
                6
                    -> {
                    val type = if (isLong()) {
                        0
                    } else {
                        1
                    }
                    ContractDataCache.getLimitErrorMessages()[errorStr].orEmpty()
                }
                else -> ContractDataCache.getLimitErrorMessages()[errorStr].orEmpty()
            }
        }

    /** 止盈 */
    val takeProfitPriceStr: String
        get() = takeProfitPrice
            ?.let { price -> TextUtil.formatWithParens(price.formatValueWithScale(priceScale), ContractUiUtils.getTpSlTriggerName(profitTrend)) }
            ?: "--"

    /** 止损 */
    val stopLossPriceStr: String
        get() = stopLossPrice
            ?.let { price -> TextUtil.formatWithParens(price.formatValueWithScale(priceScale), ContractUiUtils.getTpSlTriggerName(lossTrend)) }
            ?: "--"
}
