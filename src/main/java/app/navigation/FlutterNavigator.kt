/*
 * Sends native navigation requests either to Flutter pages or to native activities and web pages.
 * Most methods check that a FlutterBoost engine exists and that an A/B switch is on. If both hold,
 * they push a Flutter route with an argument map through FlutterNativeRouter; if not, they start
 * an Intent or a WebActivity. Login keeps extra state: a readiness flag set from outside through
 * setFlutterReady, and at most one main-thread retry task that waits for that flag. Opening the
 * spot record page first subscribes to a "hasRoute" channel, then sends a "popUtilPage" event, and
 * the reply decides whether to switch tabs or push the route again.
 */
package app.navigation

import com.ixlatix.app.MainActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.ixlatix.app.MyApplication
import com.ixlatix.app.abtest.dto.LoginParams
import com.ixlatix.app.account.ManageAccountActivity
import com.ixlatix.app.assets.AssetsCurrencyDetailWithdrawActivity
import com.ixlatix.app.home.announcement.AnnouncementListActivity
import com.ixlatix.app.kline.news.KLineNewsAnalytics
import com.ixlatix.app.kline.news.KLineNewsDto
import com.ixlatix.app.kline.news.KLineNewsFormatter
import com.ixlatix.app.letter.InternalMessagingActivity
import com.ixlatix.app.login.ResetPasswordActivity
import com.ixlatix.app.usercenter.devicemanager.DeviceManagerActivity
import com.ixlatix.app.usercenter.security.AccountSecurityActivity
import com.ixlatix.app.usercenter.security.AntiPhishingCodeActivity
import com.ixlatix.app.usercenter.security.RecentLoginRecordActivity
import com.ixlatix.app.usercenter.preference.PreferenceActivity
import com.ixlatix.app.usercenter.userinfo.UserInfoSettingActivity
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppJumpUtils
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.AuthNavigator
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.UserSession
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.flutter.utils.FlutterNavigationHelper
import com.ixlatix.flutter.utils.ValueCallback
import com.ixlatix.mvp.model.entity.assets.CurrencyInfoDetailEntity
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity
import com.ixlatix.mvp.model.entity.strategy.RecurringConfigEntity
import app.context.AppContext
import app.flutter.boost.FlutterBoostInit
import app.urls.SupportUrls
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * A singleton object, so the login retry task, the readiness flag and the record-page subscription
 * are shared by every caller.
 */
object FlutterNavigator {
    /**
     * Holds the remover for the one live "hasRoute" subscription. Each spot-record call replaces
     * it, and it is cleared after the first event is delivered.
     */
    private var routeCallback: ListenerRemover? = null

    @Volatile
    private var flutterReady = false

    /**
     * The retry runnable that is currently queued, kept so that a later openLogin can remove it
     * from the handler before it fires.
     */
    @Volatile
    private var pendingLoginTask: Runnable? = null
    /**
     * Bound to the main looper. The login retry polling and the login and register route pushes
     * all run on it.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    @JvmOverloads
    fun openLogin(
        context: Context,
        inviteCode: String? = "",
        fromType: HashMap<String?, Any?>? = null,
        isNeedFillAccount: Boolean? = null,
        params: LoginParams = LoginParams()
    ) {
        // 取消任何现有的定时任务
        cancelPendingLoginTask()
        if (!FlutterBoostInit.getAbModel().loginEnable()) {
            openLoginActivity(context, inviteCode, fromType)
            return
        }
        // Changes the caller's LoginParams instance in place, so a caller that reuses it will see
        // these values.
        params.inviteCode = inviteCode
        params.isNeedFillAccount = isNeedFillAccount
        if (!canRouteLogin()) {
            scheduleLoginRoute(fromType, params)
            return
        }
        executeLoginRoute(fromType, params)
    }

    /**
     * Removes the queued runnable if there is one, and always clears the field. When the running
     * task calls this, nothing is queued, because the handler has already taken that instance off
     * the queue.
     */
    private fun cancelPendingLoginTask() {
        val task = pendingLoginTask
        if (task != null) {
            mainHandler.removeCallbacks(task)
        }
        pendingLoginTask = null
    }

