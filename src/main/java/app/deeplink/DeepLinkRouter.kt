/*
 * Turns a URL string into in-app navigation. DeepLinkParser gets the first look: a Flutter route
 * is opened directly, and a rewritten native URL is fed back into handleUrl. Any other URL with a
 * scheme and host goes to handleDeepLink. There, only "obappscheme" URIs are dispatched by host:
 * some act on MainActivity, some open Flutter navigator screens, some run behind a LoginHelper
 * step, and others launch activities. Anything left unhandled that is not "obappscheme" opens in
 * the in-app web page. The object keeps no state of its own, and every launch passes through
 * startActivitySafely or startActivitiesSafely so that non-Activity contexts get
 * FLAG_ACTIVITY_NEW_TASK.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.diagnostics.SelfTestReporter

import com.ixlatix.app.MainActivity
import com.ixlatix.app.MyApplication
import com.ixlatix.app.ScanQRCodeActivity
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.assets.pnlanalyze.FuturesPnLAnalysisActivity
import com.ixlatix.app.assets.pnlanalyze.SpotPnlAnalysisV2Activity
import com.ixlatix.app.community.CommunityActivity
import com.ixlatix.app.futures.FuturesDemoTradingBonusActivity
import com.ixlatix.app.futures.FuturesTabsRepo
import com.ixlatix.app.futures.FuturesTabsService
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.usercenter.security.GoogleCertificationActivity
import com.ixlatix.app.usercenter.security.ModifyBindingMobileActivity
import com.ixlatix.app.usercenter.security.SSOActivity
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.UrlUtils
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.app.utils.UserSession
import com.ixlatix.app.utils.OtcH5Navigator
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.AppJumpUtils
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.mvp.model.entity.account.TelegramAuthEntity
import com.ixlatix.mvp.model.entity.events.OpenFuturesTradeEvent
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.SharePosterBottomDialog
import com.ixlatix.mvvm.repo.TradePreferences
import com.ixlatix.utilslib.ByteCodec

import app.navigation.FlutterNavigator
import app.analytics.AnalyticsFacade
import app.redpacket.ActivityGiftHost
import app.redpacket.GiftLinkParser
import app.redpacket.GiftReceiver
import app.context.AppContext
import app.shortcut.ShortcutHelper

import java.nio.charset.StandardCharsets
import java.util.Locale

/**
 * 将 parser 解析后的 [DeepLinkRoute] 真正执行成 [android.content.Context.startActivity]。
 */
object DeepLinkRouter {

    @JvmStatic
    fun openUrl(context: Context?, url: String?): Boolean =
        handleUrl(context, url)

    /**
     * Same as openUrl, but the title is handed on to any web page opened as a fallback.
     */
    @JvmStatic
    fun openUrlWithTitle(context: Context?, url: String?, webTitle: String?): Boolean =
        handleUrl(context, url, webTitle)

    /**
     * Returns true for a Flutter route, the recursive result for a native route, or otherwise the
     * result of handleDeepLink. A plain web URL returns false even though the in-app web page was
     * opened for it.
     */
    @JvmStatic
    fun handleUrl(
        context: Context?,
        url: String?,
        webTitle: String? = null,
        args: Bundle? = null,
    ): Boolean {
        // A null context or a null or empty URL ends here with false, and nothing is tracked or
        // opened.
        if (context == null || url.isNullOrEmpty()) return false

        when (val route = DeepLinkParser.parse(url)) {
            is DeepLinkRoute.FlutterRoute -> {
                // The parser's path and arguments go straight to the Flutter router; the context,
                // title and args are not used on this path.
                FlutterNativeRouter.openRouteWithArguments(route.path, route.arguments)
                return true
            }
            is DeepLinkRoute.NativeRoute -> return handleUrl(context, route.url, webTitle, args)
            null -> Unit  // 系统 URL 兜底，见下方
        }

        // Reached only when the parser returned null, so the raw URL is parsed again for the
        // system-level fallback.
        val uri = Uri.parse(url)
        // A string with no scheme or no host returns false here, without the web-page fallback.
        if (uri.scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) return false

        // Marks links in the app's own scheme, so that an unhandled one is not sent to the web
        // page like an ordinary URL.
        val isImplicitStart = "obappscheme".equals(uri.scheme, ignoreCase = true)
        val handled = handleDeepLink(context, uri, webTitle, args)
        // The web fallback fires only for URLs of another scheme that handleDeepLink declined,
        // using the fixed default title when none was given; the return value stays false.
        if (!handled && !isImplicitStart) {
            openWebPageInApp(context, titleOrDefault(webTitle), url)
        }
        return handled
    }

