/*
 * Answers Flutter method-channel calls for settings: app and notification language, spot and
 * futures trading options, alert switches, theme and app info. Getters and setters are routed by
 * string key to local stores (PreferenceStore, CacheManager's key-value cache, ContractDataCache,
 * TradeSettingRepository, TradingAlertSettings) or to Retrofit services, subscribed on the IO
 * scheduler and observed on the main thread. Methods that take a MethodChannel.Result reply
 * through it, directly or from an observer or repository callback. A language switch runs
 * setLanguage, then finishLanguageLoad or the download path through LanguageMapObserver. A
 * notification-language query chains queryRemoteNotificationLanguage, loadNotificationLanguage and
 * replyNotificationLanguageConfig.
 */
package com.ixlatix.flutter.bridge.biz.setting

import android.os.Handler
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import app.common.util.ContractDataCache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.idlefish.flutterboost.containers.FlutterContainerManager
import com.ixlatix.app.AppConstants
import com.ixlatix.app.MyApplication
import com.ixlatix.app.futures.FuturesNavigationBarOrder
import com.ixlatix.app.futures.FuturesNavigationConfig
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.usercenter.preference.LanguageBean
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ThemeSettings
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvp.model.entity.account.NotificationLanguageEntity
import com.ixlatix.mvvm.future.FuturesAssetModeViewModel
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.repo.FuturesRepository
import com.ixlatix.mvvm.repo.HomeRepository
import com.ixlatix.mvvm.repo.TradeSettingRepository

import app.settings.prefs.TradingAlertSettings
import app.context.AppContext
import app.notification.NotificationChannels
import app.flutter.boost.FlutterBoostInit
import app.font.FontManager
import language.LanguageSwitchHandler
import app.log.AppLog
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.PreferenceStore
import io.reactivex.schedulers.Schedulers
import app.theme.ThemeManager
import defaults.SettingDefaults

import io.flutter.plugin.common.MethodChannel

import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.simple.eventbus.EventBus

/**
 * 设置模块 Bridge
 *
 * 处理设置相关的通信，包括现货设置和合约设置
 */
object SettingBridge {

