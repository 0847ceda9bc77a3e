/*
 * Turns a trailing take-profit form into order parameters and submits them. planTrailingOrder
 * first requires a positive reference price from the ticker, then positive required fields through
 * isOrderReady, then per-field checks through validateInput. Only after all three does it fill a
 * FuturesTrackEntrustParamsEntity and return it as Success; any failure becomes Invalid with one
 * tip. canSubmit and validateInput run the same checks without building params, and buildRequest
 * serializes Success params to JSON for OrderRepository. Apart from the repository the class keeps
 * no state, so its methods can be called in any order.
 */
package com.ixlatix.app.futures

import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator

import com.ixlatix.app.futures.TrailingTakeProfitResult.Invalid
import com.ixlatix.app.futures.TrailingTakeProfitResult.Success
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity
import com.ixlatix.mvvm.future.FuturesOrderUtils
import com.ixlatix.mvvm.repo.OrderRepository
import com.ixlatix.utilslib.DecimalUtils

import io.reactivex.Observable

import java.math.RoundingMode
import java.util.UUID

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

internal class TrailingTakeProfitCalculator(
    private val repo: OrderRepository = OrderRepository.getInstance()
) {

    companion object

    fun planTrailingOrder(input: TrailingTakeProfitInput): TrailingTakeProfitResult {
        // The reference price is checked first. When it is missing, ifEmpty turns an empty price
        // into zero, so the tip is built from calcMaxPrice of zero.
        val trendPrice = selectTrendPrice(input.ticker, input.trend)
        if (TextUtil.isBlankOrNull(trendPrice) || DecimalUtils.compare(trendPrice, DecimalUtils.zeroValue) <= 0) {
            return Invalid(buildMinDistanceTip(calcMaxPrice(trendPrice.ifEmpty { DecimalUtils.zeroValue }, input.symbol)))
        }
        // A non-positive callback or quantity, or a non-positive active price when that is
        // enabled, yields the same 0.1% minimum tip, whichever field failed.
        if (!isOrderReady(input)) {
            return Invalid(buildMinInputTip("0.1%"))
        }

        val errors = validateInput(input)
        // Only the first field error is returned, in the precedence set by
        // TrailingTakeProfitFieldErrors.
        errors.firstError?.let { return Invalid(it) }

        // The volume is the normalized quantity, capped at the position's holdVol when holdVol is
        // set; for example, a normalized 12 with holdVol 10 gives 10.
        val volume = computeVolume(input, trendPrice)
        val params = FuturesTrackEntrustParamsEntity().apply {
            symbol = input.position.symbol
            leverage = input.position.leverage
            side = getSideCode(input.position)
            vol = volume
            openType = input.position.openType
            trend = input.trend.toString()
            if (!TextUtil.isBlankOrNull(input.activePriceInput)) {
                activePrice = input.activePriceInput
            }
            backType = input.backType
            backValue = toBackValue(input.backType, input.callbackInput)
            isReduceOnly = false
            positionMode = input.positionMode
            unitQuantity = computeUnitQuantity(input.symbol, volume, trendPrice)
            bizType = 2
        }
        return Success(params)
    }

    /**
     * A blank callback passes here, so isOrderReady handles empty input. backType 1 is a
     * percentage limited to 0.1 through 99.9, and backType 2 is compared as a price against bounds
     * taken from the reference price. Any other type fails with the 0.1% tip.
     */
    fun validateCallbackRate(input: TrailingTakeProfitInput, trendPrice: String): String? {
        if (TextUtil.isBlankOrNull(input.callbackInput)) {
            return null
        }

        return when (input.backType) {
            1 -> {
                when {
                    DecimalUtils.compare(input.callbackInput, "0.1") < 0 -> buildMinInputTip("0.1%")
                    DecimalUtils.compare(input.callbackInput, "99.9") > 0 -> buildMaxInputTip("99.9%")
                    else -> null
                }
            }
            2 -> {
                // When an active price is enabled and entered, the bounds come from it instead of
                // from the ticker price.
                val resolvedTrendPrice = pickTrendPrice(input, trendPrice)
                if (TextUtil.isBlankOrNull(resolvedTrendPrice) || DecimalUtils.compare(resolvedTrendPrice, DecimalUtils.zeroValue) <= 0) {
                    return buildMinDistanceTip(calcMaxPrice(DecimalUtils.zeroValue, input.symbol))
                }
                // Example: reference 2000, priceScale 1 and priceUnit 0.1 give a lower bound of
                // 2000×0.001 = 2, rounded up, and an upper bound of 2000−0.1 = 1999.9, rounded
                // down. An input of 1.5 gets the minimum tip and 2000 gets the maximum tip.
                val minPrice = calcMaxPrice(resolvedTrendPrice, input.symbol)
                val maxPrice = roundDownToTick(resolvedTrendPrice, input.symbol)
                when {
                    DecimalUtils.compare(input.callbackInput, minPrice) < 0 ->
                        buildMinDistanceTip(minPrice)
                    DecimalUtils.compare(input.callbackInput, maxPrice) > 0 ->
                        buildMaxDistanceTip(maxPrice)
                    else -> null
                }
            }
            else -> buildMinInputTip("0.1%")
        }
    }

    /**
     * A presence check that runs before full validation: the callback and quantity must be
     * positive, and so must the active price when it is enabled.
     */
    fun isOrderReady(input: TrailingTakeProfitInput): Boolean {
        if (DecimalUtils.compare(input.callbackInput, DecimalUtils.zeroValue) <= 0) {
            return false
        }
        if (DecimalUtils.compare(input.quantityInput, DecimalUtils.zeroValue) <= 0) {
            return false
        }
        if (input.enableActivePrice && DecimalUtils.compare(input.activePriceInput, DecimalUtils.zeroValue) <= 0) {
            return false
        }
        return true
    }

    /**
     * Returns true exactly when planTrailingOrder's readiness and field checks would pass, but it
     * skips the reference-price check that planTrailingOrder makes first.
     */
    fun canSubmit(input: TrailingTakeProfitInput): Boolean {
        if (!isOrderReady(input)) {
            return false
        }
        return validateInput(input).hasNoErrors()
    }

    /**
     * Each call adds a fresh random UUID nonce, so two calls with identical params still send
     * different bodies.
     */
    fun buildRequest(params: FuturesTrackEntrustParamsEntity): Observable<String> {
        // The return in the catch exits buildRequest itself, because apply is inline, so
        // repo.submitTrackOrder is not reached after a JSON failure.
        val body = JSONObject().apply {
            try {
                put("symbol", params.symbol)
                put("leverage", params.leverage)
                put("side", params.side)
                put("vol", params.vol)
                put("openType", params.openType)
                put("trend", params.trend)
                if (!TextUtil.isBlankOrNull(params.activePrice)) {
                    put("activePrice", params.activePrice)
                }
                put("backType", params.backType)
                put("backValue", params.backValue)
                put("nonce", UUID.randomUUID().toString())
                put("reduceOnly", params.isReduceOnly)
                put("positionMode", params.positionMode)
                put("bizType", params.bizType)
            } catch (e: JSONException) {
                // A JSON failure is returned through Observable.error rather than thrown.
                return Observable.error(e)
            }
        }
        return repo.submitTrackOrder(
            body.toString().toRequestBody(Api.JSON)
        )
    }

    /**
     * Re-reads the reference price from the ticker and runs all three field checks, so each field
     * gets its own message.
     */
    fun validateInput(input: TrailingTakeProfitInput): TrailingTakeProfitFieldErrors {
        val trendPrice = selectTrendPrice(input.ticker, input.trend)
        return TrailingTakeProfitFieldErrors(
            callbackError = validateCallbackRate(input, trendPrice),
            quantityError = validateQuantity(input, trendPrice),
            activePriceError = validateActivePrice(input)
        )
    }

    private fun getSideCode(position: FuturesHoldPositionEntity): Int {
        // Long positions map to 4 and all others to 2; the same code goes into the params and into
        // the maximum-volume tip.
        return if (position.isLongPosition) 4 else 2
    }

    private fun pickTrendPrice(input: TrailingTakeProfitInput, trendPrice: String): String {
        return if (input.enableActivePrice && !TextUtil.isBlankOrNull(input.activePriceInput)) {
            input.activePriceInput
        } else {
            trendPrice
        }
    }

    /**
     * A missing ticker or a null price field yields an empty string, which callers treat as no
     * usable price. A trend of 2 reads fairPrice, 3 reads indexPrice, and any other value reads
     * lastPrice.
     */
    private fun selectTrendPrice(ticker: FuturesTickerEntity?, trend: Int): String {
        if (ticker == null) {
            return ""
        }
        return when (trend) {
            2 -> ticker.fairPrice
            3 -> ticker.indexPrice
            else -> ticker.lastPrice
        }.orEmpty()
    }

    /**
     * A blank holdVol leaves vol unchanged; otherwise the smaller of the two is returned, so vol
     * 12 with holdVol 10 gives 10.
     */
    private fun minVolume(vol: String, holdVol: String): String {
        if (TextUtil.isBlankOrNull(holdVol)) {
            return vol
        }
        return if (DecimalUtils.compare(vol, holdVol) > 0) {
            holdVol
        } else {
            vol
        }
    }

    /**
     * One price tick below the reference, rounded down to priceScale; this serves as the upper
     * callback bound for backType 2.
     */
    private fun roundDownToTick(refPrice: String, symbol: FuturesMarketSymbolEntity): String {
        return DecimalUtils.roundStripped(
            DecimalUtils.subtract(refPrice, symbol.priceUnit),
            symbol.priceScale,
            RoundingMode.DOWN
        )
    }

    private fun buildMaxDistanceTip(value: String): String {
        return ResourceStrings.formatString("ob_futures_max_price_distance_tip", value)
    }

    private fun buildMaxInputTip(value: String): String {
        return ResourceStrings.formatString("ob_futures_max_can_input", value)
    }

    /**
     * 0.1% of the reference price, rounded up to priceScale; this serves as the lower callback
     * bound and appears in the no-price tip.
     */
    private fun calcMaxPrice(refPrice: String, symbol: FuturesMarketSymbolEntity): String {
        return DecimalUtils.roundStripped(
            DecimalUtils.multiplyStripped(refPrice, "0.001"),
            symbol.priceScale,
            RoundingMode.UP
        )
    }

    private fun buildMinDistanceTip(value: String): String {
        return ResourceStrings.formatString("ob_futures_min_price_distance_tip", value)
    }

    private fun buildMinInputTip(value: String): String {
        return ResourceStrings.formatString("ob_futures_min_can_input", value)
    }

    // A callback rate is entered as a percentage and sent as a fraction.
    private fun toBackValue(backType: Int, callbackInput: String): String {
        return if (backType == 1) {
            DecimalUtils.divide(callbackInput, "100")
        } else {
            callbackInput
        }
    }

    private fun computeVolume(input: TrailingTakeProfitInput, trendPrice: String): String {
        return minVolume(computeQuantity(input.quantityInput, input.symbol, trendPrice), input.position.holdVol)
    }

    /**
     * Contract-unit symbols reuse the volume as is; all other symbols go through
     * FuturesCalculator.formatOrderVolume at the given price.
     */
    private fun computeUnitQuantity(symbol: FuturesMarketSymbolEntity, vol: String, price: String): String {
        if (ContractDataCache.isContractUnit(symbol)) {
            return vol
        }
        return FuturesCalculator.formatOrderVolume(symbol, vol, price)
    }

    /**
     * Both validateQuantity and the submitted volume use this, so the checks and the order see the
     * same normalized amount.
     */
    private fun computeQuantity(quantityInput: String, symbol: FuturesMarketSymbolEntity, price: String): String {
        return FuturesOrderUtils.normalizeAmount(quantityInput, symbol, price)
    }

    /**
     * Disabled or blank input passes. Otherwise the price must be positive and lie beyond the open
     * average price truncated to priceScale: above it for a long, below it for a short. An equal
     * price fails on both sides.
     */
    fun validateActivePrice(input: TrailingTakeProfitInput): String? {
        if (!input.enableActivePrice || TextUtil.isBlankOrNull(input.activePriceInput)) {
            return null
        }
        if (DecimalUtils.compare(input.activePriceInput, DecimalUtils.zeroValue) <= 0) {
            return ResourceStrings.getString("ob_otc_quantity_zero_tips")
        }

        // Example: a long with open average 100.456 and priceScale 2 gives a reference of 100.45;
        // an active price of 100.45 fails with a message naming 100.45, while 100.46 passes.
        val reference = DecimalUtils.truncateStripped(input.position.getFullyScaleOpenAvgPrice(), input.symbol.priceScale)
        val invalid = if (input.position.isLongPosition) {
            DecimalUtils.compare(input.activePriceInput, reference) <= 0
        } else {
            DecimalUtils.compare(input.activePriceInput, reference) >= 0
        }
        if (!invalid) {
            return null
        }

        val key = if (input.position.isLongPosition) {
            "ob_futures_trailing_tp_active_long"
        } else {
            "ob_futures_trailing_tp_active_short"
        }
        return ResourceStrings.formatString(key, reference)
    }

    /**
     * Blank input, no usable reference price and an empty normalized amount all pass here, so
     * those cases are left to the readiness and price checks.
     */
    fun validateQuantity(input: TrailingTakeProfitInput, trendPrice: String): String? {
        if (TextUtil.isBlankOrNull(input.quantityInput)) {
            return null
        }
        if (TextUtil.isBlankOrNull(trendPrice) || DecimalUtils.compare(trendPrice, DecimalUtils.zeroValue) <= 0) {
            return null
        }

        val vol = computeQuantity(input.quantityInput, input.symbol, trendPrice)
        if (TextUtil.isBlankOrNull(vol)) {
            return null
        }

        val maxOrderVol = FuturesOrderUtils.getMaxOrderVol(input.symbol, 5, trendPrice)
        // The maximum is checked before the minimum, so an amount above the maximum gets only the
        // maximum tip.
        return when {
            DecimalUtils.compare(vol, maxOrderVol) > 0 -> FuturesOrderUtils.getMaxVolTip(input.symbol, maxOrderVol, getSideCode(input.position), trendPrice)
            DecimalUtils.compare(vol, input.symbol.minVol) < 0 -> FuturesOrderUtils.getMinVolTip(input.symbol, trendPrice)
            else -> null
        }
    }
}
