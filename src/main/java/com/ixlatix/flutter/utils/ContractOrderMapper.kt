/*
 * Converts a keyed map of raw contract order data into display-ready result models, one per key,
 * in input order. For each entry the market symbol is looked up in ContractDataCache; when it is
 * found, names, coins and quantity texts are filled, with quantities going through
 * computeVolumeText or formatOrderQuantity to FuturesCalculator. Prices, amounts, fees, rebate
 * values and error messages are then formatted whether or not the symbol was found, using the
 * symbol's scales when it is cached and fixed fallbacks otherwise. The object keeps no state
 * between calls.
 */
package com.ixlatix.flutter.utils

import android.text.TextUtils
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ErrorCodeUtils
import com.ixlatix.flutter.model.ContractOrderFromModel
import com.ixlatix.flutter.model.ContractOrderResultModel
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.utilslib.PercentUtils
import com.ixlatix.utilslib.toBigDecimal
import app.ui.helpers.formatPlainValue
import app.ui.helpers.formatValueWithScale
import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator
import java.math.BigDecimal

object ContractOrderMapper {

    /**
     * Builds the quantity text for a take-profit or stop-loss volume. The price passed to the
     * calculator depends on the leg and on triggerSide. The take-profit leg with side 2 uses
     * tpPrice, and the stop-loss leg with side 1 uses slPrice. Every other combination, including
     * a null side, leaves the price null.
     */
    private fun computeVolumeText(
        symbolEntity: FuturesMarketSymbolEntity,
        volValue: String?,
        isCalculateTakeProfit: Boolean,
        triggerSide: Int?,
        tpPrice: String?,
        slPrice: String?
    ): String {
        val unit = symbolEntity
        // Contract-unit symbols ignore the price entirely; only the raw volume is formatted.
        if (ContractDataCache.isContractUnit(unit)) {
            return com.ixlatix.app.utils.AmountFormatter.formatDefault(volValue)
        }

        var isCalculate = false
        // Marks the combinations for which no price is chosen below: take-profit with side 1, and
        // stop-loss with side 2.
        if (isCalculateTakeProfit && triggerSide != null && triggerSide == 1) {
            isCalculate = true
        } else if (!isCalculateTakeProfit && triggerSide != null && triggerSide == 2) {
            isCalculate = true
        }

        var price: String? = null
        if (!isCalculate) {
            if (triggerSide != null && triggerSide == 1) {
                price = slPrice
            } else if (triggerSide != null && triggerSide == 2) {
                price = tpPrice
            }
        }

        // With no price, reverse and USDT-unit contracts show a dash instead of a computed volume.
        // For example, a take-profit leg with triggerSide 1 reaches this check with price null.
        // TextUtils.isEmpty also treats an empty string as missing.
        if ((symbolEntity.isReverseContract || ContractDataCache.isUsdtUnit(symbolEntity)) && TextUtils.isEmpty(price)) {
            return "--"
        }

        val qty = FuturesCalculator.formatOrderVolume(symbolEntity, volValue, price)
        return com.ixlatix.app.utils.AmountFormatter.formatDefault(qty)
    }

    /**
     * Formats an order volume against a price for display. Both inputs are first converted to
     * BigDecimal and then to text with AmountFormatter.toPlainText before they reach the
     * calculator.
     */
    fun formatOrderQuantity(symbolEntity: FuturesMarketSymbolEntity, vol: String?, price: String?): String {
        val qty = FuturesCalculator.formatOrderVolume(
            symbolEntity,
            com.ixlatix.app.utils.AmountFormatter.toPlainText(vol.toBigDecimal()),
            com.ixlatix.app.utils.AmountFormatter.toPlainText(price.toBigDecimal())
        )
        return com.ixlatix.app.utils.AmountFormatter.formatDefault(qty)
    }