    /**
     * Downloads the pack for newLanguage: the language is mapped to a config file name and then to
     * a URL, which is fetched with "#url_ignore" appended. This method never replies itself.
     * LanguageMapObserver caches the pack under languageCode, applies newLanguage and sends the
     * reply.
     */
    private fun fetchRemoteLanguage(newLanguage: String, result: MethodChannel.Result) {
        Log.e("magic", "getRemoteLanguage")
        val languageCode = CacheUtils.getLanguageConfigFileName(newLanguage)
        val configPath = CacheUtils.getLanguageUrl(languageCode)
        MyApplication.getApp().appComponent.repositoryManager().obtainRetrofitService(CommonService::class.java)
            .getMapConfigShortTime("$configPath#url_ignore")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LanguageMapObserver(languageCode, newLanguage, result))
    }

    /**
     * Broadcasts a finished switch: it posts newLanguage under the presenter's update tag and lets
     * LanguageSwitchHandler and KLineChartHelper refresh. Notification channels exist only from
     * Android 8.0 (API 26), so NotificationChannels.createChannels is called only there. Both
     * finishLanguageLoad and LanguageMapObserver end a switch through this method.
     */
    internal fun onLanguageChanged(newLanguage: String) {
        EventBus.getDefault().post(newLanguage, "com.ixlatix.mvp.presenter.account.LanguageSetPresenter_UPDATE_LANGUAGE")
        LanguageSwitchHandler.handleLanguageSwitch()
        KLineChartHelper.refreshLocalValues()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationChannels.createChannels(AppContext.get())
    }

    /**
     * Fetches the user's current notification language. ApiRxUtils.unwrap yields the bare String,
     * and NotificationLanguageObserver stores it on notificationLanguage before continuing with
     * loadNotificationLanguage. API errors reach result through that observer's onApiError.
     */
    private fun queryRemoteNotificationLanguage(
        notificationLanguage: NotificationLanguageEntity,
        result: MethodChannel.Result,
    ) {
        // The lazy delegate obtains the service on first access, which is the statement right
        // below.
        val userService by lazy {
            MyApplication.getRepositoryManager().obtainRetrofitService(UserService::class.java)
        }
        ApiRxUtils.unwrap(userService.queryRemoteNotificationLanguageNew())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotificationLanguageObserver(notificationLanguage, result))
    }

    /**
     * 加载通知语言配置：优先使用本地缓存，没有缓存时请求远端
     */
    internal fun loadNotificationLanguage(
        notificationLanguage: NotificationLanguageEntity,
        result: MethodChannel.Result,
    ) {
        // Cached map from language code to display name under sf_notifacation_configs. When it is
        // present it is used as is and no request is made.
        val cachedConfigs: Map<String, String>? =
            PreferenceStore.getObject(AppContext.get().applicationContext, "sf_notifacation_configs", object : TypeToken<Map<String, String>>() {}.type)
        if (cachedConfigs != null) {
            replyNotificationLanguageConfig(cachedConfigs, notificationLanguage, result)
            return
        }
        // Without a cache the list is fetched, and NotificationLanguageConfigObserver hands the
        // response data to replyNotificationLanguageConfig.
        MyApplication.getApp().appComponent.repositoryManager().obtainRetrofitService(UserService::class.java)
            .queryRemoteNotificationLanguageConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotificationLanguageConfigObserver(notificationLanguage, result))
    }

    /**
     * Stores a spot confirmation switch. When useDataHelper is true it writes to PreferenceStore,
     * otherwise to CacheManager. This must match the store that getSpotSettingValue reads for the
     * same tag, or the saved value is never read back. A non-Boolean or null value stores nothing
     * and replies false.
     */
    private fun saveSpotSwitch(value: Any?, result: MethodChannel.Result, useDataHelper: Boolean, tag: String) {
        // as? Boolean yields null for any other type, so a String "true" or an Int 1 stores
        // nothing and replies false.
        val isOpen = value as? Boolean
        if (isOpen != null) {
            if (useDataHelper) {
                PreferenceStore.setBoolean(AppSession.getAppContext(), tag, isOpen)
            } else {
                CacheManager.getKeyValueCache().putBoolean(tag, isOpen)
            }
            result.success(true)
            return
        }
        result.success(false)
    }

    /**
     * Stores newLanguage under AppConstants.KEY_LANGUAGE and through CacheUtils.setAppLanguage,
     * then asks ResourceStrings for remote codes and ValuationHelper to reload its selection. It
     * neither replies nor broadcasts: both switch paths follow it with onLanguageChanged, via
     * finishLanguageLoad or LanguageMapObserver.
     */
    internal fun applyLanguage(newLanguage: String) {
        PreferenceStore.setString(AppContext.get().applicationContext, AppConstants.KEY_LANGUAGE, newLanguage)
        CacheUtils.setAppLanguage(AppContext.get().applicationContext, newLanguage)
        ResourceStrings.getInstance().fetchRemoteCodes()
        ValuationHelper.getInstance().reloadSelection()
    }

    /**
     * Completes the local-pack switch from the ResourceStrings.refresh callback. It refreshes
     * cached texts, broadcasts, logs the elapsed time, starts ResourceStrings.fetchRemoteLanguage
     * and replies 1001, the same code the download path sends.
     */
    private fun finishLanguageLoad(newLanguage: String, startTime: Long, result: MethodChannel.Result) {
        CacheUtils.initRefreshTexts()
        // The time is taken before onLanguageChanged, so the broadcast is not in the logged
        // duration; startTime 1000 and now 1350 logs "long = 350".
        val currentTimeMillis = System.currentTimeMillis()
        onLanguageChanged(newLanguage)
        AppLog.tag("loadingLanguage").debug("long = " + (currentTimeMillis - startTime))
        ResourceStrings.getInstance().fetchRemoteLanguage()
        result.success(1001)
    }

    /**
     * 组装通知语言列表并以 JSON 回传
     */
    internal fun replyNotificationLanguageConfig(
        currLanguageMap: Map<String, String>?,
        notificationLanguage: NotificationLanguageEntity,
        result: MethodChannel.Result,
    ) {
        // A null map makes the !! throw. That exception, like any other here, lands in the catch
        // and becomes an error reply with code 999.
        try {
            val languageList = ArrayList<LanguageBean>()
            // Each key becomes one LanguageBean holding the code and its display name from the
            // map.
            for (language in currLanguageMap!!.keys) {
                val bean = LanguageBean()
                bean.language = language
                bean.languageName = currLanguageMap[language]
                languageList.add(bean)
            }
            // languageConfig is the same list object that is sorted below, so the JSON carries the
            // sorted order.
            notificationLanguage.languageConfig = languageList
            notificationLanguage.languageConfigMap = currLanguageMap
            if (languageList.size > 1) {
                // Sorts by language code ascending, e.g. ["zh-CN", "en-US"] becomes ["en-US",
                // "zh-CN"]; lists of zero or one item are left alone.
                languageList.sortWith(LanguageCodeComparator<LanguageBean>())
            }
            // A code missing from the map, or mapped to an empty name, falls back to English's
            // display name in the default locale.
            val currLanguageName = currLanguageMap[notificationLanguage.currLanguage]
            notificationLanguage.currLanguageName =
                if (TextUtils.isEmpty(currLanguageName)) Locale.ENGLISH.displayName else currLanguageName
            // The whole entity, with list, map, current code and name, goes to Flutter as one JSON
            // string.
            result.success(Gson().toJson(notificationLanguage))
        } catch (e: Exception) {
            result.error("999", e.message, 999)
        }
    }

    /**
     * Linear search for the first bean whose language equals the argument exactly, case-sensitive.
     * For beans ["en-US", "zh-CN"], "zh-CN" gives 1; a code not in the list gives -1.
     */
    fun indexOfLanguage(beans: List<LanguageBean>, language: String): Int {
        for (i in beans.indices) {
            if (beans[i].language == language) {
                return i
            }
        }
        return -1
    }

    /**
     * Switches the valuation currency and the app language in one call. The currency part runs
     * even when the language is unchanged. An unchanged language replies 1000 at once. Otherwise
     * the reply comes later, from finishLanguageLoad (1001) or from LanguageMapObserver (1001 or
     * an error).
     */
    fun setLanguage(
        newLanguage: String,
        coinIsoSign: String,
        result: MethodChannel.Result,
    ) {
        // Cleared on every call, before the early return for an unchanged language.
        ContractDataCache.clearTipMessages()
        // An unknown coinIsoSign matches nothing and keeps the current method; exchange rates are
        // updated either way.
        ValuationHelper.getInstance().methodList.firstOrNull { it.isoSign == coinIsoSign }
            ?.let { ValuationHelper.getInstance().selectedMethod = it }
        ValuationHelper.getInstance().updateMarketExchangeRates()
        val oldLanguage =
            CacheUtils.getCurrentLanguage(AppSession.getAppContext())
        // On this early return nothing below runs, including the home-entrance cleanup and the
        // font change.
        if (oldLanguage == newLanguage) {
            result.success(1000)
            return
        }

        // 本地已有语言包时直接切换，否则先从网络下载语言包
        val time0 = System.currentTimeMillis()
        val isExist = CacheUtils.hasLanguageResource(newLanguage)
        if (isExist) {
            // applyLanguage stores the language before refresh starts, and the reply waits for the
            // refresh callback.
            applyLanguage(newLanguage)
            ResourceStrings.getInstance().refresh {
                finishLanguageLoad(newLanguage, time0, result)
            }
        } else {
            // The download path replies from LanguageMapObserver, including an error reply when
            // the pack is empty or the request fails.
            fetchRemoteLanguage(newLanguage, result)
        }

        // These two calls run as soon as a switch is started, not in its completion callback, so
        // they also run when a download later fails.
        HomeRepository.getInstance().cleanHomeFeatureEntrance()
        FontManager.getInstance(AppContext.get().applicationContext).setFontFamily(newLanguage)
    }

    /**
     * 设置通知语言
     */
    fun setNotificationLanguage(currLanguage: String, newLanguage: String, result: MethodChannel.Result) {
        // Sends newLanguage to the server and changes no local state.
        // SetNotificationLanguageObserver replies true on any response and error 999 on failure.
        MyApplication.getApp().appComponent.repositoryManager().obtainRetrofitService(UserService::class.java)
            .setNotificationLanguage(newLanguage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SetNotificationLanguageObserver(result))
    }

    /**
     * Reports the system-level notification permission for the app through
     * NotificationManagerCompat, not any in-app switch.
     */
    fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(MyApplication.getApp().applicationContext).areNotificationsEnabled()
    }

    /**
     * The event is posted only after the theme is stored and reapplied, so listeners see the new
     * theme.
     */
    fun setColorTheme(colorType: String) {
        ThemeSettings.setTheme(colorType)
        MyApplication.getApp().applyTheme()
        EventBus.getDefault().post(true, "com.ixlatix.mvp.ui.fragment.AccountFragment_CHANGE_THEME")
    }

    /** 设置 K 线开盘价类型 */
    fun setKLineOpenPriceType(kLineOpenPriceType: String) {
        // Stored as the raw string, with no check of its value.
        PreferenceStore.setString(AppSession.getAppContext(), "sf_k_line_open_price_settings", kLineOpenPriceType)
    }

    /**
     * 查询通知语言配置
     */
    fun queryNotificationLanguage(result: MethodChannel.Result) {
        // The entity starts empty. The observers fill it in order: current language first, then
        // the list, the map and the display name.
        val entity = NotificationLanguageEntity()
        queryRemoteNotificationLanguage(entity, result)
    }

    /**
     * 按 key 读取合约设置的当前值
     *
     * @return 各类型对应的值：Boolean / String / Int / List<*>；key 无效时返回 null
     */
    fun getSettingValue(key: String?): Any? = when (key) {
        "priceProtection" -> ContractDataCache.isAutoAddIm()
        "orderSecondConfirm" -> ContractDataCache.isConfirmEnabled()
        "revokeOrderSecondConfirm" -> ContractDataCache.isCancelOrderTipsOpen()
        "revokeAllOrderSecondConfirm" -> ContractDataCache.isCancelAllOrderEnabled()
        "liquidationPriceShow" -> CacheManager.getKeyValueCache()
            .getBoolean("sf_contract_est_liq_price_status", true)
        "leverageMode" -> if (ContractDataCache.usesDefaultPlaceOrderType()) 2 else 1
        "applyKlinePrice" -> CacheManager.getKeyValueCache()
            .getBoolean("sf_futures_input_mini_kine_price", true)
        "tradingSectionPosition" ->
            if (PreferenceStore.getInt(
                    AppSession.getAppContext(),
                    "SF_CONTRACT_TRADE_VIEW_TYPE",
                    SettingDefaults.defaultTradeViewType()
                ) == 1
            ) "left" else "right"
        "tradingKlinePosition" ->
            if (KLineChartHelper.getBelbeNexPosition() == "top") "top" else "bottom"
        "orderPartFilledAlert" -> CacheManager.getKeyValueCache()
            .getBoolean("unfinishedMarketOrderTips", true)
        "marketOrderSlippageSwitch" ->
            ContractDataCache.getPositionDisplayMode() == "1"
        "navigationBarOrder" ->
            FuturesNavigationBarOrder(FuturesNavigationConfig.getInstance(), TradeSettingRepository.getInstance()).getOrder()
        "tradeInputStepper" -> TradeSettingRepository.getInstance().isTradeInputStepperEnabled()
        "assetMode" -> getAssetMode()
        else -> null
    }

    /**
     * Maps the global asset mode to a number: 2 when unified, otherwise 1. When unified and
     * visible this gives {visible=true, value=2}.
     */
    fun getAssetMode(): Map<String, Any?> {
        val visible = GlobalEvent.isAssetModeVisible()
        val value = if (GlobalEvent.isUnifiedAssetMode()) 2 else 1
        return mapOf("visible" to visible, "value" to value)
    }

    /** 通知 Flutter 侧资产模式已变更 */
    fun notifyAssetModeChanged() {
        // Posting to the main looper sends the event from the main thread whatever thread calls
        // this. The payload is an empty map, so listeners learn only that the mode changed.
        Handler(Looper.getMainLooper()).post {
            FlutterBoostInit.sendEvent("futuresAssetModeChanged", HashMap<String, Any>())
        }
    }

    /**
     * 获取 App 基础信息（语言、颜色、币种、版本）
     */
    fun getAppInfo(): HashMap<String, Any> {
        // Language is the name of the config that matches the current ResourceStrings locale.
        val currLanguage = CacheUtils.getLanguageConfig(ResourceStrings.getInstance().getLocale())
        val currColor = ThemeSettings.theme
        // A stored color of "0" is replaced by the value ThemeManager.getLanguageKey gives for the
        // device default locale; any other value is sent as stored.
        val defaultColor = if ("0" == currColor) ThemeManager.getLanguageKey(Locale.getDefault()) else currColor
        val currCurrency = ValuationHelper.getInstance().getSelectedIso()
        val version = TextUtil.getAppVersion()
        return hashMapOf<String, Any>().apply {
            put("language", currLanguage.name)
            put("colorPreference", defaultColor)
            put("currency", currCurrency)
            put("version", version)
            put("themeMode", AppSession.getThemeMode())
            put("isDarkTheme", ThemeManager.isContextDarkMode(MyApplication.getApp()))
        }
    }

    /**
     * 按 key 设置合约设置值
     *
     * @param key 设置项 key，参见 [getSettingValue]
     * @param value 设置值，类型需与 key 对应
     * @param result 操作结果回调：true=成功，false=失败
     */
    fun setFuturesSetting(key: String, value: Any?, result: MethodChannel.Result) {
        // Every branch replies through result. A wrong value type replies false at once.
        // Local-only keys write and reply true. Server-backed keys (priceProtection,
        // orderSecondConfirm, leverageMode, orderPartFilledAlert, marketOrderSlippageSwitch) touch
        // the local cache only in the success callback, so a failed request leaves it unchanged
        // and replies false.
        when (key) {
            "priceProtection" -> {
                val isOpen = value as? Boolean
                if (isOpen != null) {
                    // Booleans go to the server as strings, e.g. true → "1", and the same string
                    // is cached on success.
                    val tradeTypeParams = if (isOpen) "1" else "0"
                    FuturesRepository.getInstance().updateFuturesSetting("triggerProtect", tradeTypeParams, {
                        ContractDataCache.setAutoAddIm(tradeTypeParams)
                        result.success(true)
                    },
                        { result.success(false) })
                } else {
                    result.success(false)
                }
            }

            "orderSecondConfirm" -> {
                val isOpen = value as? Boolean
                if (isOpen != null) {
                    val tradeTypeParams = if (isOpen) "1" else "0"
                    FuturesRepository.getInstance().updateFuturesSetting("orderConfirmAgain", tradeTypeParams, {
                        ContractDataCache.setConfirmEnabled(tradeTypeParams)
                        result.success(true)
                    },
                        { result.success(false) })
                } else {
                    result.success(false)
                }
            }

            "revokeOrderSecondConfirm" -> {
                val isOpen = value as? Boolean
                if (isOpen != null) {
                    // The cache stores the opposite flag, so isOpen true saves closed = false.
                    ContractDataCache.setCancelOrderTipsClosed(!isOpen)
                    result.success(true)
                } else {
                    result.success(false)
                }
            }

            "revokeAllOrderSecondConfirm" -> {
                val isOpen = value as? Boolean
                if (isOpen != null) {
                    // Saved locally as "1"/"0" under sf_contract_cancel_all_order; no server
                    // request is made.
                    ContractDataCache.saveLocalSetting("sf_contract_cancel_all_order", if (isOpen) "1" else "0")
                    result.success(true)
                } else {
                    result.success(false)
                }
            }

            "liquidationPriceShow" -> {
                val isOpen = value as? Boolean
                if (isOpen != null) {
                    CacheManager.getKeyValueCache().putBoolean("sf_contract_est_liq_price_status", isOpen)
                    // The event carries an empty string; the new value lives in the cache written
                    // just above.
                    EventBus.getDefault().post("", "futures_est_liq_switch_status_changed")
                    result.success(true)
                } else {
                    result.success(false)
                }
            }

            "leverageMode" -> {
                // Only an Int is accepted, so a Double such as 1.0 replies false. getSettingValue
                // reports 2 when the default place-order type is in use, otherwise 1.
                val mode = value as? Int
                if (mode != null) {
                    FuturesRepository.getInstance().updateLeverageMode(mode, {
                        ContractDataCache.setPlaceOrderType(mode)
                        // Broadcast only after the server accepts the mode and the cache holds it.
                        EventBus.getDefault().post(mode, "CONTRACT_LEVERAGE_MODE_CHANGED")
                        result.success(true)
                    }, { result.success(false) })
                } else {
                    result.success(false)
                }
            }

            "applyKlinePrice" -> {
                val isOpen = value as? Boolean
                if (isOpen != null) {
                    CacheManager.getKeyValueCache().putBoolean("sf_futures_input_mini_kine_price", isOpen)
                    result.success(true)
                } else {
                    result.success(false)
                }
            }

            "tradingSectionPosition" -> {
                // Any non-String value replies false; return exits setFuturesSetting itself, not
                // just this branch.
                val direction = value as? String ?: run {
                    result.success(false)
                    return
                }
                // Only "left" stores 1, and "right" or "up" store 0. getSettingValue reports
                // "left" only for a stored 1, so any unknown string reads back as "right".
                val layoutStyle = if (direction == "left") 1 else 0
                PreferenceStore.setInt(AppSession.getAppContext(), "SF_CONTRACT_TRADE_VIEW_TYPE", layoutStyle)
                EventBus.getDefault().post("", "CONTRACT_TRADE_VIEW_LAYOUT_CHANGED")
                result.success(true)
            }

            "tradingKlinePosition" -> {

                val position = value as? String ?: run {
                    result.success(false)
                    return
                }

                // 两种位置， 在交易上方：top ; 在交易下方： bottom（默认）
                val stringPosition = if (position == "top") "top" else "bottom"

                CacheManager.getKeyValueCache().putString("sf_trade_mini_kline_position_type", stringPosition)

                result.success(true)
            }

            "orderPartFilledAlert" -> {
                val isOpen = value as? Boolean
                if (isOpen != null) {
                    val tradeTypeParams = if (isOpen) "1" else "0"
                    FuturesRepository.getInstance().updateFuturesSetting("unfinishedMarketOrderTips", tradeTypeParams, {
                        // The cached value is a Boolean under the same name that is sent to the
                        // server as the setting key.
                        CacheManager.getKeyValueCache().putBoolean("unfinishedMarketOrderTips", isOpen)
                        result.success(true)
                    },
                        { result.success(false) })
                } else {
                    result.success(false)
                }
            }

            "marketOrderSlippageSwitch" -> {
                val mode = value as? Int
                if (mode != null) {
                    // The Int is sent unchanged and cached as its string, e.g. 1 → "1".
                    // getSettingValue reports true only when the cached value is "1".
                    FuturesRepository.getInstance().updateFuturesSetting("marketOrderSlippageSwitch", mode, {
                        ContractDataCache.setPositionDisplayMode(mode.toString())
                        result.success(true)
                    },
                        { result.success(false) })
                } else {
                    result.success(false)
                }
            }

            "navigationBarOrder" -> {
                // A non-List value is treated as empty and, like an empty list, replies false.
                val order = value as? List<*> ?: emptyList<String>()
                if (order.isEmpty()) {
                    result.success(false)
                    return
                }

                val navigationBarOrder = FuturesNavigationBarOrder(
                    FuturesNavigationConfig.getInstance(),
                    TradeSettingRepository.getInstance()
                )
                val currentOrder = navigationBarOrder.getOrder()
                navigationBarOrder.setOrder(order as List<String>)
                val newOrder = navigationBarOrder.getOrder()
                // Both sides of the comparison come from getOrder, not from the requested list.
                // Re-sending the current order replies true without posting an event.
                if (currentOrder != newOrder) {
                    EventBus.getDefault().post(newOrder, "FUTURES_NAVIGATION_BAR_ORDER_CHANGED")
                }
                result.success(true)
            }

            "tradeInputStepper" -> {
                val isOpen = value as? Boolean
                if (isOpen != null) {
                    TradeSettingRepository.getInstance().setTradeInputStepperEnabled(isOpen)
                    result.success(true)
                } else {
                    result.success(false)
                }
            }

            "assetMode" -> {
                // value is not read here; the mode is chosen in a dialog, and queryAssetMode sends
                // the reply.
                queryAssetMode(result)
            }

            else -> result.success(false)
        }
    }

    /**
     * 在栈顶 Activity 上通过 FuturesAssetModeViewModel 处理资产模式设置
     */
    private fun queryAssetMode(result: MethodChannel.Result) {
        // Needs the top FlutterBoost container's activity as a FragmentActivity and replies false
        // without one. ViewModelProvider(top) scopes the ViewModel to that activity. Whatever
        // showAccountAssetModeDialog returns is sent back unchanged.
        try {
            val top = FlutterContainerManager.instance().getTopContainer()?.getContextActivity() as? FragmentActivity
            if (top == null) {
                result.success(false)
                return
            }
            top.runOnUiThread {
                // The outer try covers only getting the activity and posting; this block may run
                // later on the UI thread, so it needs its own catch.
                try {
                    val m0 = ViewModelProvider(top)
                        .get(FuturesAssetModeViewModel::class.java)
                        .showAccountAssetModeDialog(top.supportFragmentManager)
                    result.success(m0)
                } catch (e: Exception) {
                    AppLog.logError("queryAssetMode", e)
                    result.success(false)
                }
            }
        } catch (e: Exception) {
            AppLog.logError("queryAssetMode", e)
            result.success(false)
        }
    }

    /**
     * Reads spot settings by key. Every Boolean switch defaults to true, largeOrderLimit is a
     * String defaulting to "10000", and unknown keys give null. setSpotSetting writes each switch
     * to the store read here: PreferenceStore for limit, market, trigger, post-only, IOC and FOK;
     * CacheManager's key-value cache for the rest.
     */
    fun getSpotSettingValue(key: String?): Any? = when (key) {
        "orderConfirmLimit" ->
            PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_SPOT_MARGIN_LIMIT_ORDER_CONFIRMATION_SWITCH", true)
        "orderConfirmMarket" ->
            PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_SPOT_MARGIN_MARKET_ORDER_CONFIRMATION_SWITCH", true)
        "orderConfirmTrigger" ->
            PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_SPOT_MARGIN_TRIGGER_ORDER_CONFIRMATION_SWITCH", true)
        "orderConfirmPostOnly" ->
            PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_SPOT_MARGIN_POST_ONLY_ORDER_CONFIRMATION_SWITCH", true)
        "orderConfirmIOC" ->
            PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_SPOT_MARGIN_IOC_ORDER_CONFIRMATION_SWITCH", true)
        "orderConfirmFOK" ->
            PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_SPOT_MARGIN_FOK_ORDER_CONFIRMATION_SWITCH", true)
        "orderConfirmRevokeOrder" -> CacheManager.getKeyValueCache().getBoolean("SF_SPOT_SINGLE_ORDER_CANCEL", true)
        "orderConfirmEditOrder" -> CacheManager.getKeyValueCache().getBoolean("SF_SPOT_ORDER_EDIT_CONFIRM_SWITCH", true)
        "orderConfirmMarketPartiallyFilled" ->
            CacheManager.getKeyValueCache().getBoolean("SF_SPOT_MARKET_PARTIALLY_DEAL", true)
        "orderConfirmLargeOrder" ->
            CacheManager.getKeyValueCache().getBoolean("SF_SPOT_LARGE_ORDER_CONFIRM_SWITCH", true)
        "largeOrderLimit" ->
            CacheManager.getKeyValueCache().getString("SF_SPOT_LARGE_ORDER_CONFIRM_THRESHOLD", "10000")
        "tradingSectionPosition" ->
            if (PreferenceStore.getInt(
                    AppSession.getAppContext(),
                    "SF_SPOT_TRADE_VIEW_TYPE",
                    SettingDefaults.defaultTradeViewType()
                ) == 1
            ) "left" else "right"
        "tradingKlinePosition" ->
            if (KLineChartHelper.getBelbeNexPosition() == "top") "top" else "bottom"
        "orderConfirmRevokeAllOrders" -> CacheManager.getKeyValueCache().getBoolean("SF_SPOT_ALL_ORDER_CANCEL", true)
        "tradeInputStepper" -> TradeSettingRepository.getInstance().isTradeInputStepperEnabled()
        else -> null
    }

    /**
     * 按 key 设置现货设置值
     */
    fun setSpotSetting(key: String, value: Any?, result: MethodChannel.Result) {
        // Plain switches go through saveSpotSwitch with the matching store flag. Layout, K-line
        // position, threshold and stepper are handled inline, and unknown keys reply false.
        when (key) {
            "tradingSectionPosition" -> {
                val direction = value as? String ?: run {
                    result.success(false)
                    return
                }
                // Same mapping as futures, but under SF_SPOT_TRADE_VIEW_TYPE: only "left" stores
                // 1.
                val layoutStyle = if (direction == "left") 1 else 0
                PreferenceStore.setInt(AppSession.getAppContext(), "SF_SPOT_TRADE_VIEW_TYPE", layoutStyle)
                EventBus.getDefault().post(
                    "",
                    "com.ixlatix.mvp.ui.fragment.transaction.CoinExchangeFragment_SPOT_PREFERENCES_TRADE_VIEW_TYPE_CHANGE"
                )
                result.success(true)
            }

            "orderConfirmRevokeAllOrders" -> saveSpotSwitch(value, result, false, "SF_SPOT_ALL_ORDER_CANCEL")
            "orderConfirmFOK" -> saveSpotSwitch(value, result, true, "SF_SPOT_MARGIN_FOK_ORDER_CONFIRMATION_SWITCH")
            "orderConfirmIOC" -> saveSpotSwitch(value, result, true, "SF_SPOT_MARGIN_IOC_ORDER_CONFIRMATION_SWITCH")
            "orderConfirmTrigger" -> saveSpotSwitch(value, result, true, "SF_SPOT_MARGIN_TRIGGER_ORDER_CONFIRMATION_SWITCH")
            "orderConfirmEditOrder" -> saveSpotSwitch(value, result, false, "SF_SPOT_ORDER_EDIT_CONFIRM_SWITCH")

            "largeOrderLimit" -> {
                // Only trimming and an emptiness check apply: "  500 " is stored as "500", while
                // null, a number or "   " reply false.
                val limit = (value as? String)?.trim() ?: ""
                if (limit.isEmpty()) {
                    result.success(false)
                    return
                }
                CacheManager.getKeyValueCache().putString("SF_SPOT_LARGE_ORDER_CONFIRM_THRESHOLD", limit)
                result.success(true)
            }

            "orderConfirmLargeOrder" -> saveSpotSwitch(value, result, false, "SF_SPOT_LARGE_ORDER_CONFIRM_SWITCH")

            "tradeInputStepper" -> {
                val isOpen = value as? Boolean
                if (isOpen != null) {
                    // Same TradeSettingRepository flag as the futures tradeInputStepper key, so
                    // setting it here changes both.
                    TradeSettingRepository.getInstance().setTradeInputStepperEnabled(isOpen)
                    result.success(true)
                } else {
                    result.success(false)
                }
            }

            "orderConfirmPostOnly" -> saveSpotSwitch(value, result, true, "SF_SPOT_MARGIN_POST_ONLY_ORDER_CONFIRMATION_SWITCH")
            "orderConfirmMarketPartiallyFilled" -> saveSpotSwitch(value, result, false, "SF_SPOT_MARKET_PARTIALLY_DEAL")
            "orderConfirmLimit" -> saveSpotSwitch(value, result, true, "SF_SPOT_MARGIN_LIMIT_ORDER_CONFIRMATION_SWITCH")

            "tradingKlinePosition" -> {
                val position = value as? String ?: run {
                    result.success(false)
                    return
                }
                val stringPosition = if (position == "top") "top" else "bottom"
                // Writes the same cache key as the futures branch, so spot and futures share one
                // stored K-line position.
                CacheManager.getKeyValueCache().putString("sf_trade_mini_kline_position_type", stringPosition)
                result.success(true)
            }

            "orderConfirmMarket" -> saveSpotSwitch(value, result, true, "SF_SPOT_MARGIN_MARKET_ORDER_CONFIRMATION_SWITCH")
            "orderConfirmRevokeOrder" -> saveSpotSwitch(value, result, false, "SF_SPOT_SINGLE_ORDER_CANCEL")

            else -> result.success(false)
        }
    }

    /**
     * 获取告警等开关配置
     */
    fun getAlertSwitch(key: String): Boolean? =
        when (key) {
            "isLiqAlertOpen" -> TradingAlertSettings.isLiqAlertEnabled
            "isLiqNoticeOpen" -> TradingAlertSettings.isLiqNoticeEnabled
            "isOrderCanceledAlertOpen" -> TradingAlertSettings.isOrderCancelledEnabled
            "isOrderFilledAlertOpen" -> TradingAlertSettings.isOrderFilledEnabled
            "isStopLossOrderAlertOpen" -> TradingAlertSettings.isTpslOrderEnabled
            "isTradingSoundOpen" -> TradingAlertSettings.isSoundEnabled
            "isTrailingStopOrderAlertOpen" -> TradingAlertSettings.isTrailingStopOrderEnabled
            "isTriggerOrderAlertOpen" -> TradingAlertSettings.isTriggerOrderEnabled
            else -> {
                // Unknown keys are logged and return null, so the caller can tell them apart from
                // a switch that is off.
                Log.e("magic", "没有找到对应的key：$key")
                null
            }
        }

    /**
     * 设置告警等开关配置
     */
    fun setAlertSwitch(key: String, value: Boolean) {
        // Same eight keys as getAlertSwitch, so a value written here reads back there; an unknown
        // key is only logged and nothing is stored.
        when (key) {
            "isTriggerOrderAlertOpen" -> TradingAlertSettings.isTriggerOrderEnabled = value
            "isStopLossOrderAlertOpen" -> TradingAlertSettings.isTpslOrderEnabled = value
            "isTrailingStopOrderAlertOpen" -> TradingAlertSettings.isTrailingStopOrderEnabled = value
            "isLiqAlertOpen" -> TradingAlertSettings.isLiqAlertEnabled = value
            "isTradingSoundOpen" -> TradingAlertSettings.isSoundEnabled = value
            "isOrderCanceledAlertOpen" -> TradingAlertSettings.isOrderCancelledEnabled = value
            "isLiqNoticeOpen" -> TradingAlertSettings.isLiqNoticeEnabled = value
            "isOrderFilledAlertOpen" -> TradingAlertSettings.isOrderFilledEnabled = value
            else -> Log.e("magic", "没有找到对应的key：$key")
        }
    }

    /**
     * 获取语言列表与当前语言索引
     */
    fun getLanguageSettings(): Map<String, Any> {
        // Holds AppSession.hasUserToken(), which gates the require filter below.
        val currLanguage = AppSession.hasUserToken()

        val languageBeanList = arrayListOf<LanguageBean>()

        // Config order is kept in the result, since filtering only skips entries.
        val languageSetModelList = CacheUtils.getAllLanguageConfigs()

        // Patches are looked up by each config's standardName.
        val languagePatchMap =
            AppConfigs.getLocalizedConfig().languagePatchMap

        languageSetModelList.forEach { item ->

            // 读取 patch 中该语言的 require 配置，没有则为空
            val tmpPatch = languagePatchMap[item.standardName]
            // A missing patch and an empty require both give "", which shows the language
            // unconditionally.
            val tmpRequire = if (tmpPatch != null) {
                if (TextUtils.isEmpty(tmpPatch.require)) {
                    ""
                } else {
                    tmpPatch.require
                }
            } else {
                ""
            }

            val bean = LanguageBean()

            bean.languageName = item.name

            bean.language = item.language

            bean.coinIsoSign = item.currency

            // require 为 1 时仅在开关开启时显示，为 2 时仅在开关关闭时显示
            when {
                // With require "1" and no token the bean is dropped; with require "2" and a token
                // it is dropped.
                tmpRequire == "1" -> {
                    if (currLanguage) languageBeanList.add(bean)
                }

                tmpRequire == "2" -> {
                    if (!currLanguage) languageBeanList.add(bean)
                }

                // 没有要求时直接显示
                else -> languageBeanList.add(bean)
            }

        }

        // The index is taken from the filtered list, so a current locale that was filtered out or
        // has no config gives checkedPosition -1.
        val currLANGUAGE = ResourceStrings.getInstance().getLocale()

        val currLanguageIndex =
            indexOfLanguage(languageBeanList, currLANGUAGE)

        return mapOf("list" to languageBeanList, "checkedPosition" to currLanguageIndex)

    }

    /**
     * 查询远端通知开关配置
     * 成功时 result 回传通知开关 JSON 字符串；异常时在 result 中回传错误码
     */
    fun notifySwitchConfig(result: MethodChannel.Result) {
        MyApplication.getApp().appComponent.repositoryManager().obtainRetrofitService(UserService::class.java)
            .getNotifySwitchConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotifySwitchConfigObserver(result))
    }

    /**
     * 设置通知开关配置
     * 成功时 result 回传 true；异常时在 result 中回传错误码
     */
    fun setNotifySwitchConfig(
        key: String,
        value: Boolean,
        result: MethodChannel.Result,
    ) {

        // A single-entry object: key "k" with true becomes {"k":true}, sent as a UTF-8
        // application/json body.
        val params = mapOf(key to value)

        val jsonString = Gson().toJson(params)

        val requestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        MyApplication.getApp().appComponent.repositoryManager().obtainRetrofitService(UserService::class.java)
            .setNotifySwitchConfig(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SetNotifySwitchObserver(result)
            )
    }

}
