/*
 * Fetches the trade-page marquee configuration and two ranking lists, income and award, once per
 * app language, and keeps them cached in this singleton. Each page gets a merged list of marquee
 * items through its MarqueeCallback. show either renders from the cache, queues the callback
 * behind a fetch already in flight, or starts a new fetch. The three requests finish
 * independently, and onRequestDone counts them so rendering happens once, after the third. The
 * closed state is kept in memory, and for logged-in users also as a timestamp that
 * shouldShowMarquee checks against a 24-hour window.
 */
package com.ixlatix.app.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.context.HasAppComponent
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.entity.trademarquee.StimulateDetail
import com.ixlatix.mvp.model.entity.trademarquee.StimulateEntity
import com.ixlatix.mvp.model.entity.trademarquee.StimulateProfitEntity
import com.ixlatix.uicomponents.marqueeview.MarqueeView
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import org.simple.eventbus.EventBus
import app.util.PreferenceStore

/**
 * 交易页通用跑马灯管理器（单例）。
 *
 * <p>通过 [LifecycleEventObserver] 观察宿主生命周期，
 * 宿主页销毁时取消进行中的请求，统一通过 [show] 展示。</p>
 */
object TradeMarqueeManager {

    /**
     * Language of the last fetch that was started. If the current language differs, show drops the
     * cached data and every registered callback.
     */
    private var lastLanguage: String? = null
    /**
     * Null means the value has not arrived. The two lists are set to empty in doFinally even when
     * their request fails, so after a finished fetch only stimulateConfig can still be null.
     */
    private var stimulateConfig: StimulateEntity? = null
    private var incomeProfits: List<StimulateProfitEntity.Profit>? = null
    private var awardProfits: List<StimulateProfitEntity.Award>? = null

    /**
     * 请求进行中标志：3 个网络请求尚未全部完成（成功或失败）时为 true，
     * 此期间新的回调仅注册到 [callbacks]，数据返回后统一分发。
     */
    private var requestPending = false

    /** 已完成请求计数 */
    private var requestCount = 0

    /**
     * Kept so that a new fetch or a destroyed host can dispose the requests in flight. Disposal
     * also runs each chain's doFinally, so onRequestDone is still counted for a cancelled request.
     */
    private var configDisposable: Disposable? = null
    private var incomeDisposable: Disposable? = null
    private var awardDisposable: Disposable? = null
    /**
     * Held in memory only and never read back from preferences. reopenMarquee resets it.
     */
    private var marqueeClosed = false

    /** 已订阅的回调列表 */
    private var callbacks = mutableListOf<MarqueeCallback>()