    /**
     * 每100ms检查一次 Flutter 是否就绪，超过3秒则放弃
     */
    private fun scheduleLoginRoute(fromType: HashMap<String?, Any?>?, params: LoginParams?) {
        // Taken once, so the 3000 ms limit runs from scheduling and not from the latest check.
        val startTime = System.currentTimeMillis()

        // The runnable posts itself again instead of using a fixed-rate timer. If a check runs
        // late, the next one is still 100 ms after it.
        val task = object : Runnable {
            override fun run() {
                if (canRouteLogin()) {
                    // Clears the stored task before routing, so a later openLogin does not try to
                    // remove a runnable that has already run.
                    cancelPendingLoginTask()
                    executeLoginRoute(fromType, params)
                    return
                }
                if (System.currentTimeMillis() - startTime >= 3000L) {
                    cancelPendingLoginTask()
                    return
                }
                mainHandler.postDelayed(this, 100L)
            }
        }
        // Stored before the first post, so a newer openLogin can find it and cancel it.
        pendingLoginTask = task

        // 启动第一次检查
        mainHandler.postDelayed(task, 100L)
    }

    /**
     * Only checks that an engine object exists. The Dart side may not be ready yet, and that is
     * why login also checks flutterReady.
     */
    fun isFlutterAvailable(): Boolean {
        return FlutterBoost.instance().getEngine() != null
    }

    /**
     * Login is the only flow that needs both conditions; other methods check only the engine.
     */
    fun canRouteLogin(): Boolean {
        return isFlutterAvailable() && this.flutterReady
    }

    /**
     * Posts to the main thread and asks FlutterNavigationHelper for the current top route. It
     * pushes "/profile/login" only if login is not already showing.
     */
    private fun executeLoginRoute(fromType: HashMap<String?, Any?>?, params: LoginParams?) {
        mainHandler.post {
            FlutterNavigationHelper.listenTopRoute(object : ValueCallback<String> {
                override fun accept(routeName: String) {
                    val loginRoute = "/profile/login"
                    // A top route that starts with "/profile/login" counts as already being on
                    // login. In that case only the theme setting is reset, and no second login
                    // route is pushed.
                    if (routeName.startsWith(loginRoute)) {
                        val context = AppContext.getApplication()
                        if (context is MyApplication) {
                            context.setThemeSetting(null)
                        }
                        return
                    }
                    // Every params field is put even when it is null, so Flutter always receives
                    // these keys. fromArgs is present only when fromType was given.
                    val dic: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
                    if (fromType != null) {
                        // Sent as one JSON string, not as a nested map, so the Flutter side has to
                        // decode it.
                        dic.put("fromArgs", Gson().toJson(fromType))
                    }
                    if (params != null) {
                        dic.put("inviteCode", params.inviteCode)
                        dic.put("isNeedFillAccount", params.isNeedFillAccount)
                        dic.put("account", params.account)
                        dic.put("accountType", params.accountType)
                        dic.put("country", params.country)
                    }
                    FlutterNativeRouter.openRouteWithArguments(loginRoute, dic)
                }
            })
        }
    }

    /**
     * The only writer of flutterReady. Until it is called with true, every openLogin that has the
     * login switch on goes through polling and may time out.
     */
    fun setFlutterReady(ready: Boolean) {
        this.flutterReady = ready
    }

    @JvmStatic
    fun openRegister(context: Context, inviteCode: String = "", fromType: HashMap<String?, Any?>? = null) {
        if (FlutterBoostInit.getAbModel().loginEnable()) {
            if (isFlutterAvailable()) {
                mainHandler.post {
                    FlutterNavigationHelper.listenTopRoute(object : ValueCallback<String> {
                        override fun accept(routeName: String) {
                            val registerRoute = "/profile/register"
                            // Same prefix test as login. If the top route starts with
                            // "/profile/register", nothing is opened.
                            if (routeName.startsWith(registerRoute)) {
                                return
                            }
                            val dic: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
                            if (fromType != null) {
                                dic.put("fromArgs", Gson().toJson(fromType))
                            }
                            dic.put("inviteCode", inviteCode)
                            FlutterNativeRouter.openRouteWithArguments(registerRoute, dic)
                        }
                    })
                }
                // The return sits inside the engine check, so if the switch is on but there is no
                // engine, control reaches the native intent below.
                return
            }
        }
        val intent = AuthNavigator.createRegisterIntent(context)
        if (fromType != null) {
            // The as? String cast skips values that are not strings without error; only the "flag"
            // and "eventbus_tag" entries are copied.
            val flag = fromType.get("flag") as? String
            if (flag != null) {
                intent.putExtra("flag", flag)
            }
            val eventTag = fromType.get("eventbus_tag") as? String
            if (eventTag != null) {
                intent.putExtra("eventbus_tag", eventTag)
            }
        }
        context.startActivity(intent)
    }

