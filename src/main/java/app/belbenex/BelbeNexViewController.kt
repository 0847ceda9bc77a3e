/*
 * Switches a mini K-line area between a collapsed close view and an expanded chart panel, and
 * feeds the panel from a lazily created KLineLoaderHolder. onVisible calls refreshPosition, which
 * reads the top/bottom preference, picks the matching close view and stub, and wires the open
 * click. Opening finds or inflates the panel, configures it, sets the symbol and starts loading
 * through dataHelper and dataManager. DataListener then pushes loaded data back into chartView.
 * Listeners injected before the panel exists are kept in fields and applied on open, and many
 * public calls do nothing unless chartView is visible.
 */
package app.belbenex

import android.view.View
import android.view.ViewStub
import androidx.core.view.isVisible
import app.theme.ThemeColors as ThemeUtils
import app.common.util.ContractDataCache
import logger.Logs
import app.trade.chart.TradeChartPresenter
import com.github.jalvitra.klinechart.KLineChartView
import com.github.jalvitra.klinechart.ChartTouchListener
import com.github.jalvitra.klinechart.entity.KChartConfig
import com.github.jalvitra.klinechart.BaseKLineChartView
import com.github.jalvitra.klinechart.KLineEntity
import com.ixlatix.app.R
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.KLineDataController
import com.ixlatix.app.utils.KLineIntervals
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.RequestThrottler
import com.ixlatix.mvp.model.entity.transaction.SpotPosition
import com.ixlatix.mvp.ui.adapter.transaction.TradeKChartCloseView
import com.ixlatix.mvp.ui.adapter.transaction.TradeKChartView
import views.ViewVisibility

/**
 * Mini K 线视图控制器
 * 管理关闭态 / 展开态 View 的切换、KLineChartView 的创建与配置。
 *
 * @param rootView  包含 mini K 线视图的顶层 View
 * @param isFutures 是否为合约模式
 */