    /** 生命周期观察者：当宿主页面 onDestroy 时取消进行中的请求 */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            // One observer is shared by every host, so destroying any registered host cancels the
            // fetch that other pages may be waiting on.
            configDisposable?.dispose()
            incomeDisposable?.dispose()
            awardDisposable?.dispose()
        }
    }

    /**
     * Failed list requests still leave empty lists, so after a fetch this is false mainly when the
     * config request failed. In that case the next show in the same language fetches again.
     */
    private fun isDataReady(): Boolean =
        stimulateConfig != null && incomeProfits != null && awardProfits != null

    /**
     * 跑马灯是否已关闭（内存级，App 进程内有效）。
     * 使用 [closeMarquee] 关闭，[reopenMarquee] 重置。
     */
    @JvmStatic
    fun isMarqueeClosed(): Boolean = marqueeClosed

    /**
     * 展示跑马灯。
     *
     * <p>调用时会将内部观察者注册到 [host]，
     * 宿主页销毁时自动取消请求，无需手动持有 Disposable。</p>
     *
     * @param host     宿主生命周期，用于注册观察者
     * @param callback 数据回调，各页面实现以应用到自己的 MarqueeView
     */
    fun show(host: androidx.lifecycle.Lifecycle, callback: MarqueeCallback) {
        // Example: on the first call lastLanguage is null, so a fetch starts. A second call in the
        // same language while the requests run only registers its callback. A later call after all
        // three have succeeded renders straight from the cache.
        val currentLang = CacheUtils.getCurrentStandardName()
        val langChanged = currentLang != lastLanguage
        if (!langChanged) {
            // 语言未变：如果已有完整数据直接渲染
            if (isDataReady()) {
                renderMarquee(callback)
                return
            }
            // 数据还没到齐（请求中）：仅注册回调，数据返回后统一分发
            if (requestPending) {
                addCallback(callback)
                return
            }
        } else {
            // 语言变化 → 清空回调与缓存后重新请求
            clearCache()
        }

        lastLanguage = currentLang
        addCallback(callback)
        // 注册生命周期观察：宿主销毁时取消请求
        host.addObserver(lifecycleObserver)
        // Disposing the old chains runs their doFinally blocks, which count completions and fill
        // the lists with empty values. clearData and the counter reset therefore come after the
        // disposal, so those leftovers do not leak into the new fetch.
        configDisposable?.dispose()
        incomeDisposable?.dispose()
        awardDisposable?.dispose()
        clearData()
        // 标记开始请求
        requestPending = true
        requestCount = 0
        getData(currentLang)
    }


    //region 回调

    /**
     * 跑马灯数据回调类，各页面继承实现并按需覆写回调方法。
     *
     * @param type 页面类型，用于筛选该页面已开启的配置
     */
    open class MarqueeCallback(val type: String) {
        /**
         * 数据变更回调。
         * 默认无操作，子类按需覆写以应用数据到自己的 MarqueeView。
         */
        open fun onDataChanged(data: List<MarqueeView.MarqueeItem>?) {}
    }

    /**
     * Keeps at most one callback per type. The newest callback replaces an older one of the same
     * type.
     */
    private fun addCallback(callback: MarqueeCallback) {
        // 移除同类型的旧回调，避免重复持有
        callbacks = callbacks.filter { it.type != callback.type }.toMutableList()
        callbacks.add(callback)
    }

    /**
     * 手动移除回调。
     */
    fun removeCallback(callback: MarqueeCallback?) {
        if (callback != null) {
            // Removes by object equality. A different instance with the same type stays
            // registered.
            callbacks.remove(callback)
        }
    }

    /**
     * 关闭跑马灯。
     */
    fun closeMarquee() {
        // The close event is posted before any check, so subscribers get it whether or not a user
        // is logged in. Only logged-in users get the close time stored.
        EventBus.getDefault().post("closeMarquee", "close_trade_marquee")
        marqueeClosed = true
        if (!AppSession.hasUserToken()) {
            return
        }
        PreferenceStore.putLong(
            AppSession.getAppContext(),
            "sf_trade_marquee_close_time",
            System.currentTimeMillis()
        )
    }

    /**
     * 重置关闭标志，允许再次展示跑马灯。
     */
    fun reopenMarquee() {
        marqueeClosed = false
    }

    /**
     * 判断跑马灯是否应该展示（关闭超过 24 小时后再次展示）。
     */
    fun shouldShowMarquee(): Boolean {
        // Logged-out users rely on the in-memory flag alone, which is known to be false at this
        // point, so they always see the marquee.
        if (marqueeClosed) return false
        if (!AppSession.hasUserToken()) {
            return !marqueeClosed
        }

        // With no stored time the default 0 makes the difference the full current epoch time, far
        // above 1440 minutes, so the marquee shows.
        val closeTime = PreferenceStore.getLong(
            AppSession.getAppContext(),
            "sf_trade_marquee_close_time",
            0L
        )

        val currentTime = System.currentTimeMillis()
        // Example: closing 23 hours ago gives 1380 minutes and returns false, and 25 hours gives
        // 1500 and returns true. Exactly 1440 minutes still returns false.
        val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(currentTime - closeTime)

        // 如果大于 1440 分钟（24小时）则展示
        return diffMinutes > 1440
    }


    // region 数据获取

    /**
     * 拉取 3 组接口数据（配置列表、收益表、奖励分配表）。
     *
     * <p>3 个请求并发，全部完成（成功或失败）后由 [onRequestDone] 计数触发 render。
     * 由 [show] 在缓存未命中或语言变化时触发。</p>
     */
    private fun getData(curLanguage: String) {
        // The application context must implement HasAppComponent, or this cast throws.
        val commonService = (AppSession.getAppContext().applicationContext as HasAppComponent)
            .appComponent.repositoryManager()
            .obtainRetrofitService(CommonService::class.java)

        // 1. 交易页面跑马灯配置
        configDisposable?.dispose()
        // retry(1) resubscribes once after an error. The empty error consumer in subscribe takes a
        // second failure, and doFinally counts the request either way.
        configDisposable = commonService.getStimulateConfigList(
            mapOf("lang" to curLanguage)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { json ->
                stimulateConfig = json.data as StimulateEntity?
            }
            .retry(1L) // 重试一次后执行，with error
            .doOnError { }
            .doFinally { onRequestDone() }
            .subscribe({ }, { })


        // 2. 收益前十排行
        incomeDisposable?.dispose()
        incomeDisposable = commonService.getStimulateConfigProfits(
            mapOf("lang" to curLanguage, "type" to "INCOME")
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { json ->
                val profitEntity = json.data as StimulateProfitEntity?
                incomeProfits = profitEntity?.profits ?: emptyList()
            }
            .retry(1L) // 重试一次后执行，with error
            .doOnError { }
            .doFinally {
                // Also fills in an empty list on failure, so rendering can go ahead without income
                // items.
                if (incomeProfits == null) incomeProfits = emptyList()
                onRequestDone()
            }
            .subscribe({ }, { })

        // 3. 活动奖励分配表
        awardDisposable?.dispose()
        awardDisposable = commonService.getStimulateConfigProfits(
            mapOf("lang" to curLanguage, "type" to "AWARD")
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { json ->
                val profitEntity = json.data as StimulateProfitEntity?
                awardProfits = profitEntity?.awards ?: emptyList()
            }
            .retry(1L) // 重试一次后执行，with error
            .doOnError { }
            .doFinally {
                if (awardProfits == null) awardProfits = emptyList()
                onRequestDone()
            }
            .subscribe({ }, { })
    }

    /**
     * 每个请求完成（成功或失败）后触发。
     *
     * <p>3 个请求全部到达后，重置 [requestPending]，
     * 并将数据分发给 [callbacks]。</p>
     */
    private fun onRequestDone() {
        // All three doFinally calls run on the main thread after observeOn, so the counter is only
        // touched from there. Rendering happens only if the config arrived and its feature switch
        // is open. Otherwise the callbacks stay registered and receive nothing.
        requestCount++
        if (requestCount >= 3) {
            requestPending = false
            // 3 个请求全部完成，功能开启时执行 render
            val config = stimulateConfig
            if (config != null && config.isMarqueeFeatureOpen()) {
                showMarquees()
            }
        }
    }

    private fun clearData() {
        stimulateConfig = null
        incomeProfits = null
        awardProfits = null
    }

    /**
     * 清空回调引用与缓存数据，语言变化时调用。
     */
    private fun clearCache() {
        // Callbacks are dropped along with the data because they were registered for the old
        // language.
        callbacks.clear()
        clearData()
    }

    // endregion

    // region 数据组装

    /**
     * 数据就绪时，将当前缓存数据组装并分发给所有已注册的回调。
     */
    private fun showMarquees() {
        // Each callback gets a list built separately for its own type.
        for (cb in callbacks) {
            renderMarquee(cb)
        }
    }

    private fun renderMarquee(callback: MarqueeCallback) {
        // With no config nothing is delivered, not even an empty list.
        val config = stimulateConfig ?: return

        // 收益跑马灯
        var incomeList: List<StimulateProfitEntity.Profit>? = null
        var incomeLink: String? = null
        val incomeDetail = config.findIncomeDetail()
        // A list is included only if its detail exists, is open and is open for this callback's
        // type. Otherwise it adds zero items.
        if (incomeDetail != null && incomeDetail.isOpen() && incomeDetail.isOpenForType(callback.type)) {
            incomeList = incomeProfits
            incomeLink = incomeDetail.appUrl
        }
        // 奖励分配表跑马灯
        var awardList: List<StimulateProfitEntity.Award>? = null
        var awardLink: String? = null
        val awardDetail = config.findAwardDetail()
        if (awardDetail != null && awardDetail.isOpen() && awardDetail.isOpenForType(callback.type)) {
            awardList = awardProfits
            awardLink = awardDetail.appUrl
        }
        // 自定义活动文案（CUSTOM 类型）
        val customList: ArrayList<StimulateDetail>? = config.stimulateActivityDTOS?.let { activities ->
            val list = ArrayList<StimulateDetail>()
            // Only open CUSTOM activities enabled for this type are kept. A null activity list
            // leaves customList null, which gives a custom size of 0.
            for (detail in activities) {
                // 前提：已开启
                if (!detail.isOpen() || !detail.isOpenForType(callback.type)) continue

                if (detail.activityType == "CUSTOM") {
                    list.add(detail)
                }
            }
            list
        }

        // ─── 混合 3 组数据（循环追加）───
        val profitSize = incomeList?.size ?: 0
        val awardSize = awardList?.size ?: 0
        val customSize = customList?.size ?: 0

        val knowMore = ResourceStrings.getString("ob_know_more")

        // Items are interleaved in turn. Example: with 3 income, 1 award and 2 custom items the
        // order is income0, award0, custom0, income1, custom1, income2, six items in all.
        val maxSize = maxOf(profitSize, awardSize, customSize)
        val allMarquees = ArrayList<MarqueeView.MarqueeItem>()
        var profitIndex = 0
        var awardIndex = 0
        var customIndex = 0

        for (i in 0 until maxSize) {
            if (profitSize > 0 && profitIndex < profitSize) {
                incomeList?.get(profitIndex)?.let { profit ->
                    profit?.let {
                        // 收益跑马灯
                        val profitText = ResourceStrings.formatString(
                            "ob_trade_marquee_income",
                            profit.uid, profit.symbol, profit.profit
                        )
                        allMarquees.add(MarqueeView.MarqueeItem(profitText, incomeLink, knowMore))
                    }
                }
                profitIndex++
            }
            if (awardSize > 0 && awardIndex < awardSize) {
                awardList?.get(awardIndex)?.let { award ->
                    award?.let {
                        // 奖励分配表跑马灯
                        val awardText = ResourceStrings.formatString(
                            "ob_trade_marquee_award",
                            award.uid, award.name, award.award
                        )
                        allMarquees.add(MarqueeView.MarqueeItem(awardText, awardLink, knowMore))
                    }
                }
                awardIndex++
            }
            if (customSize > 0 && customIndex < customSize) {
                customList?.get(customIndex)?.let { customItem ->
                    customItem?.let {
                        val text = customItem.valueJson
                        // 自定义活动文案
                        if (!text.isNullOrEmpty()) {
                            allMarquees.add(MarqueeView.MarqueeItem(
                                text, customItem.appUrl, knowMore))
                        }
                    }
                }
                customIndex++
            }
        }

        // An empty list is still delivered when all three sources are empty.
        callback.onDataChanged(allMarquees)
    }

    // endregion
}
