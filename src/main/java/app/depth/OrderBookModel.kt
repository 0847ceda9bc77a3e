/*
 * Immutable state for one symbol's order book screen: decimal scales for price and quantity, depth
 * chart data, a max-length text and rows that pair two optional depth entries.
 */
package app.depth

import android.util.Pair
import com.github.jalvitra.klinechart.entity.DepthChartModel
import com.ixlatix.mvp.model.entity.transaction.DepthEntity

data class OrderBookModel(
val symbol: String? = null,
val priceScale: Int = 0,
val quantityScale: Int = 0,
val depthChartData: DepthChartModel? = null,
val orderBookMaxLengthText: String? = null,
val orderBook: List<Pair<DepthEntity?, DepthEntity?>>? = null
)
