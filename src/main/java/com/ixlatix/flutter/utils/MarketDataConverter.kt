/*
 * Turns spot and futures market data into string-valued items and nested maps that Flutter can
 * receive. getResultItem sends the isSpot flag to one of two builders. Each builder looks up the
 * symbol's entity and ticker and fills a ResultItem with both formatted and raw values. With no
 * ticker, it uses the placeholders "--" and "0". toFlutterMap flattens a Result's spot and futures
 * maps into "spot" and "futures" maps of per-item string maps. Both builders run inside
 * runCatching, so a thrown exception yields null, the same as an unknown symbol.
 */
package com.ixlatix.flutter.utils

import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.BigDecimalUtils
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.MarketUtils
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache

/**
 * 行情数据 → Flutter 可传输的 Map 转换工具
 *
 * 将从合约/现货数据源获取的数据格式化为 Flutter 消息通道可序列化的 Map。
 */
object MarketDataConverter {

    /**
     * 将 Result 转换为 Flutter 可传输的 Map
     */
    fun toFlutterMap(result: Result): Map<String, Any?> = buildResultMap(result)

    /**
     * 获取单个交易对的行情数据
     *
     * @param symbolWithoutType 不带类型的交易对符号
     * @param isSpot            true = 现货, false = 合约
     * @return 行情数据，找不到时返回 null
     */
    fun getResultItem(symbolWithoutType: String, isSpot: Boolean): ResultItem? {
        return buildItem(symbolWithoutType, isSpot)
    }

    /**
     * If the entity lookup fails, the non-local return ends the whole function with null.
     * Exceptions from any step below are turned into null by getOrNull.
     */
    private fun buildFuturesItem(symbol: String): ResultItem? = runCatching {
        val entity = ContractDataCache.lookupSymbol(symbol) ?: return null
        val ticker = ContractDataCache.getTicker(symbol)
        // The icon falls back to the spot symbol's icon when the futures entity's icon is null or
        // empty, and to "" when neither has one.
        var icon = entity.icon ?: ""
        if (icon.isEmpty()) {
            icon = MarketListManager.getInstance().findSpotSymbol(symbol)?.icon ?: ""
        }
        val baseCoin = entity.baseCoinName ?: ""

        if (ticker != null) {
            val pScale = entity.priceScale
            // lastPrice is first rendered at the entity's priceScale, then passed through
            // formatWithFlag for display.
            val price = AmountFormatter.formatWithFlag(
                BigDecimalUtils.toPlainStringWithScale(ticker.lastPrice, pScale), true
            )
            val rate = MarketUtils.formatUpDownRateSigned(ticker.riseFallRate, true)
            val vol24 = ticker.amount24
            // Reverse contracts report volume as volume24 times contractSize, so volume24 "200"
            // with contractSize "100" gives "20000". Other contracts use amount24 as it is.
            val rawVolume = if (entity.isReverseContract) {
                DecimalUtils.multiplyStripped(ticker.volume24, entity.contractSize)
            } else {
                vol24
            }
            // Only the display string is cut to 3 decimals. The vol field below keeps rawVolume
            // unchanged.
            val vol = DecimalUtils.truncate(rawVolume, 3)
            ResultItem(
                currency = symbol, priceFormat = price, rateFormat = rate,
                volFormat = DecimalUtils.formatCompact(vol, 3),
                price = ticker.lastPrice, rate = ticker.riseFallRate,
                vol = rawVolume, currencyName = baseCoin, icon = icon
            )
        } else {
            // When there is no ticker, Flutter still gets a row: display fields show "--" and
            // numeric fields show "0".
            ResultItem(
                currency = symbol, priceFormat = "--",
                rateFormat = "--", volFormat = "--",
                price = "0", rate = "0", vol = "0",
                currencyName = baseCoin, icon = icon
            )
        }
    }.getOrNull()

    // ───── Private ──────────────────────────────────────────────────────────────

    private fun buildResultMap(result: Result): Map<String, Any?> {
        // Keys from the Result maps are kept as they are. The capacity is preset from each source
        // map's size.
        val spotMap = buildMap(result.spot.size) { for (sp in result.spot) put(sp.key, buildItemMap(sp.value)) }
        val futuresMap = buildMap(result.futures.size) { for (fu in result.futures) put(fu.key, buildItemMap(fu.value)) }
        return mapOf("spot" to spotMap, "futures" to futuresMap)
    }

    /**
     * Keys match ResultItem's property names. Values are typed String?, so null fields pass
     * through as null.
     */
    private fun buildItemMap(item: ResultItem): Map<String, String?> = mapOf(
        "currency" to item.currency,
        "priceFormat" to item.priceFormat,
        "rateFormat" to item.rateFormat,
        "volFormat" to item.volFormat,
        "price" to item.price,
        "rate" to item.rate,
        "vol" to item.vol,
        "currencyName" to item.currencyName,
        "icon" to item.icon
    )

    /**
     * 构建单个行情数据项
     *
     * @param symbol 交易对符号
     * @param isSpot true = 现货, false = 合约
     * @return 行情数据项，找不到返回 null
     */
    private fun buildItem(symbol: String, isSpot: Boolean): ResultItem? =
        if (isSpot) buildSpotItem(symbol) else buildFuturesItem(symbol)

    /**
     * A spot symbol that is missing or marked hidden yields null, so hidden pairs never reach
     * Flutter.
     */
    private fun buildSpotItem(symbol: String): ResultItem? = runCatching {
        val entity = MarketListManager.getInstance().getSymbolEntity(symbol) ?: return null
        if (entity.isHidden) return null
        val ticker = MarketListManager.getInstance().getSpotTicker(symbol)
        val icon = entity.icon ?: ""
        val baseCoin = MarketListManager.getInstance().getDisplayAliasOrCoin(symbol) ?: ""

        if (ticker != null) {
            val pScale = entity.priceScale
            // The close price is cut to priceScale through DecimalUtils.truncate before
            // formatting.
            val price = AmountFormatter.formatWithFlag(
                DecimalUtils.truncate(ticker.closePrice, pScale), true
            )
            val rate = MarketUtils.formatUpDownRateSigned(ticker.rate, true)
            val vol = DecimalUtils.truncate(ticker.amt, 3)
            ResultItem(
                currency = symbol, priceFormat = price, rateFormat = rate,
                volFormat = DecimalUtils.formatCompact(vol, 3),
                price = ticker.closePrice.orEmpty(), rate = ticker.rate.orEmpty(),
                vol = ticker.amt.orEmpty(), currencyName = baseCoin, icon = icon
            )
        } else {
            ResultItem(
                currency = symbol, priceFormat = "--",
                rateFormat = "--", volFormat = "--",
                price = "0", rate = "0", vol = "0",
                currencyName = baseCoin, icon = icon
            )
        }
    }.getOrNull()
}
