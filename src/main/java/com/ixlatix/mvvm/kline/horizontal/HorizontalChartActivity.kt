/*
 * Shows a landscape chart for one symbol, with a top info strip laid over the chart view. onCreate
 * copies symbolId and isFutures from the launch intent into the view model, wires the chart, then
 * observes view-model live data to fill the strip and feed the chart. onResume and onPause toggle
 * viewModel.visible, which decides whether socket-open events reload symbol info. Chart actions
 * arrive through a nested listener, which can set fullScreenRequested. On API 27 that flag decides
 * whether finishing reopens a portrait chart screen, and viewModel.swapped picks futures or spot
 * behaviour throughout.
 */
package com.ixlatix.mvvm.kline.horizontal

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import app.context.AppContext
import chart.HorizontalChartViewModel
import com.github.jalvitra.klinechart.entity.KLineOrderEntity
import com.github.jalvitra.klinechart.entity.TimeQuantum
import com.github.jalvitra.klinechart.BaseKLineChartView
import com.ixlatix.app.futures.FuturesKLineActivity
import com.ixlatix.app.kline.KLineActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.RequestThrottler
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.BaseActivity
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.databinding.ActivityHorizontalChartBinding
import com.ixlatix.client.databinding.LayoutHorizontalChartTopInfoBinding
import com.ixlatix.mvp.ui.widget.chart.KChartDrawView
import app.ui.helpers.setTextFromKey
import logger.Logs
import app.navigation.FlutterNavigator
import org.simple.eventbus.Subscriber
import app.util.UiUtils
import views.setVisible

class HorizontalChartActivity : StatusBarBindingActivity<HorizontalChartViewModel, ActivityHorizontalChartBinding>() {
    /**
     * Set only by the trade action; while false, openKLineScreen just resets the orientation and
     * returns.
     */
    private var fullScreenRequested = false
    /**
     * Inflated on first access without a parent; setupChart hands its root to the chart as an
     * overlay.
     */
    private val topInfoBinding: LayoutHorizontalChartTopInfoBinding by lazy {
        LayoutHorizontalChartTopInfoBinding.inflate(LayoutInflater.from(activity))
    }
    /**
     * One listener instance holding this activity, created on first use in setupChart.
     */
    private val chartClickListener: KChartDrawView.DrawClickListener by lazy {
        ChartActionListener(this)
    }

    override fun fitsSystemWindows(): Boolean = false

    // Resolves the status bar color from a theme attribute
    override fun getStatusBarColorOverride(): Int = UiUtils.getThemeAttrResourceId(this, com.ixlatix.client.R.attr.bgSecondary)
    override fun isLightTheme(): Boolean = AppSession.isKChartDarkTheme()
    override fun supportsScreenshotShare(): Boolean = true

    companion object {
        private const val TAG = "HorizontalChartActivity"

        /**
         * Exposed as a static method and delegates unchanged to createLaunchIntent.
         */
        @JvmStatic
        fun createIntent(context: Context, symbolId: String, isFutures: Boolean, isDrawing: Boolean): Intent =
            createLaunchIntent(context, symbolId, isFutures, isDrawing)

        /**
         * These extra keys must match the ones read back in onCreate, setupChart and
         * openKLineScreen.
         */
        fun createLaunchIntent(
            context: Context,
            symbolId: String,
            isFutures: Boolean,
            isDrawing: Boolean,
        ): Intent = Intent(context, HorizontalChartActivity::class.java).apply {
            putExtra("symbolId", symbolId)
            putExtra("isFutures", isFutures)
            putExtra("isDrawing", isDrawing)
        }
    }