    /**
     * @param goInsKyc 标识是否跳转到机构认证
     */
    @JvmOverloads
    fun openKycInfo(
        context: Context?,
        isFromUserCenter: Boolean = false,
        referrer: String = "",
        goInsKyc: Boolean = false,
        needForeResult: Boolean = false,
        requestCode: Int = -1,
        needReturnUCSetting: Boolean = true
    ) {
        val userInfo = UserSession.getInstance().getUserInfo()

        val dic: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
        // With no logged-in user, nickName is "" and vipLevel stays "".
        dic.put("nickName", userInfo?.getNickName() ?: "")
        // True only when goInsKyc is set and AppSession.needsKycVerification() returns true. When
        // goInsKyc is false, it is false without calling AppSession.
        dic.put("isInstitution", if (goInsKyc) AppSession.needsKycVerification() else false)
        var vipLevel = ""
        val level = userInfo?.getUserVipLevel()?.getLevel()
        if (level != null) {
            // For example, level 3 becomes the string "3"; the route always gets a string, never a
            // number.
            vipLevel = level.toString()
        }
        dic.put("vipLevel", vipLevel)
        dic.put("blockBigCustomer", false)
        if (isFromUserCenter) {
            // referrer is sent only for calls made from the user center, even when a non-empty
            // referrer is passed otherwise.
            dic.put("referrer", referrer)
        }
        dic.put("needForResult", needForeResult)
        dic.put("requestCode", requestCode)

        FlutterNativeRouter.openRouteWithArguments("/profile/kycInfo", dic)
    }

    @JvmStatic
    fun isInternalTransferEnabled(): Boolean {
        return FlutterBoostInit.getAbModel().internalTransferEnable() && isFlutterAvailable()
    }

    fun openSpotTrading(
        symbol: String? = null,
        tabIndex: Int? = null,
        isFromHorizontal: Boolean = false
    ) {
        val dic = HashMap<String, Any?>()
        if (symbol != null)
            dic.put("curSymbol", symbol)
        if (tabIndex != null)
            dic.put("tabIndex", tabIndex)
        dic.put("isFromHorizontalKLine", isFromHorizontal)
        FlutterNativeRouter.openRouteWithArguments("/transaction/spot", dic)
    }

    /**
     * Like openSpotTrading, but without a symbol. context is not read.
     */
    fun openContractRecord(context: Context?, tabIndex: Int? = null, isFromHorizontal: Boolean = false) {
        val dic = HashMap<String, Any?>()
        if (tabIndex != null)
            dic.put("tabIndex", tabIndex)
        dic.put("isFromHorizontalKLine", isFromHorizontal)
        FlutterNativeRouter.openRouteWithArguments("/contract/record", dic)
    }

    @JvmStatic
    fun openResetPassword(context: Context?) {
        if (FlutterBoostInit.getAbModel().forgetPasswordEnable() && isFlutterAvailable()) {
            val dic = mutableMapOf<String, Any?>(
                "isSecurePage" to true
            )
            FlutterNativeRouter.openRouteWithArguments("/user/password/forget", dic)
        } else if (context != null) {
            context.startActivity(Intent(context, ResetPasswordActivity::class.java))
        }
    }

    @JvmStatic
    fun openDeviceManager(context: Context?) {
        if (context != null) {
            context.startActivity(Intent(context, DeviceManagerActivity::class.java))
        }
    }

    @JvmStatic
    fun openSecurityCenter(context: Context) {
        if (isFlutterAvailable() && FlutterBoostInit.getAbModel().enableSecurityCenter()) {
            FlutterNativeRouter.openRoute("/securityCenter")
            return
        }
        context.startActivity(Intent(context, AccountSecurityActivity::class.java))
    }

    fun openRecentLoginRecords(context: Context?) {
        if (context != null) {
            context.startActivity(Intent(context, RecentLoginRecordActivity::class.java))
        }
    }

    fun openAntiPhishingCode(context: Context?, desensitizedCode: String?) {
        if (context != null) {
            context.startActivity(AntiPhishingCodeActivity.createIntent(context))
        }
    }

