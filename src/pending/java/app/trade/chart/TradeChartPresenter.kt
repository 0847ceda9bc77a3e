package app.trade.chart

import app.chart2.ChartController
import com.github.jalvitra.klinechart.OrderCache
import com.ixlatix.app.utils.AppSession
import com.ixlatix.mvp.model.entity.transaction.SpotPosition
import market.calc.CacheStore

class TradeChartPresenter : ChartController {
    /**
     * The view is only created on first use, so constructing the presenter costs nothing.
     */
    private val view by lazy { createView() }

    private fun createView() = CacheStore()

    override fun reload() {
        view.reload()
    }

    override fun release() {
        view.release()
    }

    fun setPositions(positionList: List<SpotPosition>?) {
        // A null list becomes an empty one, which still clears the positions already shown.
        view.setPositions(positionList ?: emptyList())
    }

    override fun loadSymbol(symbolId: String) {
        // Reset before setting the new symbol and loading, so nothing from the previous symbol
        // remains.
        view.reset()
        view.setSymbol(symbolId)
        view.loadData()
    }

    override fun showLoading() {
        // Only signed-in users get their data loaded
        if (AppSession.hasUserToken()) {
            view.loadData()
        }
    }

    override fun hideLoading() {
        view.hideLoading()
    }

    override fun getTheme(): OrderCache = view.getOrderCache()

    override fun setOnReady(cb: () -> Unit) {
        view.setOnReady {
            cb()
        }
    }
}
