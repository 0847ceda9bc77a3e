package app.market2

/**
 * 多空持仓人数比
 * @property longSide 做多比例
 * @property shortSide 做空比例
 */
data class LongShortPercent(
    val longSide: String,  //做多比例
    val shortSide: String  // 做空比例
)
