/*
 * Turns a nullable futures detail DTO into a model of display strings for the trading-rules
 * screen. Every text starts as "--" and stays that way when the DTO is null. Order volumes are
 * converted through FuturesCalculator into the margin coin only when the symbol is cached and its
 * ticker has a non-empty last price. Otherwise the raw contract counts are shown with the paper
 * suffix. Percent rates pass through toPercentText and toDisplayString, and any null step falls
 * back to "--".
 */
package app.trading

import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator
import app.ui.helpers.formatAmountWithZeros
import app.ui.helpers.toDisplayString
import app.ui.helpers.toPercentText
import com.ixlatix.app.MyApplication
import com.ixlatix.app.kline.entity.FuturesDetailDto
import com.ixlatix.app.kline.model.FuturesTradingRulesModel
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import java.math.BigDecimal

object FuturesTradingRulesMapper {

    /**
     * Passes the symbol and last price on so that the calculator can express a contract count as
     * an amount.
     */
    private fun convertVolume(volume: String, symbolEntity: FuturesMarketSymbolEntity?, lastPrice: String?): String {
        return FuturesCalculator.formatOrderVolume(symbolEntity, volume, lastPrice)
    }

    /**
     * Fills the local texts only inside the dto block, then builds the model from them. Fields not
     * set there stay "--".
     */
    @JvmStatic
    fun map(dto: FuturesDetailDto?): FuturesTradingRulesModel {
        var leverageText = "--"
        var contractValueText = "--"
        var startAmountText = "--"
        var amountRangeText = "--"
        var priceStepText = "--"
        var priceRangeText = "--"
        var maxOrderText = "--"
        var drawdownText = "--"

        dto?.let {
            leverageText = "${it.minLeverage?.toString() ?: "--"} ~ ${it.maxLeverage.toString()}"
            contractValueText = it.contractSize?.let { v ->
                BigDecimal(v).stripTrailingZeros().toPlainString().formatAmountWithZeros(true)
            } ?: "--"
            // The margin coin is the quote coin when base and settle coins are the same, for
            // example base A, settle A, quote B gives B. Otherwise it is the base coin.
            val marginCoin = if (it.baseCoin == it.settleCoin) it.quoteCoin else it.baseCoin
            contractValueText = ResourceStrings.formatString("ob_contract_futures_size_value", contractValueText, marginCoin ?: "")

            val symbolEntity = ContractDataCache.getSymbol(it.symbol)
            val ticker = ContractDataCache.getTicker(it.symbol)
            val lastPrice = ticker?.lastPrice
            // The paper suffix is used when there is no cached symbol or the last price is null or
            // empty, because the conversion needs both.
            if (symbolEntity == null || (lastPrice?.length ?: 0) <= 0) {
                val paperSuffix = ResourceStrings.getString("ob_contarct_paper")
                startAmountText = "${it.minVol ?: "--"} $paperSuffix"
            } else {
                val minVolConverted = it.minVol?.let { v ->
                    convertVolume(v, symbolEntity, lastPrice).formatAmountWithZeros(true)
                } ?: "--"
                startAmountText = "$minVolConverted ${ContractDataCache.getMarginCoin(symbolEntity)}"
            }

            // This is the opposite of the start-amount test, so both texts use the same unit. Each
            // side of the slash falls back to "--" separately.
            amountRangeText = if (lastPrice != null && (lastPrice.length > 0) && symbolEntity != null) {
                val maxConverted = it.maxVol?.let { v ->
                    convertVolume(v, symbolEntity, lastPrice).formatAmountWithZeros(true)
                } ?: "--"
                val limitMaxConverted = it.limitMaxVol?.let { v ->
                    convertVolume(v, symbolEntity, lastPrice).formatAmountWithZeros(true)
                } ?: "--"
                "$maxConverted / $limitMaxConverted ${ContractDataCache.getMarginCoin(symbolEntity)}"
            } else {
                "${it.maxVol ?: "--"} / ${it.limitMaxVol ?: "--"} ${ResourceStrings.getString("ob_contarct_paper")}"
            }
            priceStepText = it.priceUnit ?: "--"

            // Ask is shown before bid, and each one falls back to "--" on its own.
            val ask = it.askLimitPriceRate?.let { rate -> rate.toPercentText()?.toDisplayString() } ?: "--"
            val bid = it.bidLimitPriceRate?.let { rate -> rate.toPercentText()?.toDisplayString() } ?: "--"
            priceRangeText = "$ask / $bid"

            // The order count limit shown depends on the login state and the app's mode
            maxOrderText = it.maxNumOrders?.takeIf { arr -> arr.size >= 2 }?.let { arr ->
                if (!AppSession.hasUserToken()) {
                    // Logged out, the larger of the first two limits is shown, for example [50,
                    // 80] gives "80". In hedge mode the second entry is used, otherwise the first.
                    maxOf(arr[0], arr[1]).toString()
                } else if (MyApplication.getApp().isHedgeModeEnabled) {
                    "${arr[1]}"
                } else {
                    "${arr[0]}"
                }
            } ?: "--"
            // The trigger-protect rate is formatted like the price-limit rates.
            drawdownText = it.triggerProtect?.let { rate -> rate.toPercentText()?.toDisplayString() } ?: "--"
        }

        // The icon falls back to an empty string. Currency and futures type are always empty here.
        return FuturesTradingRulesModel(
            icon = dto?.icon ?: "",
            currency = "",
            futureType = "",
            leverageMultiplier = leverageText,
            futuresSize = contractValueText,
            miniOrderAmt = startAmountText,
            limitOrderQty = amountRangeText,
            tickSize = priceStepText,
            priceCap = priceRangeText,
            maxOpenOrders = maxOrderText,
            threshold = drawdownText
        )
    }
}
