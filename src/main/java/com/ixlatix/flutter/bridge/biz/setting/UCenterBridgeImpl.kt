/*
 * Answers the Flutter method channel for the settings and user-centre screens by mapping each
 * method name onto native reads and writes of theme, language, time zone, notification, valuation
 * and trading preferences, account history, sharing, login and logout. onMethodCall is the single
 * entry point: a when on call.method picks a branch, and that branch must answer the
 * MethodChannel.Result, either before returning or later from a coroutine, an Rx observer or a
 * latency callback. The outer try turns only synchronous exceptions into result.error; anything
 * thrown inside a launched coroutine or callback is outside it. pnlShare goes through
 * handlePnlShare to one helper per share type, which builds a share-info object (the companion
 * factories cover copy trading) and starts ShareActivity on the current top activity. The class
 * has no fields, so each call creates its own Gson, helper and use-case instances.
 */
package com.ixlatix.flutter.bridge.biz.setting

import app.plugin.ActivityResultListener
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.entity.AccountBean
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixlatix.app.MyApplication
import com.ixlatix.app.PrefKeys
import com.ixlatix.app.risklimit.RiskLimitDialogs
import com.ixlatix.app.risklimit.RiskLimitUseCase
import com.ixlatix.app.share.ShareActivity
import com.ixlatix.app.spot.trade.RecurringStrategyShareFactory
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.IndentationSettings
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.HostLatencyTester
import com.ixlatix.app.utils.SchemeNavigator
import com.ixlatix.app.utils.SecureStorage
import com.ixlatix.app.utils.ThemeSettings
import com.ixlatix.app.utils.TimeZoneFormatter
import com.ixlatix.app.utils.TimeZoneSettings
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.base.activity.BaseActivity
import com.ixlatix.flutter.bridge.common.CommonBridgeImpl
import com.ixlatix.flutter.bridge.model.LoginSuccessDTO
import com.ixlatix.flutter.utils.FlutterNavigationHelper
import com.ixlatix.flutter.utils.NetworkDiagnosticReporter
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.CountryEntity
import com.ixlatix.mvp.model.entity.account.UserOriginAccountEntity
import com.ixlatix.mvp.model.entity.strategy.RecurringStrategyEntity
import com.ixlatix.mvp.ui.widget.dialog.share.CopyTradeLeadShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.CopyTradeTraderShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.EarnShareInfo
import com.ixlatix.mvvm.repo.TradePreferences
import com.ixlatix.mvvm.repo.UserRepository
import com.ixlatix.mvvm.usecase.UserLoginUseCase
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import logger.Logs
import org.simple.eventbus.EventBus
import app.util.PreferenceStore
import app.theme.ThemeManager
import app.country.CountryLoader
import toast.ToastHelper
import flutter.tradebridge.TradeBridge
import app.webcache.WebCacheCleaner
import java.util.Locale

// 个人中心
class UCenterBridgeImpl : MethodChannel.MethodCallHandler, ActivityResultListener {