    @JvmStatic
    fun openNoticeList(context: Context) {
        if (isFlutterAvailable()) {
            FlutterNativeRouter.openRoute("/notice/list")
            return
        }
        AnnouncementListActivity.launch(context)
    }

    fun openManageAccount(context: Context?) {
        if (context != null) {
            context.startActivity(Intent(context, ManageAccountActivity::class.java))
        }
    }

    /**
     * Pushes the route without an engine check.
     */
    fun openNoticeSettings() {
        FlutterNativeRouter.openRoute("/settings/notice")
    }

    @JvmStatic
    fun openUserCenter() {
        if (FlutterBoostInit.getAbModel().settingEnable() && isFlutterAvailable()) {
            FlutterNativeRouter.openRoute("/user_center")
            return
        }
        FlutterNavigationHelper.getTopActivity()?.let { UserInfoSettingActivity.start(it) }
    }

    fun openLanguageSettings(context: Context?) {
        FlutterNativeRouter.openRoute("/settings/language")
    }

    fun openSettings() {
        // Uses the same settingEnable switch as openUserCenter, so the two move between Flutter
        // and native together.
        if (FlutterBoostInit.getAbModel().settingEnable() && isFlutterAvailable()) {
            FlutterNativeRouter.openRoute("/settings")
            return
        }
        FlutterNavigationHelper.getTopActivity()?.let { it.startActivity(Intent(it, PreferenceActivity::class.java)) }
    }

    @JvmStatic
    fun openWithdrawCurrencySearch() {
        val dic = mutableMapOf<String, Any?>(
            "pageFrom" to "pageFromWithdraw"
        )
        FlutterNativeRouter.openRouteWithArguments("/asset/currency/search", dic)
    }

    @JvmStatic
    fun openDepositHome(currency: String) {
        val dic: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
        dic.put("currency", currency)
        dic.put("displayName", resolveDisplayName(currency))
        FlutterNativeRouter.openRouteWithArguments("/assets/deposit/home", dic)
    }

    /**
     * 交易对（含 "/" 或 "_"）取交易对显示名，否则取币种别名
     */
    private fun resolveDisplayName(symbol: String): String {
        // For example, "BTC" uses getDisplayAlias, while "BTC_USDT" or "BTC/USDT" uses
        // getDisplayName.
        return if (!symbol.contains("/") && !symbol.contains("_")) {
            MarketListManager.getInstance().getDisplayAlias(symbol)
        } else {
            MarketListManager.getInstance().getDisplayName(symbol)
        }
    }

    @JvmStatic
    fun openRechargeCurrencySearch() {
        val dic = mutableMapOf<String, Any?>(
            "pageFrom" to "pageFromRecharge"
        )
        FlutterNativeRouter.openRouteWithArguments("/asset/currency/search", dic)
    }

    @JvmStatic
    fun openWithdrawHome(currencyEntity: CurrencyInfoDetailEntity) {
        val dic: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
        dic.put("currency", currencyEntity.getCurrency())
        dic.put("iconUrl", currencyEntity.getIcon())
        FlutterNativeRouter.openRouteWithArguments("/assets/withdraw/home", dic)
    }

    /**
     * Uses the same needForResult and requestCode keys as openKycInfo, so the Flutter page can
     * return a result for that request code.
     */
    fun openWithdrawSettings(needForeResult: Boolean, requestCode: Int, isShowAddressManageBtn: Boolean) {
        val dic: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
        dic.put("needForResult", needForeResult)
        dic.put("requestCode", requestCode)
        dic.put("isShowAddressManageBtn", isShowAddressManageBtn)
        FlutterNativeRouter.openRouteWithArguments("/settings/securityCenter/withdrawSettings", dic)
    }

    fun openRateSetting(context: Context?, fromContract: Boolean) {
        // tabIndex is 1 when the call comes from contracts and 0 otherwise. Without the switch or
        // an engine, the rate-setting web page opens with a localized title.
        if (FlutterBoostInit.getAbModel().rateSettingEnable() && isFlutterAvailable()) {
            val dic = mutableMapOf<String, Any?>(
                "tabIndex" to (if (fromContract) 1 else 0)
            )
            FlutterNativeRouter.openRouteWithArguments("/rate/setting", dic)
        } else {
            WebActivity.start(
                context,
                ResourceStrings.getString("ob_rate_setting"),
                SupportUrls.rateSettingUrl()
            )
        }
    }

