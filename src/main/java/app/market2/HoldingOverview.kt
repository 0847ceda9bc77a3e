package app.market2

/**
 * 合约持仓量 总览数据
 *
 * @property timestamp 时间(时间戳)
 * @property holdingCoin 持仓量(币)
 * @property holdingUSD 持仓量(USD)
 * @property changePercent1h 近1小时变化
 * @property changePercent4h 近4小时变化
 * @property changePercent12h 近12小时变化
 * @property changePercent24h 近24小时变化
 */
data class HoldingOverview(
    val timestamp: String,
    val holdingCoin: String,
    val holdingUSD: String,
    val changePercent1h: String,
    val changePercent4h: String,
    val changePercent12h: String,
    val changePercent24h: String
)
