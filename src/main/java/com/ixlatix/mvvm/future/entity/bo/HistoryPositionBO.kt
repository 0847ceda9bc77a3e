/*
 * Copies a futures position response into a mutable, Serializable object and adds display helpers
 * on top of it. The init block copies each field from dto, except that closeAvgPrice takes
 * showLiquidatePrice when that is non-null. symbolEntity starts null and the constructor never
 * sets it, so the getters that read it return null or fall back until it is assigned. The price
 * text getters return an override string if one was set, otherwise they format the BigDecimal with
 * the price scale cached for the symbol.
 */
package com.ixlatix.mvvm.future.entity.bo

import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator
import app.ui.helpers.formatValueWithScale
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvvm.net.response.FuturesPositionDto
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.StringUtils

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every property declared without an initializer is assigned in init from dto. A new property of
 * that kind must be assigned there too, or the class will not compile.
 */
class HistoryPositionBO(dto: FuturesPositionDto) : Serializable {
    var positionId: Long?
    var symbol: String?

    /**
     * 持仓类型, 1:多, 2:空
     */
    var positionType: Int

    /**
     * 开仓类型, 1:逐仓, 2:全仓
     */
    var openType: Int

    /**
     * 持仓状态
     */
    var state: Int

    /**
     * 持仓数量
     */
    var holdVol: BigDecimal?

    /**
     * 资金冻结数量
     */
    var frozenVol: BigDecimal?

    /**
     * 累计平仓数量
     */
    var closeVol: BigDecimal?

    /**
     * 持仓均价
     */
    var holdAvgPrice: BigDecimal?
    var holdAvgPriceFullyScale: String?

    /**
     * 开仓均价
     */
    var openAvgPrice: BigDecimal?
    var openAvgPriceFullyScale: String?

    /**
     * 平仓均价
     */
    var closeAvgPrice: BigDecimal?
    /**
     * 强平价
     */
    var liquidatePrice: BigDecimal?

    /**
     * 开仓维持保证金
     */
    var oim: BigDecimal?

    /**
     * 持仓保证金
     */
    var im: BigDecimal?

    /**
     * 已扣除手续费
     */
    var holdFee: BigDecimal?

    /**
     * 已实现盈亏
     */
    var realised: BigDecimal?

    /**
     * 系统自动减仓级别
     */
    var adlLevel: Int?

    /**
     * 杠杆
     */
    var leverage: Int?

    /**
     * 保证金率
     */
    var marginRatio: BigDecimal?
    /**
     * 回报率
     */
    var profitRatio: BigDecimal?
    /**
     * 创建时间
     */
    var createTime: Long

    /**
     * 更新时间
     */
    var updateTime: Long


    var autoAddIm: Boolean?

    /**
     * 当前持仓版本号
     */
    var version: Long?
    var bonusId: String?

    var savedByBonus = DecimalUtils.ZERO
    /**
     * These are declared before the init block, so their zero defaults are replaced by the dto
     * values when init runs.
     */
    var savedByLastBonus = DecimalUtils.ZERO
    var savedByFeeRate = DecimalUtils.ZERO
    /**
     * An empty string means no override, and the matching getter then formats the BigDecimal
     * instead.
     */
    private var openAvgPriceText = ""
    private var closeAvgPriceText = ""
    var symbolEntity: FuturesMarketSymbolEntity? = null

    val symbolDisplayName: String?
        get() = symbolEntity?.displayName

    /**
     * For example, after setOpenAvgPriceStr("") the getter goes back to formatting openAvgPrice.
     */
    fun getOpenAvgPriceStr(): String {
        return openAvgPriceText.ifEmpty { openAvgPrice.formatValueWithScale(ContractDataCache.getPriceScale(symbol), false) }
    }

    fun setOpenAvgPriceStr(openAvgPriceStr: String) {
        this.openAvgPriceText = openAvgPriceStr
    }

    /**
     * closeAvgPrice may hold the display liquidation price chosen in init, not the dto's close
     * price.
     */
    fun getCloseAvgPriceStr(): String {
        return closeAvgPriceText.ifEmpty { closeAvgPrice.formatValueWithScale(ContractDataCache.getPriceScale(symbol), false) }
    }

    fun setCloseAvgPriceStr(closeAvgPriceStr: String) {
        this.closeAvgPriceText = closeAvgPriceStr
    }


    // 数量单位
    val quantityUnit: String
        get() {
            // Passes symbolEntity as it stands, even while it is still null.
            return ContractDataCache.getMarginCoin(symbolEntity)
        }

    val closeQuantity: String
        get() {
            // With an entity, the volume goes through formatOrderVolume together with the close
            // price, then formatDefault and an LTR wrap. If that chain yields null, or there is no
            // entity, closeVol is formatted directly.
            return if (symbolEntity != null) {
                StringUtils.wrapLtr(
                    AmountFormatter.formatDefault(
                        FuturesCalculator.formatOrderVolume(
                            symbolEntity!!,
                            closeVol?.toPlainString(),
                            closeAvgPrice?.toPlainString()
                        )
                    )
                )
                    ?: AmountFormatter.formatBigDecimal(closeVol)
            } else {
                AmountFormatter.formatBigDecimal(closeVol)
            }
        }


    val futureTypeString: String?
        get() {
            return symbolEntity?.futureTypeString
        }

    // 结算币种
    val settleCoin: String?
        get() {
            return symbolEntity?.settleCoin
        }

    /**
     * Only openType 2 counts as cross margin; 1 and any other value give false.
     */
    val isCrossMargin: Boolean
        get() = openType == 2

    // 节省金额
    val saveAmount: String
        get() {
            val savedByBonusS = savedByBonus
            val savedByLastBonusS = savedByLastBonus
            val savedByFeeRateS = savedByFeeRate
            return DecimalUtils.sum(savedByBonusS, savedByLastBonusS, savedByFeeRateS)
        }

    /**
     * Only positionType 1 is long; 2 and any other value give false.
     */
    val isLong: Boolean
        get() = positionType == 1

    init {
        positionId = dto.positionId
        symbol = dto.symbol
        positionType = dto.positionType
        openType = dto.openType
        state = dto.state
        holdVol = dto.holdVol
        frozenVol = dto.frozenVol
        closeVol = dto.closeVol
        holdAvgPrice = dto.holdAvgPrice
        holdAvgPriceFullyScale = dto.holdAvgPriceFullyScale
        openAvgPrice = dto.openAvgPrice
        openAvgPriceFullyScale = dto.openAvgPriceFullyScale
        // 设置展示强平价
        val showLimitPrice = dto.showLiquidatePrice
        // A display liquidation price from the server overrides the close average price. For
        // example, showLiquidatePrice 95 and closeAvgPrice 100 store 95, which getCloseAvgPriceStr
        // and closeQuantity then use. liquidatePrice below still keeps the dto's own value.
        if (showLimitPrice == null) {
            closeAvgPrice = dto.closeAvgPrice
        } else {
            closeAvgPrice = showLimitPrice
        }
        liquidatePrice = dto.liquidatePrice
        oim = dto.oim
        im = dto.im
        holdFee = dto.holdFee
        realised = dto.realised
        adlLevel = dto.adlLevel
        leverage = dto.leverage
        marginRatio = dto.marginRatio
        createTime = dto.createTime
        updateTime = dto.updateTime
        autoAddIm = dto.autoAddIm
        version = dto.version
        profitRatio = dto.profitRatio
        bonusId = dto.bonusId
        savedByBonus = dto.savedByBonus
        savedByFeeRate = dto.savedByFeeRate
        savedByLastBonus = dto.savedByLastBonus
    }
}
