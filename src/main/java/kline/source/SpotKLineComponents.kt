/*
 * Supplies the spot chart presenter, spot price source and spot k-line data controller, each built
 * lazily on first access and then reused for this instance.
 */
package kline.source

import app.chart2.ChartController
import app.market.price.PriceDataSource
import app.market.price.SpotPriceRepository
import app.trade.chart.TradeChartPresenter
import com.ixlatix.app.utils.KLineDataController
import com.ixlatix.mvp.model.api.SpotKLineDataSource

class SpotKLineComponents(
    private val listener: KLineDataController.KLineCallback
) : KLineComponents {
    override val repository: ChartController by lazy {
        TradeChartPresenter()
    }

    override val model: PriceDataSource by lazy {
        SpotPriceRepository()
    }

    override val kLineData: KLineDataController by lazy {
        // The supplied callback is paired with a spot k-line data source.
        KLineDataController(SpotKLineDataSource(), listener)
    }
}
