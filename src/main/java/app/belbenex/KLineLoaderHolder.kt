/*
 * Picks the futures or spot KLineComponents set, built around the given callback, and exposes its
 * data controller, chart controller and price source.
 */
package app.belbenex

import app.chart2.ChartController
import app.market.price.PriceDataSource
import com.ixlatix.app.utils.KLineDataController
import kline.source.FuturesKLineComponents
import kline.source.KLineComponents
import kline.source.SpotKLineComponents

/**
 * Chart 控制器封装。
 *
 * 根据合约/现货选择创建独立的 KLineComponents。
 */
class KLineLoaderHolder(
    private val isFutures: Boolean,
    private val kLineDataUIListener: KLineDataController.KLineCallback
) {

    private val futuresLoader: FuturesKLineComponents by lazy {
        FuturesKLineComponents(kLineDataUIListener)
    }

    private val spotLoader: SpotKLineComponents by lazy {
        SpotKLineComponents(kLineDataUIListener)
    }

    /**
     * Each property calls selectLoader during construction, so only the matching lazy component is
     * ever created, and it is shared by all three properties.
     */
    val dataManager: KLineDataController = selectLoader().kLineData

    val dataHelper: ChartController = selectLoader().repository

    val symbolRepository: PriceDataSource = selectLoader().model

    private fun selectLoader(): KLineComponents =
        if (isFutures) futuresLoader else spotLoader
}