    private fun handleDeepLink(
        context: Context,
        uri: Uri,
        webTitle: String?,
        args: Bundle?,
    ): Boolean {
        // 走到这里说明 parser 不识别这条 URI；scheme 不是 obappscheme 时直接返回 false，
        // 让上游当 web URL 打开。
        val scheme = uri.scheme
        val host = uri.host
        if (scheme.isNullOrEmpty() || host.isNullOrEmpty()) return false
        if (!"obappscheme".equals(scheme, ignoreCase = true)) return false

        // Analytics and shortcut reporting run for every "obappscheme" URI before the host is
        // checked, so unknown hosts that return false are still tracked.
        AnalyticsFacade.track(
            "App_Deeplink",
            AnalyticsBusinessEventParams().apply {
                eventName = "Deeplink\u5206\u53d1"
                url = uri.toString()
            }
        )
        // Counts a shortcut click only when args mark the launch as coming from a shortcut.
        reportShortcut(uri, args)

        // The host is trimmed and lower-cased with Locale.ROOT, so " Futures" matches "futures"
        // whatever the device locale's case rules are.
        return when (host.trim().lowercase(Locale.ROOT)) {
            "margin_authenticate" -> {
                // Each withMainActivity case returns true at once, whether the action ran here or
                // a MainActivity intent was started in its place.
                withMainActivity(context, uri, args) { openMarginAuth(it) }
                true
            }

            "futures", "constract_authenticate" -> {
                // Both hosts share one action: the trade-page bundle is built from the URI's query
                // and any incoming args.
                withMainActivity(context, uri, args) { openTradePage(uri, args, it) }
                true
            }

            "assetspage" -> {
                withMainActivity(context, uri, args) { openAssets(it) }
                true
            }

            "polka" -> {
                withMainActivity(context, uri, args) { openTradePair(uri, it) }
                true
            }

            "kline" -> {
                withMainActivity(context, uri, args) { openKline(uri, it) }
                true
            }

            "reward_center" -> {
                withMainActivity(context, uri, args) { openRewardCenter(it) }
                true
            }

            "jump_page_quotes_tab" -> {
                withMainActivity(context, uri, args) { openQuotesTab(uri, it) }
                true
            }

            "dexhome" -> {
                withMainActivity(context, uri, args) { openDexHome(it) }
                true
            }

            "dextrade" -> {
                withMainActivity(context, uri, args) { openFuturesTrade(uri, it) }
                true
            }

            "custom_service", "customer-service" -> {
                // Cases that call a navigator or helper directly return true unconditionally; they
                // do not check whether a screen actually opened.
                AppSession.openCustomerService(context)
                true
            }

            "accountcenter" -> {
                FlutterNavigator.openSecurityCenter(context)
                true
            }

            "copytradessquare" -> {
                FlutterNavigator.openCopyTrades(context)
                true
            }

            "transfer" -> {
                TransferLinkHandler.openTransfer(context, uri)
                true
            }

            "personal_center" -> {
                FlutterNavigator.openUserCenter()
                true
            }

            "login" -> openLogin(context, uri, webTitle)

            "otc_authenticate" -> {
                OtcH5Navigator.navigateFastTransaction(context, "14")
                true
            }

            "safe_setting" -> {
                // Returns true even when no user info exists and openSecuritySettings opens
                // nothing.
                openSecuritySettings(context)
                true
            }

            "kyc" -> {
                AppSession.initSdk(context)
                true
            }

            "recharge_authenticate" -> {
                AppJumpUtils.openDeposit(context)
                true
            }

            "futuresorder" -> {
                // The target is passed as a callback to LoginHelper; this case returns true
                // whatever the login step does.
                LoginHelper.newInstance().loginWithCallback(context) { openFuturesOrder(context) }
                true
            }

            "open_url" -> openExternalUrl(context, uri, webTitle)

            "openresponsiveurl" -> openResponsiveUrl(context, uri, webTitle)

            "calletfshare" -> false

            "getmonitorinfo" -> showMonitorInfo(context)

            "invitationrebatesharepost" -> {
                showInvitationPoster(context, uri)
                true
            }

            "vouchercenter" -> {
                LoginHelper.newInstance().loginWithCallback(context) { FlutterNavigator.openCouponCenter() }
                true
            }

            "telegramauthenticate" -> {
                handleTelegramAuth(context, uri)
                true
            }

            "airdrop_record", "rw_record_authenticate" -> {
                // A VIEW intent wrapping the URI is built only to carry it to the spot record
                // screen.
                FlutterNavigator.openSpotRecordFromIntent(Intent(Intent.ACTION_VIEW, uri))
                true
            }

            "demotrading" -> {
                LoginHelper.newInstance().loginWithCallback(context) { openDemoTrading(context) }
                true
            }

            "community" -> {
                startActivitySafely(context, Intent(context, CommunityActivity::class.java))
                true
            }

            "financemain" -> {
                LoginHelper.newInstance().loginWithCallback(context) { openFinance() }
                true
            }

            "spotrecurringcreate" -> {
                LoginHelper.newInstance().loginWithCallback(context) { openSpotRecurring() }
                true
            }

            "requestauthorize" -> {
                // Uses loginIfNeeded rather than loginWithCallback; the bot event is posted only
                // from inside that callback.
                LoginHelper.newInstance().loginIfNeeded(context) { requestAuthorize(context, uri) }
                true
            }

            "thirdpartyaccount" -> {
                LoginHelper.newInstance().loginWithCallback(context) { openThirdPartyAccount(context) }
                true
            }

            "spotanalysis" -> {
                LoginHelper.newInstance().loginWithCallback(context) { openSpotAnalysis(context) }
                true
            }

            "futuresanalysis" -> {
                LoginHelper.newInstance().loginWithCallback(context) { openFuturesAnalysis(context) }
                true
            }

            "gift" -> {
                // Uses the given context if it is an AppCompatActivity, otherwise the current
                // activity; if neither is one, the gift link reports unhandled.
                val activity = context as? androidx.appcompat.app.AppCompatActivity
                    ?: (AppContext.getInstance().getCurrentActivity() as? androidx.appcompat.app.AppCompatActivity)
                    ?: return false
                val path = uri.path.orEmpty()
                // The gift id is taken from the URI and its path; a link without one returns false
                // before anything is received.
                val efid = GiftLinkParser.extractGiftId(uri, path) ?: return false
                val source = uri.toString()
                GiftReceiver().receiveGift(source, efid, ActivityGiftHost(activity))
                true
            }

            "open-scanner" -> {
                startActivitySafely(context, ScanQRCodeActivity.createIntent(context, "scanLogin"))
                true
            }

            else -> false
        }
    }