    fun convertOrderMap(mapData: Map<String, ContractOrderFromModel>): Map<String, ContractOrderResultModel> {
        // LinkedHashMap keeps the output keys in the iteration order of mapData.
        val result = LinkedHashMap<String, ContractOrderResultModel>()
        mapData.entries.map {
            val itemResultModel = ContractOrderResultModel()
            // The model is stored before it is filled, so every input key appears in the result.
            // This holds even when the symbol is null or not cached, in which case the
            // symbol-derived fields stay unset.
            result[it.key] = itemResultModel
            val fromModel = it.value

            if (fromModel.symbol != null) {
                val symbolEntity = ContractDataCache.getSymbol(fromModel.symbol)
                if (symbolEntity != null) {
                    itemResultModel.displayName = symbolEntity.displayName
                    itemResultModel.baseCoin = symbolEntity.baseCoin
                    itemResultModel.quoteCoin = symbolEntity.quoteCoin
                    itemResultModel.settleCoin = symbolEntity.settleCoin
                    itemResultModel.contractDesc = symbolEntity.futureTypeString
                    itemResultModel.quantityUnit = ContractDataCache.getMarginCoin(symbolEntity)

                    // Entrust, deal and close quantities are set only when both the volume and its
                    // matching price are present.
                    if (fromModel.entrustVol != null && fromModel.entrustPrice != null) {
                        itemResultModel.entrustQuantity = formatOrderQuantity(symbolEntity, fromModel.entrustVol, fromModel.entrustPrice)
                    }

                    if (fromModel.dealVol != null && fromModel.dealAvgPrice != null) {
                        itemResultModel.dealQuantity = formatOrderQuantity(symbolEntity, fromModel.dealVol, fromModel.dealAvgPrice)
                    }

                    // Whenever the symbol is cached, all four take-profit and stop-loss texts are
                    // set, each to a formatted value or to the dash from computeVolumeText. The
                    // "reality" variants reuse the same triggerSide and prices as the planned
                    // ones.
                    itemResultModel.takeProfitQuantity = computeVolumeText(symbolEntity, fromModel.takeProfitVol, true,
                        fromModel.triggerSide, fromModel.takeProfitPrice, fromModel.stopLossPrice)

                    itemResultModel.stopLossQuantity = computeVolumeText(symbolEntity, fromModel.stopLossVol, false,
                        fromModel.triggerSide, fromModel.takeProfitPrice, fromModel.stopLossPrice)

                    itemResultModel.realityTakeProfitQuantity = computeVolumeText(symbolEntity, fromModel.realityTakeProfitVol, true,
                        fromModel.triggerSide, fromModel.takeProfitPrice, fromModel.stopLossPrice)

                    itemResultModel.realityStopLossQuantity = computeVolumeText(symbolEntity, fromModel.realityStopLossVol, false,
                        fromModel.triggerSide, fromModel.takeProfitPrice, fromModel.stopLossPrice)

                    if (fromModel.closeVol != null && fromModel.closeAvgPrice != null) {
                        itemResultModel.formatCloseQuantity = formatOrderQuantity(symbolEntity, fromModel.closeVol, fromModel.closeAvgPrice)
                    }
                }
            }

            // Fallback of 8 decimals for prices and amounts when the symbol is not cached; a
            // cached symbol's own priceScale and amountScale take precedence.
            val priceScale = 8
            val amountScale = 8
            // The symbol is looked up again outside the branch above, so the scale-based
            // formatting below runs even for entries whose symbol was not found.
            val symbolEntityForScale = ContractDataCache.getSymbol(fromModel.symbol)
            val priceScale2 = symbolEntityForScale?.priceScale ?: priceScale
            val amountScale2 = symbolEntityForScale?.amountScale ?: amountScale

            if (fromModel.entrustPrice != null) {
                itemResultModel.formatEntrustPrice = fromModel.entrustPrice.toBigDecimal().formatValueWithScale(priceScale2)
            }
            if (fromModel.dealAvgPrice != null) {
                itemResultModel.formatDealAvgPrice = fromModel.dealAvgPrice.toBigDecimal().formatValueWithScale(priceScale2)
            }
            // The fee shown is the sum of the taker and maker fees, computed when at least one of
            // them is present.
            if (fromModel.takerFee != null || fromModel.makerFee != null) {
                itemResultModel.formatFee = com.ixlatix.app.utils.AmountFormatter.formatBigDecimal(fromModel.takerFee.toBigDecimal().add(fromModel.makerFee.toBigDecimal()))
            }
            if (fromModel.profit != null) {
                itemResultModel.formatProfit = fromModel.profit.toBigDecimal().formatValueWithScale(amountScale2)
            }
            if (fromModel.takeProfitPrice != null) {
                itemResultModel.formatTakeProfitPrice = fromModel.takeProfitPrice.toBigDecimal().formatValueWithScale(priceScale2)
            }
            if (fromModel.stopLossPrice != null) {
                itemResultModel.formatStopLossPrice = fromModel.stopLossPrice.toBigDecimal().formatValueWithScale(priceScale2)
            }
            if (fromModel.orderMargin != null) {
                itemResultModel.formatOrderMargin = fromModel.orderMargin.toBigDecimal().formatValueWithScale(amountScale2)
            }
            if (fromModel.realised != null) {
                // Realised, trigger and active prices are printed in plain form, with no scale
                // applied.
                itemResultModel.formatRealised = fromModel.realised.toBigDecimal().formatPlainValue()
            }
            if (fromModel.triggerPrice != null) {
                itemResultModel.formatTriggerPrice = fromModel.triggerPrice.toBigDecimal().formatPlainValue()
            }
            if (fromModel.activePrice != null) {
                itemResultModel.formatActivePrice = fromModel.activePrice.toBigDecimal().formatPlainValue()
            }
            if (fromModel.fundsFlowAmount != null) {
                // Funds flow falls back to 4 decimals, not the 8 used elsewhere, when the symbol
                // is not cached.
                val defaultAmountScale = if (symbolEntityForScale == null) 4 else amountScale2
                itemResultModel.formatFundsFlowAmount = fromModel.fundsFlowAmount.toBigDecimal().formatValueWithScale(defaultAmountScale)
            }
            if (fromModel.openAvgPrice != null) {
                itemResultModel.formatOpenAvgPrice = fromModel.openAvgPrice.toBigDecimal().formatValueWithScale(priceScale2)
            }
            if (fromModel.closeAvgPrice != null) {
                itemResultModel.formatCloseAvgPrice = fromModel.closeAvgPrice.toBigDecimal().formatValueWithScale(priceScale2)
            }
            if (fromModel.backValue != null && fromModel.backType != null) {
                val backValueBigDecimal = fromModel.backValue.toBigDecimal()
                // backType 1 treats backValue as a ratio. It is multiplied by 100 and trailing
                // zeros are dropped, so 0.0125 becomes "1.25" before percent formatting. Any other
                // type formats the raw amount.
                itemResultModel.backValue = if (fromModel.backType == 1) {
                    val backValPercent = backValueBigDecimal.multiply(BigDecimal(100))?.stripTrailingZeros()?.toPlainString()
                    PercentUtils.formatPercent(com.ixlatix.app.utils.AmountFormatter.formatDefault(backValPercent))
                } else {
                    com.ixlatix.app.utils.AmountFormatter.formatBigDecimal(backValueBigDecimal)
                }
            }
            if (fromModel.errorCode != null) {
                // The numeric error code is passed as a string to look up the contract error text;
                // the reverse code below uses the same lookup.
                itemResultModel.errorMsg = ErrorCodeUtils.getContractMessage(fromModel.errorCode.toString())
            }
            if (fromModel.reverseErrorCode != null) {
                itemResultModel.reverseErrorMsg = ErrorCodeUtils.getContractMessage(fromModel.reverseErrorCode.toString())
            }
            if (fromModel.liquidatePrice != null) {
                itemResultModel.formatLiquidatePrice = fromModel.liquidatePrice.toBigDecimal().formatValueWithScale(priceScale2)
            }

            it.value
        }
        return result
    }
}
