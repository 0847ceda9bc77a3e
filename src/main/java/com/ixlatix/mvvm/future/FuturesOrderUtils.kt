/*
 * Provides futures order-entry helpers: maximum and minimum volume checks with their error toasts,
 * conversion of an input amount according to the symbol's unit setting, an information dialog, and
 * sorting of held positions. Volumes, prices and contract sizes are decimal strings, handled
 * through DecimalUtils and FuturesCalculator. The get methods build the maximum and minimum tips
 * and the show methods display them. checkMinOrderVol both validates and shows its own toast.
 */
package com.ixlatix.mvvm.future

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import app.common.util.ContractDataCache
import app.common.util.ContractTradeUtils
import app.common.util.FuturesCalculator
import app.futures.FuturesHoldPositionBo
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.utilslib.DecimalUtils
import java.math.RoundingMode
import toast.ToastHelper

object FuturesOrderUtils {
    @JvmStatic
    fun getMaxOrderVol(
        entity: FuturesMarketSymbolEntity,
        entrustType: Int,
        price: String?
    ): String {
        // When isAllowedType is true, the limit caps are used; otherwise the market caps are used.
        // A value-based cap, when present, takes precedence over the plain volume cap and is
        // converted with unit type 2 at the given price.
        var maxOrderVol = if (ContractTradeUtils.isAllowedType(entrustType)) {
            if (!TextUtils.isEmpty(entity.limitMaxValueVol))
                FuturesCalculator.calcMarginCurrency(
                    entity,
                    entity.limitMaxValueVol,
                    2, price
                )
            else
                entity.limitMaxVol
        } else {
            if (!TextUtils.isEmpty(entity.marketMaxValueVol))
                FuturesCalculator.calcMarginCurrency(
                    entity,
                    entity.marketMaxValueVol,
                    2, price
                )
            else
                entity.maxVol
        }
        // An empty result means no cap. The largest Int, 2147483647, is returned so that later
        // decimal comparisons still have a bound.
        if (TextUtils.isEmpty(maxOrderVol)) {
            maxOrderVol = Integer.MAX_VALUE.toString()
        }
        return maxOrderVol
    }

    /**
     * Returns the input unchanged when it is blank or the symbol is already in contract units.
     * Otherwise it converts the amount with calcMarginCurrency, using the unit type chosen by
     * whether the contract is reverse. It then truncates the result, without rounding, to volScale
     * decimals.
     */
    @JvmStatic
    fun normalizeAmount(
        inputAmount: String,
        symbolEntity: FuturesMarketSymbolEntity,
        price: String
    ): String = if (TextUtil.isBlankOrNull(inputAmount) || ContractDataCache.isContractUnit(symbolEntity)) {
        inputAmount
    } else {
        val volScale = symbolEntity.volScale
        val contractUnit = ContractDataCache.getUnitType(symbolEntity.isReverseContract)
        val ret = FuturesCalculator.calcMarginCurrency(symbolEntity, inputAmount, contractUnit, price)
        DecimalUtils.truncatedStrip(ret, volScale)
    }

    @JvmStatic
    fun showMaxVolTip(
        symbolEntity: FuturesMarketSymbolEntity,
        maxVol: String,
        tradeSide: Int,
        price: String
    ) {
        val tip = getMaxVolTip(symbolEntity, maxVol, tradeSide, price)
        ToastHelper.showError(tip)
    }

    /**
     * Builds the over-maximum message that showMaxVolTip toasts. The long side selects the
     * open-position text and any other side the close-position text. In USDT unit mode the cap is
     * shown as a USDT value from calcSafePriceRange(1, maxVol, price, contractSize). Otherwise it
     * is formatted as a volume through formatOrderVolume and labelled with the margin coin. Both
     * amounts are grouped before insertion.
     */
    @JvmStatic
    fun getMaxVolTip(
        symbolEntity: FuturesMarketSymbolEntity,
        maxVol: String,
        tradeSide: Int,
        price: String
    ): String {
        return if (ContractDataCache.isUsdtUnit(symbolEntity)) {
            val positionValue =
                FuturesCalculator.calcSafePriceRange(1, maxVol, price, symbolEntity.contractSize)
            val positionValueStr = DecimalUtils.formatGrouped(positionValue)
            if (ContractTradeUtils.isLongSide(tradeSide)) {
                ResourceStrings.formatString(
                    "ob_open_pos_for_more_than_max_tips",
                    positionValueStr,
                    "USDT"
                )
            } else {
                ResourceStrings.formatString(
                    "ob_close_pos_for_more_than_max_tips",
                    positionValueStr,
                    "USDT"
                )
            }
        } else {
            val marginName = ContractDataCache.getMarginCoin(symbolEntity)
            var maxVolStr = DecimalUtils.formatGrouped(
                FuturesCalculator.formatOrderVolume(
                    symbolEntity,
                    maxVol,
                    price
                )
            )
            if (ContractTradeUtils.isLongSide(tradeSide)) {
                ResourceStrings.formatString(
                    "ob_open_pos_for_more_than_max_tips",
                    maxVolStr,
                    marginName
                )
            } else {
                ResourceStrings.formatString(
                    "ob_close_pos_for_more_than_max_tips",
                    maxVolStr,
                    marginName
                )
            }
        }
    }


