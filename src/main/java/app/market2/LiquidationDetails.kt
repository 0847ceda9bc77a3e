package app.market2

/**
 * 爆仓历史详情表格
 *
 * @property times 时间
 * @property prices 价格
 * @property longSide 做多仓位
 * @property shortSide 做空仓位
 */
data class LiquidationDetails(
    val times: List<String>,//时间
    val prices: List<String>,//价格
    val longSide: List<String>,// 做多仓位
    val shortSide: List<String>  //做空仓位
)