    @JvmStatic
    fun openFuturesDetail(contractItemEntity: FuturesItemEntity?, callback: ValueCallback<String>?) {
        if (isFlutterAvailable()
            && FlutterBoostInit.getAbModel().enableAssetFuturesDetail()
        ) {
            val params = mapOf(
                "data" to Gson().toJson(contractItemEntity)
            )
            FlutterNativeRouter.openRouteWithArguments("/assets/futures/detail", params)
        } else {
            if (null != callback) {
                callback.accept("")
            }
        }
    }

    @JvmStatic
    fun openFinanceHold() {
        // Pushes the route without an engine check.
        FlutterNativeRouter.openRoute("/finance/hold_open")
    }

    @JvmStatic
    fun openSpotAssetsDetail(context: Context?, currency: String?, displayAlias: String?) {
        if (isFlutterAvailable()
            && FlutterBoostInit.getAbModel().enableSpotAssetsDetail()
        ) {
            val dic: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
            if (currency != null) {
                dic.put("currency", currency)
            }
            if (displayAlias != null) {
                dic.put("displayAlias", displayAlias)
            }
            FlutterNativeRouter.openRouteWithArguments("/asset/spot/detail", dic)
        } else {
            val intent = Intent(context, AssetsCurrencyDetailWithdrawActivity::class.java)
            intent.putExtra("EXTRA_ASSETS_CURRENCY", currency)
            intent.putExtra("view_type", "currency_details")
            AppJumpUtils.startWithIntent(intent)
        }
    }

    @JvmStatic
    fun openDcaDetail(strategyId: Long) {
        // Without an engine the call returns and nothing opens.
        if (!isFlutterAvailable()) {
            return
        }
        val dic: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
        dic.put("strategyId", strategyId)
        FlutterNativeRouter.openRouteWithArguments("/transaction/spot/dca/detail", dic)
    }

    @JvmStatic
    fun openSpotRecurringCreate() {
        if (!isFlutterAvailable()) {
            return
        }
        FlutterNativeRouter.openRoute("/spot/recurring/create")
    }

    /** The futures trade tab of the main screen, over the top activity. */
    @JvmStatic
    fun openContractPage() {
        // Returns without opening anything when no activity is on top.
        val activity = FlutterNavigationHelper.getTopActivity() ?: return
        activity.startActivity(MainActivity.createFuturesTradeIntent(activity, 1, null, null))
    }

    @JvmStatic
    fun openCouponCenter() {
        FlutterNativeRouter.openRoute("/contract/coupons/center")
    }

    @JvmStatic
    fun openVoucherUsedRecords(voucherId: String) {
        val dic = mutableMapOf<String, Any?>(
            "voucherId" to voucherId
        )
        FlutterNativeRouter.openRouteWithArguments("/contract/voucher/used/records", dic)
    }

    @JvmStatic
    fun openRecurringCreate(config: RecurringConfigEntity) {
        if (!isFlutterAvailable()) {
            return
        }
        val params = mutableMapOf<String, Any?>("initialConfig" to config.toFlutterMap())
        FlutterNativeRouter.openRouteWithArguments("/spot/recurring/create", params)
    }

    fun openLittleAssetsExchange(context: Context?) {
        // Sends an empty argument map; without an engine nothing opens.
        if (isFlutterAvailable()) {
            FlutterNativeRouter.openRouteWithArguments("/assets/littleAssetsExchangePage", mutableMapOf<String, Any?>())
        }
    }

    @JvmStatic
    fun openInternalMessaging(context: Context?) {
        if (context == null) return
        LoginHelper.newInstance().loginWithCallback(context) {
            openInternalNews(context)
        }
    }

