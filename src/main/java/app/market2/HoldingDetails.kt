package app.market2

/**
 * 合约持仓量历史表格
 */
data class HoldingDetails(
    val times: List<String>,  //时间
    val prices: List<String>,  // 价格
    val holdings: List<String> //持仓量
)