    /**
     * Used for the "dextrade" host; MainActivity receives the whole URI and does its own routing.
     */
    private fun openFuturesTrade(uri: Uri, activity: MainActivity) {
        activity.routeFlutterUri(uri)
    }

    private fun openFuturesOrder(context: Context) {
        // Opens the contract record screen with a null argument and false, exactly as passed here.
        FlutterNavigator.openContractRecord(context, null, false)
    }

    private fun openDemoTrading(context: Context) {
        startActivitySafely(context, Intent(context, FuturesDemoTradingBonusActivity::class.java))
    }

    private fun openFinance() {
        FlutterNativeRouter.openRoute("/finance")
    }

    private fun openSpotRecurring() {
        FlutterNavigator.openSpotRecurringCreate()
    }

    private fun requestAuthorize(context: Context, uri: Uri) {
        handleBotEvent(context, uri)
    }

    private fun openThirdPartyAccount(context: Context) {
        startActivitySafely(context, Intent(context, SSOActivity::class.java))
    }

    private fun openSpotAnalysis(context: Context) {
        startActivitySafely(context, Intent(context, SpotPnlAnalysisV2Activity::class.java))
    }

    private fun openFuturesAnalysis(context: Context) {
        startActivitySafely(context, Intent(context, FuturesPnLAnalysisActivity::class.java))
    }

    private fun openSecuritySettings(context: Context) {
        // Without a logged-in user's info, nothing is opened. With an empty mobile, the
        // binding-mobile screen opens. With a mobile but an empty email, the certification screen
        // opens. With both present, the binding-mobile screen opens.
        val userInfo = UserSession.getInstance().userInfo ?: return
        val target = when {
            userInfo.mobile.isNullOrEmpty() -> ModifyBindingMobileActivity::class.java
            userInfo.email.isNullOrEmpty() -> GoogleCertificationActivity::class.java
            else -> ModifyBindingMobileActivity::class.java
        }
        startActivitySafely(context, Intent(context, target))
    }

    private fun openMarginAuth(activity: MainActivity) {
        activity.showMarginNotSupported()
    }