    /**
     * Dispatches on call.method, and unknown names get notImplemented. Branches that launch a
     * coroutine, subscribe to Rx or set a callback return from here before replying, so the Result
     * stays with that asynchronous work until it answers.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Logs.tag("SettingBridgeImpl").log("onMethodCall", "onMethodCall " + call.method)
        // This instance is used only by pnlShare and changeValuation; the other branches that
        // parse or build JSON create their own Gson.
        val gson = Gson()
        try {
            when (call.method) {
                "changeTheme" -> {
                    val context = FlutterNavigationHelper.getTopActivity()
                    if (context != null) {
                        // The Elvis return replies false and leaves when themeMode is missing.
                        // When there is no top activity nothing changes, but the call still
                        // replies true.
                        val themeMode = call.argument<String>("themeMode") ?: return result.success(false)
                        AppSession.setThemeMode(themeMode)
                        // Runs in this order: the mode is stored in the session, the cache is
                        // cleared, and then the theme is applied to the top activity.
                        CacheManager.clearCache()
                        ThemeManager.setThemeMode(context, themeMode)
                    }
                    result.success(true)
                }
                "selfCheck" -> {
                    // A missing clickCount becomes the sentinel -1 and is answered with false.
                    val clickCount = call.argument<Int>("clickCount") ?: -1
                    if (clickCount == -1){
                        result.success(false)
                        return
                    }
                    val util : NetworkDiagnosticReporter = NetworkDiagnosticReporter()
                    // Only counts 1 and 3 do anything. Every other non-negative count, for example
                    // 2, still replies true with no action.
                    when (clickCount){
                        1 -> util.start()
                        3 -> util.release()
                    }

                    result.success(true)
                }
                "serverSelection" -> {
                    val context = FlutterNavigationHelper.getTopActivity()
                    // The link list opens only when the top activity is a BaseActivity; in every
                    // other case the call still replies true.
                    if (context is BaseActivity<*>) {
                        context.showLinkList()
                    }
                    result.success(true)
                }
                "getLinkDelayInfo" -> {
                    val baseInfo = mutableMapOf<String, Any>()
                    // When no base URL has been chosen, the reply is the JSON string
                    // {"isAutoSelection":true} and no ping is run.
                    if (AppSession.isBaseUrlUnset()) {
                        baseInfo["isAutoSelection"] = true
                        result.success(Gson().toJson(baseInfo))
                        return
                    }
                    val list = mutableListOf<String>()
                    list.add(Api.APP_DOMAIN)
                    val compHelper = HostLatencyTester()
                    // Pings only Api.APP_DOMAIN, with 20000 as the timeout argument. The reply is
                    // deferred until the latency callback runs.
                    compHelper.startPingAll(list, 20000, null);
                    // Sends a JSON string such as {"delayInfo":"85"} for the measured delay and
                    // then cancels the tester. The url parameter is not read.
                    compHelper.setLatencyCallback { url, delayed ->
                        baseInfo["delayInfo"] = delayed.toString()
                        result.success(Gson().toJson(baseInfo))
                        compHelper.cancel()
                    }
                }

                "getPhoneAccount" -> {
                    // Secure storage and preferences are read on Dispatchers.IO, and every reply
                    // goes back through Dispatchers.Main because Flutter requires Result calls on
                    // the platform main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        val context = FlutterNavigationHelper.getTopActivity()
                        if (context == null) {
                            withContext(Dispatchers.Main) { result.success(null) }
                            return@launch
                        }
                        val phone = SecureStorage.getStoredPhoneAccount(context)
                        val accountHistory: List<AccountBean> = try {
                            // History is a JSON array of AccountBean stored under
                            // getStoredGesture. A null parse result or a JsonSyntaxException both
                            // give an empty history list.
                            Gson().fromJson<ArrayList<AccountBean>>(SecureStorage.getStoredGesture(context),  object : TypeToken<ArrayList<AccountBean>>() {}.type) ?: ArrayList()
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            ArrayList()
                        }
                        var countryBean: CountryEntity? = null
                        val countryEntity = PreferenceStore.getStringValue(context, PrefKeys.countryEntityKey)
                        if (!TextUtils.isEmpty(countryEntity)) {
                            // A blank stored country leaves countryBean null, so countryCode and
                            // mobileCode in defaultAccount are sent as null.
                            countryBean = Gson().fromJson(countryEntity, CountryEntity::class.java)
                        }
                        // The reply map is {defaultAccount:{account,countryCode,mobileCode},
                        // history:[{account,countryCode,mobileCode}, ...]}, and the history keeps
                        // its stored order.
                        val response = mapOf(
                            "defaultAccount" to mapOf(
                                "account" to phone,
                                "countryCode" to countryBean?.code,
                                "mobileCode" to countryBean?.areaCode,
                            ),
                            "history" to accountHistory.map { item ->
                                mapOf(
                                    "account" to item.account,
                                    "countryCode" to item.countryCode,
                                    "mobileCode" to item.mobileCode,
                                )
                            }
                        )

                        withContext(Dispatchers.Main) { result.success(response) }
                    }
                }

                "getEmailAccount" -> {
                    // Uses the same IO-then-Main pattern as getPhoneAccount. Each entry carries
                    // only the account field.
                    CoroutineScope(Dispatchers.IO).launch {
                        val context = FlutterNavigationHelper.getTopActivity()
                        if (context == null) {
                            withContext(Dispatchers.Main) { result.success(null) }
                            return@launch
                        }
                        val email = SecureStorage.getStoredAccount(context)
                        val accountHistory: List<AccountBean> = try {
                            // History here comes from getStoredPin. Null or malformed JSON gives
                            // an empty list.
                            Gson().fromJson<ArrayList<AccountBean>>(SecureStorage.getStoredPin(context),  object : TypeToken<ArrayList<AccountBean>>() {}.type) ?: ArrayList()
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            ArrayList()
                        }

                        // The reply shape is {defaultAccount:{account}, history:[{account}, ...]}.
                        val response = mapOf(
                            "defaultAccount" to mapOf(
                                "account" to email,
                            ),
                            "history" to accountHistory.map { item ->
                                mapOf(
                                    "account" to item.account,
                                )
                            }
                        )
                        withContext(Dispatchers.Main) { result.success(response) }
                    }
                }
                "getSettingInfo" -> {
                    // SettingBridge.getAppInfo's value is passed to Flutter as it is.
                    result.success(SettingBridge.getAppInfo())
                }

                "getShareScreenShotStatus" -> {
                    var isNewTagEnabled = TradePreferences.getInstance().isScreenshotShareEnabled()
                    result.success(isNewTagEnabled)
                }

                "setShareScreenShotStatus" -> {
                    // A missing enable answers with an error coded 999 and leaves the stored flag
                    // unchanged.
                    var enable = call.argument<Boolean>("enable")
                    if(enable == null){
                        result.error("999", "传递enable为空", "")
                        return
                    }
                    // The preference is written first, and after that the top BaseActivity, if
                    // there is one, is asked to update its screenshot sharing.
                    TradePreferences.getInstance().setScreenshotShareEnabled(enable)
                    var topActivity = FlutterNavigationHelper.getTopActivity()
                    if(topActivity is BaseActivity<*>){
                        topActivity.updateScreenshotShare()
                    }
                    result.success(true)
                }

                //查询价格颜色
                "getPriceColor" -> {
                    var type = ThemeSettings.getThemeOrDefault()
                    // A stored value of "0" is replaced by ThemeManager.getLanguageKey for the
                    // default locale. Any other stored value is returned as it is.
                    type = if ("0".equals(type)) ThemeManager.getLanguageKey(Locale.getDefault()) else type
                    result.success(type)
                }

                //查询通知开关
                "getNotifySwitchConfig" -> SettingBridge.notifySwitchConfig(result)

                //设置通知开关
                "setNotifySwitchConfig" -> {
                    val spotTradeSuccessPush = call.argument<Boolean>("spotTradeSuccessPush")
                    val spotStopTakePush = call.argument<Boolean>("spotStopTakePush")
                    val swapTradeSuccessPush = call.argument<Boolean>("swapTradeSuccessPush")

                    // Only the first non-null switch, checked in this order, is applied. If
                    // Flutter sends both spotTradeSuccessPush and spotStopTakePush, only
                    // spotTradeSuccessPush is written. If it sends none, the reply is false.
                    if (spotTradeSuccessPush != null) {
                        SettingBridge.setNotifySwitchConfig("spotTradeSuccessPush", spotTradeSuccessPush, result)
                    } else if (spotStopTakePush != null) {
                        SettingBridge.setNotifySwitchConfig("spotStopTakePush", spotStopTakePush, result)
                    } else if (swapTradeSuccessPush != null) {
                        SettingBridge.setNotifySwitchConfig("swapTradeSuccessPush", swapTradeSuccessPush, result)
                    } else {
                        result.success(false)
                    }
                }


                //切换推送语言
                "changeNotificationLanguage" -> {
                    val currLanguage = call.argument<String>("currLanguage")
                    val newLanguage = call.argument<String>("newLanguage")
                    // Both languages are required; otherwise the reply is false and SettingBridge
                    // is not called. When both are present, setNotificationLanguage answers the
                    // Result.
                    if (currLanguage != null && newLanguage != null) {
                        Log.e("magic", "currLanguage = $currLanguage")
                        Log.e("magic", "newLanguage = $newLanguage")
                        SettingBridge.setNotificationLanguage(currLanguage, newLanguage, result)
                    } else {
                        result.success(false)
                    }
                }

                "changeLanguage" -> {
                    val language = call.argument<String>("language")
                    val coinIsoSign = call.argument<String>("coinIsoSign")
                    Log.e("magic", "language = $language&&coinIsoSign = $coinIsoSign")

                    // Both values are required. Unlike the notification-language branch, a missing
                    // value is answered with null rather than false.
                    if (language != null && coinIsoSign != null) {
                        SettingBridge.setLanguage(language, coinIsoSign, result)
                    } else {
                        result.success(null)
                    }
                }

                "getOpenPriceMode" -> {
                    result.success(KLineChartHelper.getOpenPriceType())
                }

                //切换涨跌幅颜色
                "changeColor" -> {
                    val priceColorType = call.argument<String>("colorType")
                    // A missing colorType is ignored, and the call still replies true.
                    if (priceColorType != null) SettingBridge.setColorTheme(priceColorType)

                    result.success(true)
                }

                //修改k线开盘价
                "changeKlineOpenPrice" -> {
                    val kLineOpenPriceType = call.argument<String>("kLineOpenPriceType")
                    // A missing kLineOpenPriceType is ignored in the same way, and the reply is
                    // still true.
                    if (kLineOpenPriceType != null) SettingBridge.setKLineOpenPriceType(kLineOpenPriceType)

                    result.success(true)
                }

                //获取时区
                "getTimeZoneData" -> {
                    // The reply holds four keys: timeZoneMode, curUTCTimeZone, systemTimeZone from
                    // TimeZoneFormatter, and utcTimeZoneList.
                    val timeZoneMap = mutableMapOf<String, Any>()
                    timeZoneMap["timeZoneMode"] = TimeZoneSettings.timeZoneMode
                    timeZoneMap["curUTCTimeZone"] = TimeZoneSettings.utcTimeZone
                    timeZoneMap["systemTimeZone"] = TimeZoneFormatter.getUtcOffsetWithMinutes()
                    timeZoneMap["utcTimeZoneList"] = TimeZoneSettings.timeZoneList
                    result.success(timeZoneMap)
                }

                //切换时区
                "changeTimeZone" -> {
                    // A missing timeZoneMode becomes -1 and is passed on as -1 whenever
                    // curUTCTimeZone is present. A missing curUTCTimeZone skips the update, but
                    // the call still replies true.
                    val timeZoneMode = call.argument<Int>("timeZoneMode") ?: -1
                    val curUTCTimeZone = call.argument<String>("curUTCTimeZone")
                    Logs.tag("FLUTTER").info("UCENTER_CHANGE_TIME_ZONE ==> timeZoneMode : $timeZoneMode, curUTCTimeZone : $curUTCTimeZone ")
                    if (curUTCTimeZone != null) {
                        TimeZoneSettings.updateTimeZone(curUTCTimeZone, timeZoneMode)
                    }
                    result.success(true)
                }

                "loginAuthSuccess" -> {
                    // Runs on IO. A null or finishing top activity is answered with false before
                    // any parsing happens.
                    CoroutineScope(Dispatchers.IO).launch {
                        val context = FlutterNavigationHelper.getTopActivity()

                        if (context == null) {
                            withContext(Dispatchers.Main) { result.success(false) }
                            return@launch
                        }

                        if (context.isFinishing) {
                            withContext(Dispatchers.Main) { result.success(false) }
                            return@launch
                        }

                        try {
                            // The raw arguments are serialised to JSON and read back as
                            // LoginSuccessDTO, so the argument keys must match the DTO's field
                            // names. A parse failure or any exception from requestFullUserInfo
                            // replies false.
                            val jsonString = Gson().toJson(call.arguments<Any>())
                            val dto = Gson().fromJson(jsonString, LoginSuccessDTO::class.java)

                            val loginUseCase = UserLoginUseCase(UserRepository.instance)
                            loginUseCase.requestFullUserInfo(context, dto)

                            // Sent only after requestFullUserInfo has returned on the IO thread.
                            withContext(Dispatchers.Main) { result.success(true) }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            withContext(Dispatchers.Main) { result.success(false) }
                        }
                    }
                }

                //获取通知语言
                "queryNotificationLanguage" -> SettingBridge.queryNotificationLanguage(result)


                //检查提醒通知授权
                "checkAlertNotificationPermission" -> {
                    result.success(SettingBridge.isNotificationEnabled())
                }

                "getContractTradingNotification" -> {
                    // A missing ctnKey answers with error 999. result.success returns Unit, not
                    // null, so the second Elvis fires only when getAlertSwitch returns null for
                    // the key.
                    val ctnKey = call.argument<String>("ctnKey") ?: return result.error("999", "传递的key为空", "")
                    SettingBridge.getAlertSwitch(ctnKey)?.let { result.success(it) } ?: return result.error("999", "传递的key取不到对应的值", "")
                }

                "setContractTradingNotification" -> {
                    val ctnKey = call.argument<String>("ctnKey")
                    val ctnValue = call.argument<Boolean>("ctnValue")
                    // Both ctnKey and ctnValue are required. If either is missing, the reply is
                    // error 999 and nothing is written.
                    if (ctnKey != null && ctnValue != null) {
                        SettingBridge.setAlertSwitch(ctnKey, ctnValue)
                        result.success(true)
                    } else
                        result.error("999", "传递的key或value为空", "")
                }

                "updateTransaction" -> {
                    // Replies true without touching any state.
                    result.success(true)
                }

                "showNumberIndentSetting" -> {
                    val isShowPage = IndentationSettings.getInstance().supportIndentation
                    val isShowNewTag = IndentationSettings.getInstance().newTagEnabled

                    // A LinkedHashMap keeps the key order, so Flutter receives the JSON string
                    // {"showPage":...,"showNewTag":...} in that order.
                    val map: MutableMap<String, Any> = LinkedHashMap()
                    map["showPage"] = isShowPage
                    map["showNewTag"] = isShowNewTag

                    result.success(Gson().toJson(map))
                }

                "isUserOpenIndent" -> {
                    result.success(IndentationSettings.getInstance().indentationEnabled)
                }

                "setUserOpenIndent" -> {
                    // A missing isIndent answers with error 999 and leaves the setting unchanged.
                    val isIndent = call.argument<Boolean>("isIndent") ?: return result.error("999", "传递isIndent为空", "")
                    IndentationSettings.getInstance().indentationEnabled = isIndent
                    result.success(true)
                }

                "getOrderExportFileDuration" -> {
                    result.success(AppConfigs.getCommonConfig().orderExportFileDuration)
                }

                //通过传入的key获取对应的值
                "getSpotTradingPreferences" -> {
                    // The key is the whole arguments value rather than a map entry. A non-String
                    // argument becomes a null key, and run sends error 999 only when the lookup
                    // returns null.
                    val key = call.arguments as? String
                    SettingBridge.getSpotSettingValue(key)?.let {
                        result.success(it)
                    } ?: run {
                        result.error("999", "传递的key取不到对应的值", "")
                    }
                }

                //通过传入的key获取对应的值
                "getContractTradingPreferences" -> {
                    // Uses the same key handling as the spot branch, but the lookup goes through
                    // SettingBridge.getSettingValue.
                    val key = call.arguments as? String
                    SettingBridge.getSettingValue(key)?.let {
                        result.success(it)
                    } ?: run {
                        result.error("999", "传递的key取不到对应的值", "")
                    }
                }

                //通过key与value设置全了
                "setContractTradingPreferences" -> {
                    // Only the key is required here, and a null value is passed on. The spot
                    // setter below rejects a null value. SettingBridge.setFuturesSetting answers
                    // the Result.
                    val key = call.argument<String>("key")
                    val value = call.argument<Any>("value")
                    if (key == null) {
                        result.error("999", "传递的key为空", "")
                        return
                    }
                    SettingBridge.setFuturesSetting(key, value, result)
                }

                "setSpotTradingPreferences" -> {
                    val key = call.argument<String>("key")
                    val value = call.argument<Any>("value")
                    // Both key and value must be present. Otherwise the reply is error 999 and
                    // setSpotSetting is not called.
                    if (key == null || value == null) {
                        result.error("999", "传递的key或value为空", "")
                        return
                    }
                    SettingBridge.setSpotSetting(key, value, result)
                }

                "pnlShare" -> {
                    handlePnlShare(call, result, gson)
                }

                "popToFinanceAssets" -> {
                    // Without a top activity the reply is false and no navigation or event
                    // happens.
                    val context = FlutterNavigationHelper.getTopActivity()
                    if (context == null) {
                        result.success(false)
                        return
                    }

                    context.let {
                        SchemeNavigator.openAssetsPage(it)
                        // The value 3 is posted under this tag only after the assets page has been
                        // opened.
                        EventBus.getDefault().post(3, "om.ixlatix.client.mvp.presenter_UPDATE_ASSET_TAB")
                    }
                    result.success(true)
                }

                "getUserMail" -> {
                    // Without a user token the reply is an empty string straight away. With a
                    // token the account is fetched through Retrofit, subscribed on the IO
                    // scheduler and observed on the main thread, so the reply is sent on main.
                    if (AppSession.hasUserToken()) {
                        MyApplication.getRepositoryManager().obtainRetrofitService(UserService::class.java)
                            .getOriginUserAccount()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : DisposableObserver<BaseJson<UserOriginAccountEntity>>() {
                                override fun onNext(entity: BaseJson<UserOriginAccountEntity>) {
                                    // Null data or a null email both give an empty string.
                                    val email = entity.data?.email ?: ""
                                    result.success("$email")
                                }

                                override fun onError(t: Throwable) {
                                    // Any request error also replies with an empty string, so
                                    // Flutter cannot tell a failure from a missing email.
                                    result.success("")
                                }

                                override fun onComplete() {

                                }
                            })
                    } else {
                        result.success("")
                    }
                }

                "getValuationList" -> {
                    var valuationMethods =  ValuationHelper.getInstance().visibleMethods
                    var selectIso =  ValuationHelper.getInstance().selectedIso
                    // Produces a list of JSON strings, one for each visible method. Null fields
                    // become "", and name fills both name and vcoinNameFull. For example, if
                    // selectedIso is "USD", only the bean whose isoSign is "USD" gets isCurSelect
                    // true.
                    var valuationMethodBean = valuationMethods.map { bean ->
                        buildJsonObject {
                            put("name", bean.name ?: "")
                            put("isoSign", bean.isoSign ?: "")
                            put("simpleSign", bean.simpleSign ?: "")
                            put("icon", bean.iconUrl ?: "")
                            put("vcoinNameFull", bean.name ?: "")
                            put("isCurSelect", bean.isoSign == selectIso)
                        }.toString()
                    }
                    result.success(valuationMethodBean)
                }

                "changeValuation" -> {
                    val valuationJson = call.argument<String>("valuation")
                    // A missing valuation string is parsed as "", and applyValuation ignores a
                    // null bean. The call replies true either way.
                    val bean = gson.fromJson(valuationJson ?: "", ValuationHelper.ValuationMethodBean::class.java)
                    applyValuation(bean)
                    result.success(true)
                }

                // 清除 WebView 缓存
                "clearWebCache" -> {
                    // The success toast is shown inside clearCache before true is returned.
                    clearCache()
                    result.success(true)
                }

                "requestThirdPartyTypes" -> {
                    // This branch finds its activity through the FlutterBoost container manager
                    // rather than FlutterNavigationHelper. If no container or activity is found,
                    // the reply is null.
                    val container = com.idlefish.flutterboost.containers.FlutterContainerManager.instance().getTopActivityContainer()

                    val context = container?.getContextActivity()
                    if (context == null) {
                        result.success(null)
                        return
                    }

                    result.success(CountryLoader.getThirdLoginJson(context))

                }

                "showUserLimitPopupIfNeed" -> {
                    // lifecycleScope needs an AppCompatActivity, so any other top activity, or
                    // none, replies false.
                    val activity = FlutterNavigationHelper.getTopActivity() as? AppCompatActivity
                        ?: return result.success(false)

                    val actionType = call.argument<String>("limit_type") ?: return result.success(false)

                    // The coroutine is tied to the activity's lifecycle. After the await, the
                    // activity is checked again, because it may have started finishing or been
                    // destroyed during getRiskCheckLimit.
                    activity.lifecycleScope.launch {
                        val useCase = RiskLimitUseCase(UserRepository.instance)
                        try {
                            val info = useCase.getRiskCheckLimit(actionType)

                            if (info != null &&
                                !activity.isFinishing &&
                                !activity.isDestroyed
                            ) {
                                // The dialog is shown only for a non-null limit on a live
                                // activity, and the reply becomes true only in that case. Any
                                // exception replies false.
                                RiskLimitDialogs.show(activity.supportFragmentManager, info)
                                result.success(true)
                            } else {
                                result.success(false)
                            }
                        } catch (e: Exception) {
                            result.success(false)
                        }
                    }
                }

                "showLogin" -> {
                    // The inviteCode may be null. The call replies true even when no activity is
                    // available and no login starts.
                    FlutterNavigationHelper.getTopActivity()?.let { activity ->
                        val inviteCode = call.argument<String>("inviteCode")
                        LoginHelper.newInstance().loginWithEventTag(activity, inviteCode, null)
                    }
                    result.success(true)
                }

                "logout" -> {
                    val context = FlutterNavigationHelper.getTopActivity()
                    // Without a top activity the reply is false and logOut is not called.
                    if (context == null) {
                        result.success(false)
                        return
                    }
                    // Main.immediate starts on the calling thread without a re-dispatch when
                    // already on main. logOut runs on IO, and the reply is sent back on main.
                    CoroutineScope(Dispatchers.Main.immediate).launch {
                        // Any exception from logOut is caught here and answered with false.
                        try {
                            withContext(Dispatchers.IO) {
                                UserRepository.instance.logOut()
                            }
                            result.success(true)
                        } catch (e: Exception) {
                            result.success(false)
                        }
                    }
                }

                else -> {
                    // Tells Flutter that this handler does not support the method name.
                    result.notImplemented()
                }
            }
        } catch (e: Exception) {
            // The error uses the fixed code "Exception encountered", the method name as the
            // message, and the exception object as the details. It covers only exceptions thrown
            // before a branch hands off to asynchronous work.
            result.error("Exception encountered", call.method, e)
        }
    }

    /**
     * A null bean is ignored. Otherwise the steps run in this order: the selected method is
     * stored, the market exchange rates are updated, the app theme is reapplied, and true is
     * posted under the tag on EventBus.
     */
    private fun applyValuation(bean: ValuationHelper.ValuationMethodBean?) {
        if (bean == null) return
        ValuationHelper.getInstance().selectedMethod = bean
        ValuationHelper.getInstance().updateMarketExchangeRates()
        MyApplication.getApp().applyTheme()
        EventBus.getDefault().post(true, "com.ixlatix.mvp.ui.fragment.AccountFragment_CHANGE_THEME")
    }

