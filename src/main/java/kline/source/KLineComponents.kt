/*
 * Declares the three collaborators a k-line screen needs, so spot and futures setups can be
 * swapped.
 */
package kline.source

import app.chart2.ChartController
import app.market.price.PriceDataSource
import com.ixlatix.app.utils.KLineDataController

interface KLineComponents {
    val repository: ChartController
    val model: PriceDataSource
    val kLineData: KLineDataController
}