    private fun openTradePage(uri: Uri, args: Bundle?, activity: MainActivity) {
        activity.switchToFuturesTab(buildTradeArgs(uri, args))
    }

    private fun openAssets(activity: MainActivity) {
        activity.selectAssetsTab()
    }

    private fun openTradePair(uri: Uri, activity: MainActivity) {
        // The "trade_pair" value is passed as is, and it may be null when the query lacks it.
        activity.showSpotSymbol(uri.getQueryParameter("trade_pair"))
    }

    private fun openKline(uri: Uri, activity: MainActivity) {
        // The "kline" host hands the full URI to MainActivity rather than reading any parameter
        // here.
        activity.openTradePairUri(uri)
    }

    private fun openRewardCenter(activity: MainActivity) {
        activity.requestStoreUpdate()
    }

    private fun openQuotesTab(uri: Uri, activity: MainActivity) {
        activity.showMarketTab(buildTabArgs(uri))
    }

    private fun openDexHome(activity: MainActivity) {
        activity.switchToDexModule()
    }

    /**
     * Posts the URI as a global deep-link event only for a Telegram-bot request aimed at the
     * signed-in user.
     */
    private fun handleBotEvent(context: Context, uri: Uri) {
        val scheme = uri.scheme
        val host = uri.host
        if (scheme.isNullOrEmpty() || host.isNullOrEmpty()) return

        // Any "type" other than "tgbot", including a missing one, drops the request silently.
        if ("tgbot" != uri.getQueryParameter("type")) return
        // A missing "uid" becomes an empty string before it is compared with the current user id.
        val uid = uri.getQueryParameter("uid") ?: ""
        if (uid != UserConfigManager.getCurrentUserId()) return
        GlobalEvent.postDeepLink(uri)
    }

    private fun reportShortcut(uri: Uri?, args: Bundle?) {
        // Both keys are read from args. A null args or any other "bundle_key_from" value skips
        // reporting.
        if (args != null && args.getString("bundle_key_from") == "shortcut") {
            ShortcutHelper.trackShortcutClick(uri, args.getString("bundle_key_shortcut_name"))
        }
    }

    /**
     * A null or empty title is replaced with the fixed default title; any other title is kept
     * unchanged.
     */
    private fun titleOrDefault(webTitle: String?): String =
        if (webTitle.isNullOrEmpty()) "NOVAEX" else webTitle

    /**
     * Runs the action only when the context is itself MainActivity. Otherwise it starts
     * MainActivity with an intent carrying the URI string and args, and the action is not called
     * here.
     */
    private fun withMainActivity(
        context: Context,
        uri: Uri,
        args: Bundle?,
        action: ActivityAction,
    ) {
        val activity = context as? MainActivity
        if (activity == null) {
            startActivitySafely(context, MainActivity.createDeeplinkIntentWithArgs(context, uri.toString(), args))
        } else {
            action.perform(activity)
        }
    }

    /**
     * Inside an Activity, this is a result-return path. The Telegram fields from the query are
     * placed on the activity's own intent, set as an OK result, and the activity finishes so its
     * caller receives them. Any other context opens the URI in WebActivity.
     */
    private fun handleTelegramAuth(context: Context, uri: Uri) {
        if (context is Activity) {
            val entity = TelegramAuthEntity().apply {
                userId = uri.getQueryParameter("id")
                firstName = uri.getQueryParameter("firstName")
                lastName = uri.getQueryParameter("lastName")
                username = uri.getQueryParameter("username")
                photoUrl = uri.getQueryParameter("photoUrl")
                authDate = uri.getQueryParameter("authDate")
                hash = uri.getQueryParameter("hash")
            }
            // The activity's existing launch intent is reused as the result intent, so the extras
            // it already had travel along with the new entity.
            val resultIntent = context.intent.apply {
                putExtra("key_telegram_result", entity)
            }
            context.setResult(Activity.RESULT_OK, resultIntent)
            context.finish()
            return
        }
        startActivitySafely(context, WebActivity.createIntent(context, null, uri.toString(), null))
    }

    /**
     * Returns false when no live activity exists, which for this "obappscheme" host means nothing
     * else is opened either.
     */
    private fun showMonitorInfo(context: Context): Boolean {
        val activity = findActiveActivity(context) ?: return false
        SelfTestReporter().runSelfTestWithPermission(activity)
        return true
    }

