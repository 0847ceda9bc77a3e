/*
 * Keeps the spot market data current for the process: start launches one collector that clears the
 * market list cache whenever the symbol repo publishes a non-empty state, starts the symbol and
 * ticker repos, and registers this object for EventBus and app-foreground callbacks. Every trigger
 * ends in refreshMarketData, which asks the symbol repo to pull remote symbol info; only a
 * language change forces that pull.
 */
package com.ixlatix.app.marketdatacenter.spot

import com.ixlatix.app.marketdatacenter.DataCenterDI
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.utilslib.AppLifecycleTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 数据中心事件处理
 * - 监听现货交易对列表;
 *
 */
object SpotDataCenterEventHandler {

    /**
     * SupervisorJob keeps one failing child from cancelling the scope, so later launches can still
     * run.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Volatile
    private var isObserving: Boolean = false

    @JvmStatic
    fun start() {

        //开启监听，收到symbol列表自动收集并更新
        startObserveMarketSymbolData()

        //初始化需要内存缓存的数据
        DataCenterDI.spotSymbolRepo.start()
        DataCenterDI.spotTickerRepo.start()

        // Registration is what lets the tagged @Subscriber methods below receive events; their
        // String payloads are not used.
        EventBus.getDefault().register(this)

        //监听页面切换，切换到前台刷新数据
        AppLifecycleTracker.addListener(object : AppLifecycleTracker.AppStateListener {
            override fun onAppForeground() {
                refreshMarketData()
            }

            override fun onAppBackground() {
            }

            override fun onPageResumed(pageName: String) {
            }

            override fun onPagePaused(pageName: String) {
            }
        })
    }

    @JvmStatic
    private fun refreshMarketData(force:Boolean = false) {
        DataCenterDI.spotSymbolRepo.pullRemoteSymbolInfo(force)
    }

    /**
     * 监听交易对是否更新，更新后清空行情列表缓存
     */
    private fun startObserveMarketSymbolData() {
        // Guards against launching a second collector if start runs again.
        if (isObserving) {
            return
        }
        isObserving = true
        scope.launch {
            // Empty states are dropped so an empty symbol list never clears the cache.
            DataCenterDI.spotSymbolRepo.state
                .filter { !it.isEmpty() }
                .collect {
                    // 交易对列表改变，清空manager中原有数据，只展示最新
                    MarketListManager.getInstance().postClearCache()
                }
        }
    }

    @Subscriber(tag = "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COIN_MARKET")
    fun getMarketList(msg: String?) {
        refreshMarketData()
    }

    @Subscriber(tag = "app_language_changed")
    fun onLanguageChanged(msg: String?) {
        // Forces the pull, while other triggers pass false.
        refreshMarketData(true)
    }

    /**
     * 用户 token 变化时刷新一次交易对数据
     */
    @Subscriber(tag = "user_token_changed")
    fun userTokenChangedEvent(msg: String?) {
        refreshMarketData()
    }

}
