/*
 * Implements ChartController by forwarding each call to a single SpotOrderRepository held in the
 * view field.
 */
package app.trade.chart

import app.chart2.ChartController
import com.github.jalvitra.klinechart.OrderCache
import com.ixlatix.app.utils.AppSession
import com.ixlatix.mvp.model.entity.transaction.SpotPosition
import market.calc.SpotOrderRepository

class TradeChartPresenter : ChartController {
    /**
     * Built on first use and reused for every later call.
     */
    private val view by lazy { createView() }

    private fun createView() = SpotOrderRepository()

    override fun reload() {
        view.subscribeWs()
    }

    override fun release() {
        view.unsubscribeWs()
    }

    fun setPositions(positionList: List<SpotPosition>?) {
        // A null list is passed on as an empty one.
        view.onSpotPositionsLoaded(positionList ?: emptyList())
    }

    override fun loadSymbol(symbolId: String) {
        // Resets before the new symbol is set, then loads positions for it.
        view.reset()
        view.setSymbol(symbolId)
        view.loadSpotPositions()
    }

    override fun showLoading() {
        // Only signed-in users get their data loaded
        if (AppSession.hasUserToken()) {
            view.loadSpotPositions()
        }
    }

    override fun hideLoading() {
        view.clearCache()
    }

    override fun getTheme(): OrderCache = view.getChartAdapter()

    override fun setOnReady(cb: () -> Unit) {
        // cb runs each time the repository's refresh listener fires.
        view.setRefreshListener {
            cb()
        }
    }
}