    /**
     * Prefers the router's top activity if it is not finishing, and falls back to the context when
     * that is an activity that is not finishing; otherwise it returns null.
     */
    private fun findActiveActivity(context: Context): Activity? =
        AppContext.getInstance().appComponent.activityRouter().getTopActivity()?.takeIf { !it.isFinishing }
            ?: (context as? Activity)?.takeIf { !it.isFinishing }

    private fun showInvitationPoster(context: Context, uri: Uri) {
        // A non-empty "invitation_code" in the query wins; otherwise the signed-in user's invite
        // code is used, which may be null.
        val invitationCode = uri.getQueryParameter("invitation_code")
            ?.takeIf { it.isNotEmpty() }
            ?: UserSession.getInstance().userInfo?.inviteCode

        (context as? AppCompatActivity)?.let {
            // A poster dialog needs a FragmentManager, so only an AppCompatActivity shows it;
            // other contexts open the URI in WebActivity instead.
            SharePosterBottomDialog.open(it.supportFragmentManager, invitationCode)
        } ?: startActivitySafely(context, WebActivity.createIntent(context, null, uri.toString(), null))
    }

    private fun openLogin(context: Context, uri: Uri, webTitle: String?): Boolean {
        // Runs before the login screen opens so that the values from "previous" and "title" are
        // already on the application.
        storePreviousPage(uri, webTitle)
        val extras = hashMapOf<String?, Any?>(
            "flag" to "com.ixlatix.app.utils.SignIn.logint_to_web_activity"
        )
        // The invite code comes from the link's own query; the flag extra is passed to the login
        // screen as given.
        FlutterNavigator.openLogin(context, uri.getQueryParameter("inviteCode"), extras, false)
        return true
    }

    /**
     * Does nothing when "previous" is missing or empty, or when ByteCodec decoding throws; only a
     * decodable value is stored.
     */
    private fun storePreviousPage(uri: Uri, webTitle: String?) {
        val previous = uri.getQueryParameter("previous")
        if (previous.isNullOrEmpty()) return
        val previousPage = try {
            String(ByteCodec.decodeBytes(previous), StandardCharsets.UTF_8)
        } catch (ignored: Exception) {
            return
        }
        // A non-empty "title" query value wins over the caller's webTitle; both may be absent,
        // leaving null.
        val previousTitle = uri.getQueryParameter("title")
            .takeUnless { it.isNullOrEmpty() } ?: webTitle
        // This cast assumes the AppContext instance is MyApplication.
        val application = AppContext.getInstance() as MyApplication
        application.setRegionCode(previousPage)
        application.setLanguageCode(previousTitle)
    }

    private fun openResponsiveUrl(context: Context, uri: Uri, webTitle: String?): Boolean {
        // "path" is preferred over "url". For example, path=a with url=b uses a; an empty path
        // falls back to b. With neither present, the method returns false.
        val content = uri.getQueryParameter("path").takeUnless { it.isNullOrEmpty() }
            ?: uri.getQueryParameter("url")
        if (content.isNullOrEmpty()) return false
        // The resolved URL opens in-app with webTitle passed as is, so a null title is not
        // replaced here with the default.
        openWebPageInApp(context, webTitle, UrlUtils.resolveUrl(content))
        return true
    }

    /**
     * Requires a non-empty "url" query value. Once one exists it returns true, even if the page
     * opens only after a login that may never finish.
     */
    private fun openExternalUrl(context: Context, uri: Uri, webTitle: String?): Boolean {
        val url = uri.getQueryParameter("url")
        if (url.isNullOrEmpty()) return false
        // Only the literal boolean flag "needlogin" triggers the login step; the invite code is
        // read from the target URL's own query, not from this link.
        if (uri.getBooleanQueryParameter("needlogin", false)) {
            LoginHelper.newInstance().loginWithFlags(
                context,
                Uri.parse(url).getQueryParameter("inviteCode"),
                "com.ixlatix.app.utils.SignIn.login_to_next",
                null
            ) { openWebPage(context, webTitle, url) }
        } else {
            // Without login, the page still opens with MainActivity beneath it unless MainActivity
            // is the current context.
            openWebPageInTask(context, webTitle, url)
        }
        return true
    }

    /**
     * Returns def for a null or empty key, a missing or empty value, or text that is not an
     * integer. For example, "3" gives 3 and "x3" gives def.
     */
    private fun parseIntParam(uri: Uri, key: String?, def: Int): Int {
        if (key.isNullOrEmpty()) return def
        val raw = uri.getQueryParameter(key)
        if (raw.isNullOrEmpty()) return def
        return try {
            raw.toInt()
        } catch (nfe: NumberFormatException) {
            def
        }
    }

