/*
 * Converts futures K-line data into chart entities and order-book levels into a cumulative depth
 * model. Both REST arrays and single WebSocket candles pass through the same steps. The same flag
 * chooses "real" or plain OHLC prices, and the cached symbol then decides how volume is shown.
 * buildDepthChart runs separately and turns per-level quantities into running totals for the depth
 * curve.
 */
package kline.util

import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator
import app.ui.helpers.formatAmountWithZeros
import com.github.jalvitra.klinechart.entity.DepthChartModel
import com.github.jalvitra.klinechart.KLineEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.mvp.model.entity.BaseWsJson
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.transaction.DepthEntity
import com.ixlatix.mvvm.kline.entity.FuturesKLineDto
import com.ixlatix.mvvm.kline.entity.WsFuturesKLineDto
import com.ixlatix.utilslib.DecimalUtils
import java.util.concurrent.TimeUnit

/** Maps K-line DTOs and WebSocket messages to chart entries and builds depth models. */
object KLineDataMapper {

    /**
     * Callers write the result back into the volume field. If ContractDataCache.isUsdtUnit is true
     * for the symbol, the chart's volume becomes the amount string. Otherwise it becomes volume
     * formatted by FuturesCalculator using the close price.
     */
    private fun resolveAmount(entity: FuturesMarketSymbolEntity, volume: String, close: String, amount: String): String {
        return if (ContractDataCache.isUsdtUnit(entity)) {
            amount
        } else {
            FuturesCalculator.formatOrderVolume(entity, volume, close)
        }
    }

    /**
     * Truncates to quantityScale decimals first, then formats the truncated value compactly with 3
     * as the second argument.
     */
    private fun formatQuantity(value: String, quantityScale: Int): String {
        return DecimalUtils.formatCompact(DecimalUtils.truncate(value, quantityScale), 3)
    }

    @JvmStatic
    fun buildKLineList(dto: FuturesKLineDto, symbolId: String): List<KLineEntity> {
        // The flag only swaps which OHLC arrays are read. Time, vol and amount are always taken
        // from the same fields.
        val useFirstOpen = KLineChartHelper.shouldUseFirstTradingOpenPrice()
        val times = dto.time
        val opens = if (useFirstOpen) dto.realOpen else dto.open
        val closes = if (useFirstOpen) dto.realClose else dto.close
        val highs = if (useFirstOpen) dto.realHigh else dto.high
        val lows = if (useFirstOpen) dto.realLow else dto.low
        val volumes = dto.vol
        val amounts = dto.amount
        val result = arrayListOf<KLineEntity>()

        if (times != null) {
            val size = times.size
            // All seven arrays must be non-null, non-empty and the same length as times, or an
            // empty list is returned rather than a partial one. An empty times array also fails
            // this check.
            val valid = listOf(times, opens, closes, highs, lows, volumes, amounts).all {
                it != null && it.isNotEmpty() && it.size == size
            }
            if (!valid) return result

            // The symbol is looked up once for the whole series. If it is missing, each entry
            // keeps the raw vol value.
            val entity = ContractDataCache.getSymbol(symbolId)
            for (i in 0 until size) {
                val kLineEntity = KLineEntity()
                // Server times are seconds, so 1700000000 becomes the string "1700000000000" in
                // milliseconds.
                kLineEntity.setDate(TimeUnit.SECONDS.toMillis(times[i]).toString())
                kLineEntity.setOpen(opens?.get(i)?.toPlainString())
                kLineEntity.setClose(closes?.get(i)?.toPlainString())
                kLineEntity.setHigh(highs?.get(i)?.toPlainString())
                kLineEntity.setLow(lows?.get(i)?.toPlainString())
                kLineEntity.setVolume(volumes?.get(i)?.toPlainString())
                kLineEntity.setAmount(amounts?.get(i)?.toPlainString())
                if (entity != null) {
                    // This overwrites the volume set above. It reads back the string getters, so
                    // volume, close and amount must already be set before this call.
                    kLineEntity.setVolume(resolveAmount(entity, kLineEntity.volumeStr, kLineEntity.closePriceStr, kLineEntity.amount))
                }
                result.add(kLineEntity)
            }
        }
        return result
    }