    /**
     * Uses the application context, so it does not need a top activity. The toast text is looked
     * up by resource key and shown through showError.
     */
    private fun clearCache() {
        val context = AppSession.getAppContext()
        WebCacheCleaner.clearWebData(context)
        ToastHelper.showError(ResourceStrings.getString("ob_clear_cache_success"))
    }

    /**
     * A missing or empty type, or missing data, replies null. Every type below also replies with
     * null, so the reply never reports whether a share screen opened. The data map is cast without
     * checking its entry types.
     */
    private fun handlePnlShare(
        call: MethodCall,
        result: MethodChannel.Result,
        gson: Gson
    ) {
        val type = call.argument<String>("type")
        @Suppress("UNCHECKED_CAST")
        val data = call.argument<Map<String, Any?>>("data")

        if (type.isNullOrEmpty() || data == null) {
            result.success(null)
            return
        }

        when (type) {
            "copyTradeCurrentLead" -> shareCopyTradeLead(data, result, isHistory = false)
            "copyTradeHistoryLead" -> shareCopyTradeLead(data, result, isHistory = true)
            "copyTradeTrader" -> shareCopyTradeTrader(data, result)
            "spotRecurringBuy" -> shareSpotRecurringBuy(data, result, gson)
            "financeEarnings" -> shareFinanceEarnings(data, result)
            "contract" -> dispatchScene(data, result)
            "dexPosition" -> forwardDexPosition(data, result)
            else -> {
                // 未知 type，返回 success(null)
                result.success(null)
            }
        }
    }

