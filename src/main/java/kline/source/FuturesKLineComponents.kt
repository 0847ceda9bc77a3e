/*
 * Supplies the futures chart controller, futures price source and futures k-line data controller,
 * each built lazily on first access and then reused for this instance.
 */
package kline.source

import app.chart2.ChartController
import app.futures2.FuturesOrderDataSource
import app.market.price.FuturesPriceRepository
import app.market.price.PriceDataSource
import com.ixlatix.app.utils.KLineDataController
import com.ixlatix.mvp.model.api.FuturesKLineDataSource

class FuturesKLineComponents(
    private val listener: KLineDataController.KLineCallback
) : KLineComponents {
    override val repository: ChartController by lazy {
        FuturesOrderDataSource()
    }

    override val model: PriceDataSource by lazy {
        FuturesPriceRepository()
    }

    override val kLineData: KLineDataController by lazy {
        // The supplied callback is paired with a futures k-line data source.
        KLineDataController(FuturesKLineDataSource(), listener)
    }
}