    /**
     * Builds the extras for the futures tab. The tab selection is stored through
     * FuturesTabsService first, as a side effect; the bundle then starts as a copy of args, so the
     * caller's bundle is not changed.
     */
    private fun buildTradeArgs(uri: Uri, args: Bundle?): Bundle {
        val tabsService = FuturesTabsService(
            FuturesTabsRepo.instance,
            TradePreferences.getInstance()
        )
        val symbol = uri.getQueryParameter("symbol")
        val tabKey = uri.getQueryParameter("tab_key")
        val tradePair = uri.getQueryParameter("trade_pair")
        tabsService.applyTabSelection(tradePair, tabKey)

        val bundle = if (args == null) Bundle() else Bundle(args)
        // An explicit non-negative "tab_index" wins. Otherwise, if args already carry a contract
        // voucher, the index becomes 2; a negative, missing or invalid index with no voucher
        // leaves the key unset.
        val tabIndex = parseIntParam(uri, "tab_index", -1)
        if (tabIndex >= 0) {
            bundle.putInt("extra_tab_index", tabIndex)
        } else if (bundle.containsKey("extra_name_contract_voucher")) {
            bundle.putInt("extra_tab_index", 2)
        }
        if (!symbol.isNullOrEmpty()) {
            bundle.putString("extra_symbol", symbol)
        }
        // The trade event is added only when "trade_pair" is present; "symbol" is stored
        // independently of it.
        if (!tradePair.isNullOrEmpty()) {
            val tradeEvent = OpenFuturesTradeEvent(tradePair).apply {
                futuresTabKey = tabKey
                // Int.MIN_VALUE marks "no trade_type", so a missing or invalid value leaves the
                // event's default type. A literal Int.MIN_VALUE in the URL is treated the same
                // way.
                val parsedType = parseIntParam(uri, "trade_type", Int.MIN_VALUE)
                if (parsedType != Int.MIN_VALUE) {
                    tradeType = parsedType
                }
            }
            bundle.putSerializable("extra_name_contract_trade_event", tradeEvent)
        }
        return bundle
    }

    /**
     * Copies only a non-empty "arg_tab_key"; otherwise MainActivity receives an empty bundle.
     */
    private fun buildTabArgs(uri: Uri): Bundle {
        val args = Bundle()
        val tabKey = uri.getQueryParameter("arg_tab_key")
        if (!tabKey.isNullOrEmpty()) {
            args.putString("arg_tab_key", tabKey)
        }
        return args
    }

    /**
     * Starts the target directly only when the router reports MainActivity open and the context is
     * that MainActivity. Otherwise MainActivity and the target start together, so MainActivity
     * sits below the target in the back stack.
     */
    private fun startMainWithTarget(context: Context, targetIntent: Intent) {
        val router = AppContext.getInstance().appComponent.activityRouter()
        if (router != null && router.isOpened(MainActivity::class.java) && context is MainActivity) {
            startActivitySafely(context, targetIntent)
        } else {
            startActivitiesSafely(context, MainActivity.newIntent(context), targetIntent)
        }
    }

    /**
     * Opens a web page with MainActivity underneath; used as the callback after login.
     */
    private fun openWebPage(context: Context, webTitle: String?, url: String) {
        openWebPageInTask(context, webTitle, url)
    }

    /**
     * Starts WebActivity directly from the context, with no MainActivity placed beneath it.
     */
    private fun openWebPageInApp(context: Context, webTitle: String?, url: String) {
        startActivitySafely(context, WebActivity.createIntent(context, webTitle, url, null))
    }

    private fun openWebPageInTask(context: Context, webTitle: String?, url: String) {
        startMainWithTarget(context, WebActivity.createIntent(context, webTitle, url, null))
    }

    /**
     * A null context or intent is ignored. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to
     * start an activity, so the flag is added to the intent before the launch.
     */
    private fun startActivitySafely(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Only the first intent gets FLAG_ACTIVITY_NEW_TASK, because startActivities builds the rest
     * of the stack on top of it. An empty list is ignored.
     */
    private fun startActivitiesSafely(context: Context?, vararg intents: Intent) {
        if (context == null || intents.isEmpty()) return
        if (context !is Activity) {
            intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivities(intents)
    }

    /**
     * A fun interface, so that withMainActivity callers can pass plain lambdas that receive the
     * MainActivity.
     */
    private fun interface ActivityAction {
        fun perform(activity: MainActivity)
    }
}