    /**
     * Passes the raw data map unchanged to a new CommonBridgeImpl and then replies null.
     */
    private fun forwardDexPosition(data: Map<String, Any?>, result: MethodChannel.Result) {
        CommonBridgeImpl().shareProfitInfo(data)
        result.success(null)
    }

    /**
     * scene may be null. A model that is missing or is not a map becomes an empty map before
     * TradeBridge is called.
     */
    private fun dispatchScene(data: Map<String, Any?>, result: MethodChannel.Result) {
        val scene = data["scene"] as? String
        @Suppress("UNCHECKED_CAST")
        val model = data["model"] as? Map<String, Any?> ?: emptyMap()
        TradeBridge().dispatchTradeDetail(scene, model)
        result.success(null)
    }

    /**
     * Without a top activity the reply is null and no share screen opens. isHistory selects the
     * history or current page name in createLeadShareInfo.
     */
    private fun shareCopyTradeLead(
        data: Map<String, Any?>,
        result: MethodChannel.Result,
        isHistory: Boolean
    ) {
        val activity = FlutterNavigationHelper.getTopActivity()
        if (activity == null) {
            result.success(null)
            return
        }
        val shareInfo = createLeadShareInfo(data, isHistory)
        ShareActivity.start(activity, shareInfo)
        result.success(null)
    }

