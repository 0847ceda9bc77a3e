/*
 * Starts the futures symbol and ticker repos, registers this object on EventBus, pulls all tickers
 * once and then adds an app-lifecycle listener. After that, returning to the foreground, a
 * contract-market event, a language change or a user token change each re-pull symbol info and the
 * full ticker list through refresh. Only the language change forces the symbol pull.
 */
package com.ixlatix.app.marketdatacenter.futures

import com.ixlatix.app.marketdatacenter.DataCenterDI
import com.ixlatix.utilslib.AppLifecycleTracker
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

object FuturesRefreshHelper {

    @JvmStatic
    fun start() {
        // 1. 初始化 Repo
        DataCenterDI.futuresSymbolRepo.start()
        DataCenterDI.futuresTickerRepo.init()

        // 2. 注册到 EventBus 监听合约事件
        EventBus.getDefault().register(this)

        // 3. 立即拉取一次全量最新价格
        DataCenterDI.futuresTickerRepo.pullFullRemoteTickersFromScope()

        // 4. 监听 App 前后台切换，回到 APP 时刷新数据
        AppLifecycleTracker.addListener(object : AppLifecycleTracker.AppStateListener {
            override fun onAppForeground() = refresh(false)
            override fun onAppBackground() {}
            override fun onPageResumed(pageName: String) {}
            override fun onPagePaused(pageName: String) {}
        })
    }

    /**
     * The symbol pull honours force, but the ticker pull takes no flag, so it goes through the
     * same path for every trigger.
     */
    private fun refresh(force: Boolean) {
        DataCenterDI.futuresSymbolRepo.pullRemoteSymbolInfo(force)
        DataCenterDI.futuresTickerRepo.pullFullRemoteTickersFromScope()
    }

    // ====================== EventBus 订阅方法 ======================
    @Subscriber(tag = "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_CONTRACT_MARKET")
    fun getContractMarket(obj: String?) {
        refresh(false)
    }

    @Subscriber(tag = "app_language_changed")
    fun onLanguageChanged(obj: String?) {
        // A language change passes true, while every other trigger here passes false.
        refresh(true)
    }

    @Subscriber(tag = "user_token_changed")
    fun userTokenChangedEvent(obj: String?) {
        refresh(false)
    }
}