class BelbeNexViewController(
    private val rootView: View,
    private val isFutures: Boolean
) {

    /**
     * Lazy, so it is first built after construction and dataListener, declared below, is already
     * set when it is passed in; the ready callback redraws only a chart that is currently shown.
     */
    private val controller: KLineLoaderHolder by lazy {
        KLineLoaderHolder(isFutures, dataListener).apply {
            dataHelper.setOnReady { chartView?.takeIf { it.isVisible }?.invalidateChart() }
        }
    }
    // 当前配置
    private var position: String? = null
    /**
     * Used by reloadKLine, buildChartConfig and the open click, so a value set while collapsed
     * still applies on the next open.
     */
    private var symbolId: String = ""

    // Mini K 线关闭态 View
    private var closeView: TradeKChartCloseView? = null
    // Mini K 线 ViewStub（懒加载）
    private var stub: ViewStub? = null
    // Mini K 线主 View（懒加载）
    private var chartView: TradeKChartView? = null

    // 外部注入的回调
    private var chartTouchListener: ChartTouchListener? = null
    /**
     * Applied only when a chart opens in futures mode; spot mode never attaches it.
     */
    private var kLineClickListener: KLineChartView.OnKLineClickListener? = null
    private var chartLineTouchListener: KLineChartView.OnChartKLineTouchListener? = null
    /**
     * Unlike the other listeners, this one is also pushed to an existing chart in
     * setProfitListener.
     */
    private var profitListener: BaseKLineChartView.OnRealTimeProfitListener? = null

    // K 线数据回调
    private val dataListener = DataListener()

    /**
     * 设置触摸回调（展开顶部图表时传给图表）
     */
    fun setChartTouchListener(listener: ChartTouchListener) {
        // Stored only; it reaches the chart when the top panel is opened, and the bottom panel
        // never receives it.
        this.chartTouchListener = listener
    }

    /**
     * 设置 K 线点击回调（转发到 TradeKChartView）
     */
    fun setKLineClickListener(listener: KLineChartView.OnKLineClickListener) {
        // Takes effect on the next open, and only in futures mode.
        this.kLineClickListener = listener
    }

    /**
     * 设置实时收益监听器
     */
    fun setProfitListener(listener: BaseKLineChartView.OnRealTimeProfitListener?) {
        this.profitListener = listener
        // Null is passed on as well, so calling with null also clears the listener on an existing
        // chart.
        chartView?.setOnRealTimeProfitListener(listener)
    }

    /**
     * 设置 K 线触摸回调
     */
    fun setChartLineTouchListener(listener: KLineChartView.OnChartKLineTouchListener) {
        this.chartLineTouchListener = listener
    }

    fun setSymbol(symbolName: String) {
        // Updates only the collapsed view; the expanded chart gets its symbol through setSymbolId.
        closeView?.setSymbol(symbolName)
    }

    /**
     * 清空可见的 Mini K 线图表
     */
    fun resumeChart() {
        // A no-op when the panel was never inflated or is collapsed.
        chartView?.takeIf { it.isVisible }
            ?.clearChart()
    }

    fun reloadChart() {
        // Without a held position on this symbol there is nothing to redraw, so the call returns
        // early.
        if (ContractDataCache.getHoldingPositionsBySymbol(symbolId).isEmpty()) {
            return
        }
        // Redraws existing data without loading anything new.
        chartView?.takeIf { it.isVisible }
            ?.invalidateChart()
    }

    fun updatePositions(positionList: List<SpotPosition>?) {
        // Futures mode ignores position lists; in spot mode they go to the data helper only if it
        // is a TradeChartPresenter, otherwise the call is silently dropped.
        if (isFutures) {
            return
        }
        (controller.dataHelper as? TradeChartPresenter)?.setPositions(positionList)
    }

    fun setSymbolId(symbolId: String) {
        // Stored even when collapsed, so the next open loads this symbol.
        this.symbolId = symbolId
        // Only a visible chart is switched and reloaded at once; a collapsed one waits for the
        // open click.
        chartView?.takeIf {
            it.isVisible
        }?.also {
            it.setSymbol(symbolId)
            reloadKLine()
        }
    }
    // ==================== 配置 ====================

    /**
     * 收起 Mini K 线（展开态 → 关闭态）
     */
    fun hideChart() {
        // Equal to true, so a null chartView counts as hidden and the call returns.
        val visible = chartView?.isVisible == true

        if (!visible) {
            return
        }
        showCloseOnly()
    }

    /**
     * 隐藏加载状态并释放 K 线数据
     */
    fun pauseData() {
        // Runs whatever the visibility, and unlike showCloseOnly it leaves the view state and the
        // live feed alone.
        controller.dataHelper.hideLoading()
        controller.dataManager.release()
    }

    fun stopRealTime() {
        // Only for a visible chart; the reply comes back through onLatestData, which replaces the
        // whole chart data.
        chartView?.takeIf { it.isVisible }
            ?.run {
                controller.dataManager.requestLatestData()
            }
    }

    /**
     * 重新设置 K 线
     */
    fun rebuildChart() {
        chartView?.takeIf {
            it.isVisible
        }?.apply {
            // reload is the chart view's own method, followed by a fresh data load for symbolId.
            reload()
            reloadKLine()
        }
    }

    /**
     * 停止 Mini K 线 K 线数据加载与实时更新
     */
    fun stopChart() {
        // Stops loading and the live feed but leaves both views as they are, so the panel may stay
        // shown with its last data.
        controller.dataHelper.release()
        controller.dataManager.stopWs()
    }

    /**
     * 定位 Mini K 线（检查位置偏好变化）
     */
    fun onVisible() {
        // Must run first, so that a position change has rebuilt the close view and stub before the
        // chart config is applied.
        refreshPosition()

        chartView?.takeIf { it.isVisible }?.apply {
            applyChartConfig()
        }
    }

    // ==================== 内部方法 ====================

    /**
     * 收起 K 线面板，恢复关闭态
     */
    private fun showCloseOnly() {
        // The views are swapped before the data is torn down, so no callback arriving in between
        // can redraw a shown panel.
        closeView?.isVisible = true
        chartView?.isVisible = false
        controller.dataManager.stopWs()
        controller.dataManager.release()
        controller.dataHelper.release()
    }

    private fun inflateChart(stub: ViewStub?): TradeKChartView {
        // Needs the stub chosen by refreshPosition; findOrInflateChart calls this only when the
        // panel id is not yet found in the tree, so each stub is inflated once.
        return (stub?.inflate() as TradeKChartView).apply {
            // The panel's own close button collapses it through the same path as hideChart,
            // including stopping the feed.
            setOnCloseClickListener { view ->
                this@BelbeNexViewController.showCloseOnly()
            }
            setContract(isFutures)
            setTabSelectedListener(object : TradeKChartView.TradeKChartCallback {
                override fun onLoadData(symbolId: String?, interval: String?) {
                    // Tab and paging events go straight to dataManager, and their results return
                    // through DataListener.
                    controller.dataManager.switchSymbol(symbolId, interval)
                }

                override fun onIntervalSelected(interval: String?) {
                    controller.dataManager.switchInterval(interval)
                }

                override fun onLoadMore(startTime: Long) {
                    controller.dataManager.loadMore(startTime)
                }
            })
        }
    }

    private fun findOrInflateChart(rootView: View): TradeKChartView {
        // Any value other than "top", including null, selects the bottom panel.
        val isTopStyle = "top" == position
        val chartId = if (isTopStyle) R.id.mini_kline_top_panel else R.id.mini_kline_bottom_panel
        return rootView.findViewById(chartId) ?: inflateChart(stub)
    }

    private fun buildChartConfig(): KChartConfig {
        return if (isFutures) {
            val contractEntity = ContractDataCache.getSymbol(symbolId)
            // When the symbol is not cached, the fallback precisions are 2 for price and 8 for
            // amount.
            val (pricePrecision, amountPrecision) = if (contractEntity != null) {
                contractEntity.priceScale to contractEntity.quantityScale
            } else {
                2 to 8
            }
            KLineChartHelper.createFuturesKChartConfig(
                symbolId, pricePrecision, amountPrecision,
                KLineIntervals.getDisplayInterval(true, symbolId), false
            ).apply {
                // A count of 1 gives the fair-price label, 2 the index label and any other value
                // the last-price label.
                setPriceMarkerText(
                    when (RequestThrottler.getInstance().getCount()) {
                        1 -> ResourceStrings.getString("ob_kline_futures_price_marker_view_fair")
                        2 -> ResourceStrings.getString("ob_kline_futures_price_marker_view_index")
                        else -> ResourceStrings.getString("ob_kline_futures_price_marker_view_last")
                    }
                )
            }
        } else {
            val symbolEntity = MarketListManager.getInstance().getSymbolEntity(symbolId)
            // The spot branch uses the same 2 and 8 fallback when the market list has no entry.
            val (pricePrecision, amountPrecision) = symbolEntity?.let {
                it.priceScale to it.quantityScale
            } ?: (2 to 8)
            KLineChartHelper.createKChartConfig(
                pricePrecision,
                amountPrecision,
                KLineIntervals.getDisplayInterval(false, symbolId),
                false
            )
        }
    }

    private fun reloadKLine() {
        controller.dataHelper.apply {
            // Shows loading, sets the symbol, then reloads; loadSymbol must come before reload so
            // the request uses the new symbol.
            showLoading()
            loadSymbol(symbolId)
            reload()
        }
    }

    /**
     * 检查位置偏好变化，重新创建 View
     */
    private fun refreshPosition() {
        val newPosition = KLineChartHelper.getBelbeNexPosition()
        // On the first call position is null, so the views get wired unless the preference itself
        // is null.
        if (newPosition == position) return // 位置未变，无需重建

        position = newPosition

        Logs.tag(TAG).info("refreshBelbeNexPosition $newPosition")

        // The old views are hidden before the references change, so top and bottom panels are
        // never shown together.
        closeView?.let {
            ViewVisibility.hide(it)
        }

        chartView?.let {
            ViewVisibility.hide(it)
        }
        when {
            "top" == position -> {
                // chartView is not reset here and still points to the old, hidden panel until the
                // next open, so visibility-gated calls do nothing meanwhile.
                closeView = rootView.findViewById(R.id.mini_kline_close_top_panel)
                stub = rootView.findViewById(R.id.mini_kline_top_stub)
            }

            else -> {
                closeView = rootView.findViewById(R.id.mini_kline_close_bottom_panel)
                stub = rootView.findViewById(R.id.mini_kline_bottom_stub)
            }
        }

        // Replaces any earlier open listener on this close view, so repeated position changes do
        // not stack handlers.
        closeView?.setOnOpenClickListener { view ->
            // 展开时隐藏关闭态
            closeView?.isVisible = false
            // 创建 KLineChartView
            when {
                "top" == position -> {
                    chartView = findOrInflateChart(rootView).apply {
                        setInTradePosition(1)
                        setChartTouchListener(this@BelbeNexViewController.chartTouchListener)
                    }
                }
                else -> {
                    chartView = findOrInflateChart(rootView).apply {
                        setVisibleDivider(true)
                        // Only the bottom panel gets a divider and the secondary background from
                        // the theme attribute.
                        setBackgroundColor(
                            ThemeUtils.getAttrColor(this@BelbeNexViewController.rootView.context, com.ixlatix.client.R.attr.bgSecondary)
                        )
                    }
                }
            }
            chartView?.apply {
                setOrderDataHelper(controller.dataHelper.getTheme())
                applyChartConfig()
                // Made visible before setSymbol and reloadKLine, so the ready callback and the
                // data callbacks reach a shown chart.
                isVisible = true
                setSymbol(symbolId)
            }
            reloadKLine()

            // 设置 K 线点击监听
            if (isFutures) {
                chartView?.apply {
                    setKChartKLineOnClickListener(kLineClickListener)
                }

                chartView?.setChartKLineTouchListener(this@BelbeNexViewController.chartLineTouchListener)
            }
            chartView?.setOnRealTimeProfitListener(this@BelbeNexViewController.profitListener)
        }
        // After any position change the area always starts collapsed.
        closeView?.isVisible = true
    }

    // 数据加载回调
    private inner class DataListener : KLineDataController.KLineCallback {
        /**
         * On a failed page load the loading indicator is set visible again, while a failed first
         * load clears the chart with an empty list and reapplies the config.
         */
        override fun onLoadError(isLoadMore: Boolean) {
            chartView?.apply {
                if (isLoadMore) {
                    setLoadingVisible(true)
                } else {
                    setChartData(arrayListOf<KLineEntity>())
                    setKChartConfig(buildChartConfig())
                }
            }
        }

        /**
         * Paging appends through updateChart with hasMore, while a first load replaces the data
         * and rebuilds the config, since the precisions may differ after a symbol switch.
         */
        override fun onLoadFinished(isLoadMore: Boolean, hasMore: Boolean, data: List<KLineEntity?>?) {
            chartView?.apply {
                if (isLoadMore) {
                    updateChart(hasMore, data)
                } else {
                    setChartData(data)
                    setKChartConfig(buildChartConfig())
                }
            }
        }

        override fun onLatestData(data: List<KLineEntity?>?) {
            chartView?.setChartData(data)
        }

        /**
         * Intentionally a no-op; a reset leaves the chart as it is.
         */
        override fun onReset() {
        }
    }

    companion object {
        private const val TAG = "BelbeNexViewController"
    }
}
