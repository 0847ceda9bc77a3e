package app.market2

/**
 * 清算图数据
 *
 * @property timestamp 时间(时间戳)
 * @property lastPrice 当前价格
 * @property prices 价格
 * @property intensities 多空清算
 * @property longIntensities 多仓清算
 * @property shortIntensities 空仓清算
 */
data class LiquidationMap(
    val timestamp: Long,
    val lastPrice: String,
    val prices: List<String>,
    val intensities: List<String>,
    val longIntensities: List<String>,
    val shortIntensities: List<String>
)
