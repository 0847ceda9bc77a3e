package app.market2

/**
 * 多空统计历史
 * @property times 时间戳
 * @property longSide 多单percent
 * @property shortSide 空单percent
 * @property longSideRatio 多/空比例
 */
data class LongShortRatioDetails(
    val times: List<String>,  //时间戳
    val longSide: List<String>,  // 多单percent
    val shortSide: List<String>,   // 空单percent
    val longSideRatio: List<String> // 多/空比例
)
