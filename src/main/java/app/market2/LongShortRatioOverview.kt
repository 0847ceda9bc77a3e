package app.market2

/**
 * 多空持仓人数比例 总览数据
 *
 * @property timestamp 时间(时间戳)
 * @property longPercent1h 近1小时多空比例
 * @property longPercent4h 近4小时多空比例
 * @property longPercent12h 近12小时多空比例
 * @property longPercent24h 近24小时多空比例
 */
data class LongShortRatioOverview(
    val timestamp: String,
    val longPercent1h: LongShortPercent?,
    val longPercent4h: LongShortPercent?,
    val longPercent12h: LongShortPercent?,
    val longPercent24h: LongShortPercent?
)
