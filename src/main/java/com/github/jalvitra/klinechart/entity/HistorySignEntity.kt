/*
 * Describes one historical trade marker and builds its display label.
 */
package com.github.jalvitra.klinechart.entity

data class HistorySignEntity(
    val label: String,
    val prefix: String,
    val vol: String, // 成交量
    val price: String, // 成交价
    var orderCount: Int, // 订单数
    val isBuy: Boolean,
    val time: Long,
) {
    val displayInfo: String
        get() {
            // Only counts above one add a suffix, e.g. prefix "B", vol "2", price "10", count 3
            // give "B 2@ 10 3+".
            val pos = if (orderCount > 1) " $orderCount+" else ""
            return "$prefix $vol@ $price$pos"
        }

}
