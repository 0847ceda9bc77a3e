package app.market2

/**
 * 爆仓数据：爆仓金额
 * @property longSide 做多仓位
 * @property shortSide 做空仓位
 * @property liquidateAmount 爆仓总额
 */
data class LiquidationAmount(
    val longSide: String,
    val shortSide: String, // 做空仓位
    val liquidateAmount: String // 爆仓总额
)