    private fun shareCopyTradeTrader(
        data: Map<String, Any?>,
        result: MethodChannel.Result
    ) {
        val activity = FlutterNavigationHelper.getTopActivity()
        if (activity == null) {
            result.success(null)
            return
        }
        // The trader share info has no history flag, and its page name is fixed.
        val shareInfo = createTraderShareInfo(data)
        ShareActivity.start(activity, shareInfo)
        result.success(null)
    }

    private fun shareSpotRecurringBuy(
        data: Map<String, Any?>,
        result: MethodChannel.Result,
        gson: Gson
    ) {
        val activity = FlutterNavigationHelper.getTopActivity()
        if (activity == null) {
            result.success(null)
            return
        }
        // The data is converted to RecurringStrategyEntity by a Gson round trip, and the share
        // info is built on IO. Any exception there replies null. The result is then used back on
        // Main.
        CoroutineScope(Dispatchers.Main).launch {
            val shareInfo = try {
                withContext(Dispatchers.IO) {
                    val entity = gson.fromJson(
                        gson.toJson(data),
                        RecurringStrategyEntity::class.java
                    )
                    RecurringStrategyShareFactory.buildShareInfo(entity)
                }
            } catch (e: Exception) {
                result.success(null)
                return@launch
            }
            // The activity is checked again after the IO step, because it may have begun finishing
            // in the meantime. A finishing activity or a null shareInfo skips the share screen.
            if (activity.isFinishing || shareInfo == null) {
                result.success(null)
            } else {
                ShareActivity.start(activity, shareInfo)
                result.success(null)
            }
        }
    }

