package app.market2

/**
 * 爆仓总览数据
 * @property timestamp 时间(时间戳)
 * @property liquidation1h 爆仓(1h)
 * @property liquidation4h 爆仓(4h)
 * @property liquidation12h 爆仓(12h)
 * @property liquidation24h 爆仓(24h)
 */
data class LiquidationOverview(
    val timestamp: String,
    val liquidation1h: LiquidationAmount?,
    val liquidation4h: LiquidationAmount?,
    val liquidation12h: LiquidationAmount?,
    val liquidation24h: LiquidationAmount?
)