    private fun observeTopInfo() {
        // Each live-data stream writes into one fixed text view of the top strip.
        viewModel.titleLiveData.observe(this) { topInfoBinding.fourthText.text = it }
        viewModel.priceLiveData.observe(this) { topInfoBinding.secondText.text = it }
        viewModel.changeLiveData.observe(this) { topInfoBinding.thirdText.text = it }
        viewModel.volumeLiveData.observe(this) { topInfoBinding.fifthText.text = it }
        viewModel.timeLiveData.observe(this) { topInfoBinding.firstText.text = it }
        // The Boolean picks the colour for the price and volume texts: true gives the upColor
        // attribute, false gives downColor.
        viewModel.loadingEvent.observe(this) { isUp ->
            // Text color taken from one of two theme color attributes
            val color = if (isUp) {
                UiUtils.getThemeAttrData(activity, com.ixlatix.client.R.attr.upColor)
            } else {
                UiUtils.getThemeAttrData(activity, com.ixlatix.client.R.attr.downColor)
            }
            topInfoBinding.secondText.setTextColor(color)
            topInfoBinding.fifthText.setTextColor(color)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun openKLineScreen() {
        // The orientation is reset on every call, even when no chart screen is reopened.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (!fullScreenRequested) {
            return
        }
        // Futures path: any open FuturesKLineActivity is killed first, then a new one starts with
        // symbolId from the extras, or an empty string if the key is missing.
        if (viewModel.swapped) {
            AppContext.getInstance().appComponent.appManager().killActivity(FuturesKLineActivity::class.java)
            val extras = intent.extras
            if (extras != null) {
                extras.remove("isFutures")
                extras.remove("isDrawing")
                startActivity(FuturesKLineActivity.createIntent(this, extras.getString("symbolId", ""), null))
            }
        } else {
            // Spot path: after the three keys are removed, whatever extras remain are forwarded as
            // they are to a new KLineActivity.
            AppContext.getInstance().appComponent.appManager().killActivity(KLineActivity::class.java)
            val extras = intent.extras
            if (extras != null) {
                extras.remove("symbolId")
                extras.remove("isFutures")
                extras.remove("isDrawing")
                startActivity(Intent(this, KLineActivity::class.java).apply { putExtras(extras) })
            }
        }
    }

    private fun setupChart() {
        val chartView = binding.chartView
        chartView.addOverlayView(topInfoBinding.root)
        chartView.setFragmentManager(supportFragmentManager)
        chartView.initData(viewModel.symbol, viewModel.swapped, viewModel.kLineAdapter)
        // With no extras at all, drawing mode defaults to false.
        chartView.setOpenDraw(intent.extras?.getBoolean("isDrawing") ?: false)
        chartView.setKChartDrawOnClickListener(chartClickListener)

        // Only futures charts get the order refresh callback and the stop-order listener; spot
        // charts register neither.
        if (viewModel.swapped) {
            viewModel.setOrderCallback { chartView.refreshChart() }
            chartView.setOnRealTimeProfitListener(object : BaseKLineChartView.OnRealTimeProfitListener {
                override fun onCancelStopOrder(kLineOrderEntity: KLineOrderEntity?, isRemoveTp: Boolean) {
                    // A null entity or a missing stopOrderId ends here with no request sent.
                    if (kLineOrderEntity == null) return
                    val orderId = kLineOrderEntity.stopOrderId ?: return
                    // On success, shows a toast and reloads orders so the chart redraws through
                    // the order callback; on failure, shows the message, or an empty string when
                    // none is given.
                    viewModel.cancelStopOrder(
                        orderId,
                        isRemoveTp,
                        this@HorizontalChartActivity,
                        onSuccess = {
                            showWarningToast(ResourceStrings.getString("ob_common_operate_success"))
                            viewModel.refreshOrders()
                        },
                        onFail = { _, message -> showWarningToast(message ?: "") },
                    )
                }

                // Both callbacks are no-ops; getEstPnl always returns null.
                override fun onSetPositionTpSl(kLineOrderEntity: KLineOrderEntity?, selectedPrice: String?) = Unit

                override fun getEstPnl(kLineOrderEntity: KLineOrderEntity?, price: String?) = null
            })
        }

        topInfoBinding.apply {
            tagView.setTextFromKey("ob_contract_perpetual")
            // The perpetual tag shows only for futures, and the icon closes the screen through the
            // overridden finish.
            tagView.setVisible(viewModel.swapped)
            iconImage.setOnClickListener { finish() }
        }
    }

    private fun observeChartData() {
        viewModel.chartConfigLiveData.observe(this) { binding.chartView.setKChartConfig(it) }
        viewModel.klineListLiveData.observe(this) { binding.chartView.updateOrders(it) }
        viewModel.hasMoreLiveData.observe(this) { binding.chartView.setRefreshEnabled(it) }
        // Refresh is turned off whatever the event carries, while hasMoreLiveData can turn it back
        // on.
        viewModel.emptyEvent.observe(this) { binding.chartView.setRefreshEnabled(false) }
    }

    override fun finish() {
        // On API 27 the portrait chart screen is restored before finishing
        if (27 == Build.VERSION.SDK_INT) {
            // On any other API level, finish goes straight to super.finish without reopening a
            // screen.
            openKLineScreen()
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras, symbol and swapped keep the view model's defaults; a missing isFutures
        // reads as false.
        intent.extras?.let { extras ->
            viewModel.symbol = extras.getString("symbolId", "")
            viewModel.swapped = extras.getBoolean("isFutures")
        }
        // setupChart reads viewModel.symbol and swapped, so it must run after they are set above.
        setupChart()
        observeTopInfo()
        observeChartData()
        viewModel.startTicking()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's onPause runs here after super.onDestroy, in addition to the release
        // done in onPause.
        viewModel.onPause()
    }

    override fun onPause() {
        super.onPause()
        // Clearing visible stops the socket-open handlers from reloading while paused; drawings
        // are saved on every pause.
        viewModel.visible = false
        viewModel.release()
        binding.chartView.saveDrawingBeans()
    }

    override fun onResume() {
        super.onResume()
        viewModel.visible = true
        // Symbol info is reloaded on every resume, not just the first.
        viewModel.loadSymbolInfo()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The light status bar layout is reapplied on every focus change, gained or lost.
        UiUtils.setLightStatusBarLayout(window.decorView)
    }

    /**
     * Event-bus handler for this tag; msg is ignored, and symbol info reloads only while visible
     * on a futures chart.
     */
    @Subscriber(tag = "ContractWebSocketControllerX_Socket_onOpen")
    fun wsConnectedFutures(msg: String?) {
        if (viewModel.visible && viewModel.swapped) {
            Logs.tag(TAG).log("futures ws connected...")
            viewModel.loadSymbolInfo()
        }
    }

    @Subscriber(tag = "WebSocketIOController_Socket_onOpen")
    fun wsConnectedSpot(msg: String?) {
        // Spot counterpart: reloads only while visible on a spot chart.
        if (viewModel.visible && !viewModel.swapped) {
            Logs.tag(TAG).log("spot ws connected...")
            viewModel.loadSymbolInfo()
        }
    }

    /**
     * Holds the activity so it can reach its private flag and its view model.
     */
    private class ChartActionListener(
        private val activity: HorizontalChartActivity,
    ) : KChartDrawView.DrawClickListener {
        override fun onCrosshairLongPress() {}

        override fun onOpenGuide() {}

        fun onTradeClick() {
            // The flag is set before leaving, so a later finish on API 27 reopens the portrait
            // chart.
            activity.fullScreenRequested = true
            if (activity.viewModel.swapped) {
                FlutterNavigator.openContractRecord(activity.activity, 1, true)
            } else {
                FlutterNavigator.openSpotTrading(activity.viewModel.symbol, 1, true)
            }
        }

        override fun onLoadMore(fromTimeFrame: Long) {
            // Load-more requests are dropped until the symbol info is ready.
            if (activity.viewModel.symbolInfoReady) {
                activity.viewModel.seekTo(fromTimeFrame)
            }
        }

        /**
         * The safe cast means nothing happens if the host is not a BaseActivity.
         */
        fun onShareClick() {
            (activity.activity as? BaseActivity<*>)?.startScreenshotShare()
        }

        override fun onIntervalSelected(interval: String) {
            // For futures, picking the one-second interval resets the request throttler count; the
            // interval change itself is skipped until symbol info is ready.
            if (activity.viewModel.swapped && TimeQuantum.SECOND1.interval == interval) {
                RequestThrottler.getInstance().resetCount()
            }
            if (activity.viewModel.symbolInfoReady) {
                activity.viewModel.changeInterval(interval)
            }
        }
    }
}