    private fun openInternalNews(context: Context) {
        // Needs both an engine and the enableInternalNews switch; otherwise it starts the native
        // activity with the given context.
        if (isFlutterAvailable() && FlutterBoostInit.getAbModel().enableInternalNews()) {
            FlutterNativeRouter.openRoute("/home/internalNews")
        } else {
            val intent = InternalMessagingActivity.createIntent(context)
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun openCopyTrades(context: Context) {
        if (isFlutterAvailable()
            && FlutterBoostInit.getAbModel().enableCopyTrades()
        ) {
            FlutterNativeRouter.openRoute("/home/copyTradesSquare")
            return
        }
        val url = AppConfigs.getCommonConfig().getCopyTrade().url
        val setUrl =
            TextUtil.concat(
                AppConfigs.getModuleUrl("futures"), "/", CacheUtils.getCurrentLanguageConfig().getStandardName(), url
            )
        WebActivity.startWithConf(
            context,
            ResourceStrings.getString("ob_common_copy_trade"),
            setUrl,
            null,
            null
        )
    }

    fun openContractFreezeSetting() {
        FlutterNativeRouter.openRoute("/contract/freeze/setting")
    }

    @JvmStatic
    fun openNewsDetail(
        context: Context,
        dto: KLineNewsDto,
        isSpot: Boolean,
        filterType: String,
        currency: String,
        tradePair: String,
        analyticsType: String
    ) {
        // The common config flag chooses the page. Analytics are recorded on both paths, with the
        // web news URL or the Flutter route as the target.
        if (!AppConfigs.getCommonConfig().isEnableNativeNewsDetail()) {
            KLineNewsAnalytics.trackListItemClick(tradePair, analyticsType, dto.newsId, SupportUrls.newsDetailUrl())
            // filterType and currency are used only to build the web key; tradePair and
            // analyticsType are used only for analytics.
            WebActivity.start(
                context, "", KLineNewsFormatter.buildNewsKey(
                    dto, isSpot, filterType, currency
                )
            )
            return
        }
        KLineNewsAnalytics.trackListItemClick(tradePair, analyticsType, dto.newsId, "/kline/news/detail")
        // The full DTO is sent as previewJson, so the Flutter page can draw a preview from it
        // along with newsId.
        val dic = mapOf(
            "newsId" to dto.newsId,
            "isSpot" to isSpot,
            "previewJson" to Gson().toJson(dto)
        )
        FlutterNativeRouter.openRouteWithArguments("/kline/news/detail", dic)
    }

    @JvmStatic
    fun openRedPacketSend() {
        FlutterNativeRouter.openRouteWithArguments("/redPacket/send/start", mutableMapOf<String, Any?>())
    }

    @JvmStatic
    fun openRedPacketReceive(id: String?, inviteCode: String?, qrCode: String, userLimit: Boolean) {
        val params = mutableMapOf<String, Any?>(
            "packetId" to (id ?: ""),
            "userLimit" to userLimit,
            "qrCode" to qrCode,
            "inviteCode" to (inviteCode ?: "")
        )
        FlutterNativeRouter.openRouteWithArguments("/redPacket/receive", params)
    }

    @JvmStatic
    fun openTransfer(transferState: String, currency: String?) {
        openTransferWithFlags(transferState, currency, null)
    }

    @JvmStatic
    fun openTransferWithFlags(transferState: String?, currency: String?, flags: Int?) {
        val dic: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
        dic.put("currency", currency ?: "")
        if (null != transferState) {
            try {
                dic.put("transfer_state", transferState.toInt())
            } catch (e: Exception) {
                // 非数字的状态不加到字典里
            }
        }
        if (null != flags) {
            dic.put("flagActivity", flags)
        }
        FlutterNativeRouter.openRouteWithArguments("/assets/transfer", dic)
    }

    @JvmStatic
    fun openSpotRecordFromIntent(intent: Intent) {
        openSpotRecordWithRoute(intent)
    }

    /**
     * Turns an intent into the second-level tab key. Examples: host rw_record_authenticate with
     * type=2 gives withDrawPage, and with no type gives rechargePage. Host airdrop_record gives
     * otherPage, and any other host gives "". Without a URI, TYPE_WITHDRAW and TYPE_SEND_RECORD
     * are mapped, and any other KEY_FROM_TYPE value passes through unchanged.
     */
    private fun resolveSecondTabKey(intent: Intent?): String {
        var secondTabKey: String = ""
        if (null != intent) {
            val uri = intent.getData()
            if (uri != null) {
                val host = uri.getHost()
                if ("airdrop_record" == host) {
                    secondTabKey = "otherPage"
                } else if ("rw_record_authenticate" == host) {
                    val type = uri.getQueryParameter("type")
                    if ("2" == type) {
                        secondTabKey = "withDrawPage"
                    } else if ("3" == type) {
                        secondTabKey = "otherPage"
                    } else if ("4" == type) {
                        secondTabKey = "transferPage"
                    } else {
                        secondTabKey = "rechargePage"
                    }
                }
            } else {
                val type = intent.getStringExtra("KEY_FROM_TYPE")
                if ("TYPE_WITHDRAW" == type) {
                    secondTabKey = "withDrawPage"
                } else if ("TYPE_SEND_RECORD" == type) {
                    secondTabKey = "transferPage"
                } else {
                    // Passing the raw extra through lets openSpotRecordByTab callers give a tab
                    // key such as "otherPage" directly. A missing extra gives "".
                    secondTabKey = intent.getStringExtra("KEY_FROM_TYPE") ?: ""
                }
            }
        }
        return secondTabKey
    }

    @JvmStatic
    fun openSpotRecordByTab(mainTab: Int, secondTab: String?) {
        val intent = Intent()
        intent.putExtra("KEY_FROM_MAIN_TYPE", mainTab)
        intent.putExtra("KEY_FROM_TYPE", secondTab)
        openSpotRecordWithRoute(intent)
    }

    private fun resolveMainTabKey(intent: Intent?): String {
        // 0 gives statementPage. Any other value, or a missing extra (default 1), gives
        // fundingPage, so this key is never empty.
        val mainTabIndex = intent?.getIntExtra("KEY_FROM_MAIN_TYPE", 1) ?: 1
        return if (mainTabIndex == 0) "statementPage" else "fundingPage"
    }

    /**
     * 先让 Flutter 回退到记录页，再根据 hasRoute 的结果决定切换 tab 或重新打开记录页
     */
    private fun openSpotRecordWithRoute(intent: Intent) {
        // Removes any earlier subscription first, so only one listener can answer the next
        // "hasRoute" reply.
        if (null != routeCallback) {
            routeCallback?.remove()
            routeCallback = null
        }
        // The subscription is made before popUtilPage is sent, so the reply cannot come before a
        // listener exists.
        routeCallback = FlutterBoostInit.subscribeChannel(
            "hasRoute"
        ) { id, args ->
            if (id == "hasRoute") {
                val route = "/asset/spot/record"
                val dic: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
                val secondTabKey = resolveSecondTabKey(intent)
                val mainTabKey = resolveMainTabKey(intent)
                // If the record route already exists, the tab choice goes out as a
                // spotRecordTargetTab event and the route is pushed with flagActivity set. If it
                // does not exist, the tab keys go in the route arguments. Because mainTabKey is
                // never empty, the event is sent whenever the route exists.
                if (args?.get("hasRoute") == true) {
                    dic.put("flagActivity", 0x24000000)
                    if (!TextUtils.isEmpty(secondTabKey) || !TextUtils.isEmpty(mainTabKey)) {
                        val targetTabParams = mutableMapOf<String, Any?>()
                        targetTabParams.put("fromSecondKey", secondTabKey)
                        targetTabParams.put("fromMainKey", mainTabKey)
                        FlutterBoostInit.sendEvent("spotRecordTargetTab", targetTabParams)
                    }
                } else {
                    if (!TextUtils.isEmpty(secondTabKey)) {
                        dic.put("fromSecondKey", secondTabKey)
                    }
                    if (!TextUtils.isEmpty(mainTabKey)) {
                        dic.put("fromMainKey", mainTabKey)
                    }
                }
                // The route is pushed in both branches; only its arguments differ.
                FlutterNativeRouter.openRouteWithArguments(route, dic)
            }
            // Runs for every event delivered to this listener, so the subscription is removed
            // after the first one.
            routeCallback?.remove()
            routeCallback = null
        }
        // Asks Flutter to pop back to the record page. The reply comes through the "hasRoute"
        // subscription above.
        FlutterBoostInit.sendEvent("popUtilPage", mutableMapOf<String, Any?>("routeName" to "/asset/spot/record"))
    }

    private fun openLoginActivity(context: Context, inviteCode: String?, fromType: HashMap<String?, Any?>?) {
        // Copies "flag" and "eventbus_tag" the same way as the native register path.
        val intent = AuthNavigator.createLoginIntent(context)
        if (fromType != null) {
            val flag = fromType.get("flag") as? String
            if (flag != null) {
                intent.putExtra("flag", flag)
            }
            val eventTag = fromType.get("eventbus_tag") as? String
            if (eventTag != null) {
                intent.putExtra("eventbus_tag", eventTag)
            }
        }
        // Always put, even when it is null.
        intent.putExtra("bundle_key_invite_code", inviteCode)
        // Callers such as logout pass the application's context, which needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