    /**
     * Each entry's depth is the running sum of qty over the list so far. Bid quantities 1, 2, 3
     * give depths 1, 3, 6. A null pair or null side yields empty lists.
     */
    @JvmStatic
    fun buildDepthChart(
        pair: Pair<List<DepthEntity>, List<DepthEntity>>?,
        quantityScale: Int
    ): DepthChartModel {
        val bidList = ArrayList<DepthChartModel.Entry>()
        val askList = ArrayList<DepthChartModel.Entry>()
        if (pair != null) {
            // Sums are kept as decimal strings through DecimalUtils. They are converted to Float
            // only for plotting, so the labels keep full precision.
            var bidDepth = "0"
            pair.first?.forEach { entity ->
                bidDepth = DecimalUtils.addTwo(bidDepth, entity.qty)
                bidList.add(
                    DepthChartModel.Entry(
                        entity.price.toFloat(),
                        bidDepth.toFloat(),
                        entity.price.formatAmountWithZeros(true),
                        formatQuantity(bidDepth, quantityScale)
                    )
                )
            }
            var askDepth = "0"
            pair.second?.forEach { entity ->
                askDepth = DecimalUtils.addTwo(askDepth, entity.qty)
                askList.add(
                    DepthChartModel.Entry(
                        entity.price.toFloat(),
                        askDepth.toFloat(),
                        entity.price.formatAmountWithZeros(true),
                        formatQuantity(askDepth, quantityScale)
                    )
                )
            }
        }
        // Bids are emitted in reverse input order, with the largest cumulative depth first. Input
        // prices 100, 99, 98 with depths 1, 3, 6 come out as 98 (6), 99 (3), 100 (1). Asks keep
        // their input order.
        return DepthChartModel(
            if (bidList.isNotEmpty()) bidList.reversed() else bidList,
            askList,
            quantityScale
        )
    }

    @JvmStatic
    fun parseWsKLine(msg: String, symbolId: String, interval: String): KLineEntity? {
        // An anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // WsFuturesKLineDto instead of a plain map.
        val type = object : TypeToken<BaseWsJson<WsFuturesKLineDto>>() {}.type
        val wsBean = Gson().fromJson<BaseWsJson<WsFuturesKLineDto>>(msg, type)
        // Returns null when the message has no data or when it is for another symbol or interval.
        // Callers subscribed to one stream therefore ignore the others.
        val realData = wsBean.data?.let { data ->
            if (symbolId != data.symbol || interval != data.interval) null else data
        } ?: return null

        val wsEntity = KLineEntity()
        // A missing time becomes 0, giving the date string "0".
        wsEntity.setDate(TimeUnit.SECONDS.toMillis(realData.time ?: 0L).toString())
        wsEntity.setVolume(realData.quantity?.toPlainString())
        wsEntity.setAmount(realData.amount?.toPlainString())
        // Uses the same price-source flag as buildKLineList, so live candles match the history
        // they extend.
        if (KLineChartHelper.shouldUseFirstTradingOpenPrice()) {
            wsEntity.setOpen(realData.realOpen?.toPlainString())
            wsEntity.setClose(realData.realClose?.toPlainString())
            wsEntity.setHigh(realData.realHigh?.toPlainString())
            wsEntity.setLow(realData.realLow?.toPlainString())
        } else {
            wsEntity.setOpen(realData.open?.toPlainString())
            wsEntity.setClose(realData.close?.toPlainString())
            wsEntity.setHigh(realData.high?.toPlainString())
            wsEntity.setLow(realData.low?.toPlainString())
        }
        // Applies the same volume rule as the list path, after close and amount are set.
        val entity = ContractDataCache.getSymbol(symbolId)
        if (entity != null) {
            wsEntity.setVolume(
                resolveAmount(
                    entity,
                    wsEntity.volumeStr,
                    wsEntity.closePriceStr,
                    wsEntity.amount
                )
            )
        }
        return wsEntity
    }
}
