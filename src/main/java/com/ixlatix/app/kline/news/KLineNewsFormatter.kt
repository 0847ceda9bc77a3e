/*
 * Turns news DTOs and coin codes into the text the K-line news tab shows: day labels, relative
 * times, author summaries, detail URLs, display names and icons. The time methods read the system
 * clock on each call, so one timestamp can give different text later. Name and icon lookups use
 * the contract cache or the spot market list, chosen by isSpot, and fall back to text taken from
 * the input when the lookup gives nothing or only blanks.
 */
package com.ixlatix.app.kline.news

import app.common.util.ContractDataCache
import app.urls.SupportUrls
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.SpotPositionUtils
import java.util.Locale

/**
 * K 线 tab 内资讯展示格式化助手。
 * 集中处理日期 label / 来源拼接 / 相对时间 / 币种展示名解析。
 */
object KLineNewsFormatter {

    /** 解析展示名（[displayName] / [coinDisplayName] 共用）：优先读取币种实体 base 名，否则取 fallback */
    private fun contractNameOr(contractSymbol: String, fallback: String): String =
        ContractDataCache.getSymbol(contractSymbol)?.baseCoinName?.trim().orEmpty().ifEmpty { fallback }

    /**
     * Same fallback rule as contractNameOr, but it reads the spot market list; an alias made only
     * of spaces trims to empty and yields the fallback.
     */
    private fun spotNameOr(tradingPair: String, fallback: String): String =
        MarketListManager.getInstance().findSpotSymbol(tradingPair)
            ?.displayAliasOrCoinName?.trim().orEmpty().ifEmpty { fallback }

    /**
     * Uppercases with Locale.ENGLISH so the device locale cannot change letters, e.g. "btc"
     * becomes "BTC" before the USDT quote is joined.
     */
    private fun toUsdtSymbol(coin: String): String =
        SpotPositionUtils.joinSymbol(coin.uppercase(Locale.ENGLISH), "USDT")

    /**
     * 拼出资讯详情的 URL（带 newsId、市场类型、币种与 filterType）。
     */
    fun buildNewsKey(dto: KLineNewsDto, isSpot: Boolean, filterType: String, currency: String): String {
        val marketType = if (isSpot) "SPOT" else "CONTRACT"
        return SupportUrls.newsDetailUrlWithFilters(dto.newsId, marketType, currency, filterType)
    }

    /**
     * 今天 → [ResourceStrings.formatString]`("ob_common_news_today",…)`，
     * 昨天 → `"ob_common_news_yesterday"`，否则直接返回格式化后的日期。
     */
    fun formatPublishTime(publishTime: Long): String {
        val now = System.currentTimeMillis()
        return when {
            DateUtils.isSameDay(publishTime, now) ->
                ResourceStrings.formatString("ob_common_news_today", DateUtils.formatDashDate(publishTime))
            // Yesterday is tested by moving now back exactly 24 hours: at 00:30 on some day, a
            // post from 23:00 the night before falls on that shifted instant's day.
            DateUtils.isSameDay(publishTime, now - 86_400_000L) ->
                ResourceStrings.formatString("ob_common_news_yesterday", DateUtils.formatDashDate(publishTime))
            else -> DateUtils.formatDashDate(publishTime)
        }
    }

    /** "作者 + 其它 N 人" 风格拼接 */
    fun sourceLabel(dto: KLineNewsDto): String {
        val authors = dto.authors.orEmpty()
        // Null and empty author lists both give an empty label; with three authors the label holds
        // the first nickname and a count of 2.
        if (authors.isEmpty()) return ""
        val primary = authors.firstOrNull()?.nickName.orEmpty()
        val rest = authors.size - 1
        return if (rest > 0) ResourceStrings.formatString("ob_news_source", primary, rest) else primary
    }

    /** 1 小时内按分钟、1 天内按小时显示相对时间，否则格式化为时间 */
    fun relativeTime(publishTimeMs: Long): String {
        // A future timestamp gives a negative diff, which matches neither range and falls through
        // to the clock-time branch.
        val diff = System.currentTimeMillis() - publishTimeMs
        return when {
            diff in 0L until 3_600_000L -> {
                // Under a minute still shows 1, e.g. 30_000 ms gives 1, and 125_000 ms gives 2
                // because division truncates.
                val mins = (diff / 60_000L).coerceAtLeast(1L)
                ResourceStrings.formatString("ob_common_before_one_minute", mins)
            }
            diff in 3_600_000L until 86_400_000L -> {
                val hours = (diff / 3_600_000L).coerceAtLeast(1L)
                ResourceStrings.formatString("ob_common_before_one_hour", hours)
            }
            else -> DateUtils.formatHourMinute(publishTimeMs)
        }
    }

    /**
     * 把 [KLineNewsDto.symbol] 解析成展示名：
     *
     * - 合约：取合约缓存的 `baseCoinName`，否则取 fallback
     * - 现货：取 `MarketListManager` 的 `displayAliasOrCoinName`，否则取 fallback
     */
    fun displayName(symbol: String, isSpot: Boolean): String {
        if (symbol.isEmpty()) return ""
        // The part before the last '_' is used, e.g. "A_B" → "A"; a symbol without '_' or starting
        // with its only '_' stays whole.
        val fallback = symbol.substringBeforeLast('_').ifEmpty { symbol }
        return if (isSpot) spotNameOr(symbol, fallback) else contractNameOr(symbol, fallback)
    }

    /**
     * 新闻作者头像（前 [maxCount] 个）。返回非空的 portrait 列表。
     */
    fun getAuthorPortraits(dto: KLineNewsDto, maxCount: Int = 5): List<String> {
        // Authors whose portrait is null or empty are dropped before take, so up to maxCount real
        // portraits come back in author order.
        return (dto.authors.orEmpty())
            .mapNotNull { it.portrait?.takeIf(String::isNotEmpty) }
            .take(maxCount)
    }

    /** 币种代码转展示名：构造 {coin}_USDT 后解析，找不到时返回 coin */
    fun coinDisplayName(coin: String, isSpot: Boolean): String {
        if (coin.isEmpty()) return ""
        val symbol = toUsdtSymbol(coin)
        // The fallback is the coin exactly as passed in, not the uppercased form used for the
        // lookup.
        return if (isSpot) spotNameOr(symbol, coin) else contractNameOr(symbol, coin)
    }

    /** 币种代码对应的 icon，现货读 spot list，合约优先读 contract cache，再 fallback 到 spot */
    fun coinIcon(coin: String, isSpot: Boolean): String? {
        if (coin.isEmpty()) return null
        val symbol = toUsdtSymbol(coin)
        return if (isSpot) {
            MarketListManager.getInstance().findSpotSymbol(symbol)?.icon
        } else {
            ContractDataCache.getSymbol(symbol)?.icon
                ?: MarketListManager.getInstance().findSpotSymbol(symbol)?.icon
        }
    }
}