    private fun shareFinanceEarnings(
        data: Map<String, Any?>,
        result: MethodChannel.Result
    ) {
        // A missing or non-String value falls back to a default. For example, data
        // {"todayProfit":"1.5"} gives todayProfit "1.5", totalProfit "0" and currency "USDT", and
        // a numeric totalProfit such as 2.0 also becomes "0".
        val todayProfit = data["todayProfit"] as? String ?: "0"
        val totalProfit = data["totalProfit"] as? String ?: "0"
        val currency = data["currency"] as? String ?: "USDT"

        // The values are read before the activity check, but without an activity the reply is null
        // and nothing opens.
        val activity = FlutterNavigationHelper.getTopActivity()
        if (activity == null) {
            result.success(null)
            return
        }
        ShareActivity.start(
            activity,
            EarnShareInfo(
                totalProfitUsdt = totalProfit,
                todayTotalProfitUsdt = todayProfit,
                currency = currency,
                pageName = "Earn"
            )
        )
        result.success(null)
    }

    /**
     * Holds the mapping functions that turn Flutter's data map into copy-trade share-info objects.
     * They keep no state.
     */
    companion object {
        private fun createLeadShareInfo(
            data: Map<String, Any?>,
            isHistory: Boolean
        ): CopyTradeLeadShareInfo {
            // Each field uses as?, so a missing key or a value of another runtime type becomes
            // null instead of throwing. topTrader defaults to false and currency to "USDT". The
            // map key "symbol" fills contractSymbol, and isHistory true gives the page name
            // "CopyTradeHistoryLead".
            return CopyTradeLeadShareInfo(
                history = isHistory,
                avatar = data["avatar"] as? String,
                nickname = data["nickname"] as? String,
                uid = data["uid"] as? String,
                topTrader = data["topTrader"] as? Boolean ?: false,
                followers = data["followers"] as? Int,
                followersLimit = data["followersLimit"] as? Int,
                contractSymbol = data["symbol"] as? String,
                positionType = data["positionType"] as? Int,
                leverage = data["leverage"] as? Int,
                fairPrice = data["fairPrice"] as? String,
                closeAvgPrice = data["closeAvgPrice"] as? String,
                openAvgPrice = data["openAvgPrice"] as? String,
                closeTime = data["closeTime"] as? Long,
                pnl = data["pnl"] as? String,
                roi = data["roi"] as? String,
                currency = data["currency"] as? String ?: "USDT",
                pageName = if (isHistory) "CopyTradeHistoryLead" else "CopyTradeCurrentLead"
            )
        }

        private fun createTraderShareInfo(
            data: Map<String, Any?>
        ): CopyTradeTraderShareInfo {
            // Uses the same cast-to-null rules as the lead factory, with the same false and "USDT"
            // defaults. It adds the win-rate and seven-day fields, and the page name is always
            // "CopyTradeTrader".
            return CopyTradeTraderShareInfo(
                avatar = data["avatar"] as? String,
                nickname = data["nickname"] as? String,
                uid = data["uid"] as? String,
                topTrader = data["topTrader"] as? Boolean ?: false,
                followers = data["followers"] as? Int,
                followersLimit = data["followersLimit"] as? Int,
                winRate = data["winRate"] as? String,
                roi = data["roi"] as? String,
                pnl = data["pnl"] as? String,
                currency = data["currency"] as? String ?: "USDT",
                sevenDaysRoi = data["sevenDaysRoi"] as? String,
                sevenDaysPnl = data["sevenDaysPnl"] as? String,
                pageName = "CopyTradeTrader"
            )
        }
    }
}