    /**
     * Returns true, after showing the toast, when orderVol is below the minimum. False means the
     * volume passes. The minimum is the larger of minVol and the volume worth 5 units: 5 /
     * contractSize for reverse contracts, or 5 / (price × contractSize) otherwise. For example,
     * with price 20000 and contractSize 0.001, 5 / 20 = 0.25, which rounds up at volScale 0 to 1,
     * and the result is then max(1, minVol).
     */
    @JvmStatic
    fun checkMinOrderVol(
        orderVol: String,
        price: String,
        symbolEntity: FuturesMarketSymbolEntity
    ): Boolean {
        val marginCurrencyName = ContractDataCache.getMarginCoin(symbolEntity)
        //5U至少可以开的张数（U本位和币本位反过来除）
        val min5Vol = if (symbolEntity.isReverseContract) {
            DecimalUtils.divide(
                "5",
                symbolEntity.contractSize
            )
        } else {
            DecimalUtils.divide(
                "5",
                DecimalUtils.multiplyStripped(price, symbolEntity.contractSize)
            )
        }
        // Rounding up keeps the floor at or above the 5-unit volume, never just below it.
        val minVol = DecimalUtils.max(
            DecimalUtils.roundStripped(min5Vol, symbolEntity.volScale, RoundingMode.UP),
            symbolEntity.minVol
        )

        if (DecimalUtils.compare(orderVol, minVol) < 0) {
            // The toast quotes the minimum converted through formatClosableVolume, with trailing
            // zeros stripped, in the margin coin.
            ToastHelper.showError(
                ResourceStrings.formatString(
                    "ob_contract_minimum_order_tips_desc",
                    AmountFormatter.formatPlain(
                        DecimalUtils.stripTrailingZeros(
                            FuturesCalculator.formatClosableVolume(
                                symbolEntity,
                                minVol,
                                price
                            )
                        )
                    ),
                    marginCurrencyName
                )
            )
            return true
        }
        return false
    }

    /**
     * Unlike checkMinOrderVol, this message uses only minVol, without the 5-unit floor. The two
     * can therefore quote different minimums for the same symbol and price.
     */
    @JvmStatic
    fun getMinVolTip(symbolEntity: FuturesMarketSymbolEntity, price: String): String {
        val marginCurrencyName = ContractDataCache.getMarginCoin(symbolEntity)
        return ResourceStrings.formatString(
            "ob_contract_minimum_order_tips_desc",
            AmountFormatter.formatPlain(
                DecimalUtils.stripTrailingZeros(
                    FuturesCalculator.formatClosableVolume(
                        symbolEntity,
                        symbolEntity.minVol,
                        price
                    )
                )
            ), marginCurrencyName
        )
    }

    @JvmStatic
    fun showMinVolTip(symbolEntity: FuturesMarketSymbolEntity, price: String) {
        ToastHelper.showError(getMinVolTip(symbolEntity, price))
    }

    @JvmStatic
    fun showActivePriceDialog(manager: FragmentManager) {
        SimpleCenterDialog.Companion.showMessage(
            manager,
            ResourceStrings.getString("ob_contract_active_price"),
            ResourceStrings.getString("ob_contract_active_price_desc"),
            ResourceStrings.getString("ob_i_ready_know")
        )
    }

    /**
     * Sorts the list in place. sortType picks the field, and direction 1 means ascending while any
     * other value means descending.
     */
    @JvmStatic
    fun sortOrders(
        data: ArrayList<FuturesHoldPositionBo>,
        sortType: Int,
        direction: Int
    ) {
        data.sortWith { o1, o2 -> compareOrders(sortType, direction, o1, o2) }
    }

    /**
     * Null entries go last in either direction. Types 2 to 5 compare decimal strings, type 6
     * compares positionId with compareTo, and any other type yields 0. A tie, including every
     * comparison under an unknown type, falls back to createTime with the larger value first. For
     * example, two positions with equal realisedPnl under type 4 are ordered by createTime
     * descending in either direction.
     */
    private fun compareOrders(
        type: Int,
        value: Int,
        order1: FuturesHoldPositionBo?,
        order2: FuturesHoldPositionBo?
    ): Int {
        val ret: Int
        if (order1 == null && order2 == null) {
            ret = 0
        } else if (order1 == null) {
            ret = 1
        } else if (order2 == null) {
            ret = -1
        } else {
            ret = when (type) {
                2 -> {
                    if (value == 1) {
                        DecimalUtils.compare(
                            order1.settleCurrency,
                            order2.settleCurrency
                        )
                    } else {
                        DecimalUtils.compare(
                            order2.settleCurrency,
                            order1.settleCurrency
                        )
                    }
                }

                3 -> {
                    if (value == 1) {
                        DecimalUtils.compare(
                            order1.liquidationPrice,
                            order2.liquidationPrice
                        )
                    } else {
                        DecimalUtils.compare(
                            order2.liquidationPrice,
                            order1.liquidationPrice
                        )
                    }
                }

                4 -> {
                    if (value == 1) {
                        DecimalUtils.compare(
                            order1.realisedPnl,
                            order2.realisedPnl
                        )
                    } else {
                        DecimalUtils.compare(
                            order2.realisedPnl,
                            order1.realisedPnl
                        )
                    }
                }

                5 -> {
                    if (value == 1) {
                        DecimalUtils.compare(
                            order1.frozenVolume,
                            order2.frozenVolume
                        )
                    } else {
                        DecimalUtils.compare(
                            order2.frozenVolume,
                            order1.frozenVolume
                        )
                    }
                }

                6 -> {
                    if (value == 1) {
                        order1.positionId.compareTo(order2.positionId)
                    } else {
                        order2.positionId.compareTo(order1.positionId)
                    }
                }

                else -> 0
            }
            if (ret == 0) {
                return order2.dto.createTime.compareTo(order1.dto.createTime)
            }
        }
        return ret
    }
}
