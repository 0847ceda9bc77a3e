/*
 * Routes requests coming from Flutter to native Android screens and opens Flutter pages through
 * FlutterBoost. openNativePage reads a page name and argument map from RouteOptions, takes the top
 * activity from FlutterNavigationHelper, and dispatches by name to native activities, web pages,
 * permission prompts, login-gated screens or a network call; most branches do nothing when no
 * activity is on top. openRoute and openRouteWithArguments open a Flutter page only while a user
 * token exists, and openFinancePage and the dex flow build on them. openDexPage and onRouteResult
 * share pendingListener: a hasRoute subscription is made, popUtilPage is sent, and the reply opens
 * /dex/home if needed and then /dex/kline.
 */
package com.ixlatix.flutter.route

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.idlefish.flutterboost.FlutterBoost
import flutterboost.RouteOptions
import com.idlefish.flutterboost.ListenerRemover
import app.flutter.boost.FlutterBoostInit
import com.ixlatix.app.MyApplication
import com.ixlatix.app.ScanQRCodeActivity
import com.ixlatix.app.account.DelAccountActivity
import com.ixlatix.app.account.DelAccountSuccessActivity
import com.ixlatix.app.account.DelInstitutionAccountActivity
import com.ixlatix.app.account.freeze.FreezeAccountActivity
import com.ixlatix.app.assets.pnlanalyze.FuturesPnLAnalysisActivity
import com.ixlatix.app.assets.pnlanalyze.SpotPnlAnalysisV2Activity
import com.ixlatix.app.community.CommunityActivity
import com.ixlatix.app.letter.InternalMessagingActivity
import com.ixlatix.app.passkeys.VerifyPasskeyActivity
import com.ixlatix.app.usercenter.security.AccountSecurityActivity
import com.ixlatix.app.usercenter.security.GoogleCertificationActivity
import com.ixlatix.app.usercenter.security.ModifyBindingMailActivity
import com.ixlatix.app.usercenter.security.ModifyBindingMobileActivity
import com.ixlatix.app.usercenter.security.ResetSecurityVerificationActivity
import com.ixlatix.app.usercenter.security.ResetSecurityVerificationSuccessActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ClipboardUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.UrlDomainUtils
import com.ixlatix.app.utils.UrlUtils
import com.ixlatix.app.utils.UserSession
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.flutter.utils.FlutterNavigationHelper
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvvm.repo.UserRepository
import com.ixlatix.mvvm.usecase.UserLoginUseCase
import com.tbruyelle.rxpermissions2.RxPermissions
import app.context.HasAppComponent
import app.deeplink.DeepLinkRouter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import app.navigation.FlutterNavigator
import okhttp3.ResponseBody
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers
import app.urls.SupportUrls
import toast.ToastHelper
import app.util.UiUtils
import app.util.PermissionRequester

/**
 * 原生路由：处理 openNativePage 的原生页面打开逻辑，以及 Flutter 路由页的跳转。
 */
object FlutterNativeRouter {

    /**
     * Remover for the current hasRoute subscription; null when no dex request is waiting, replaced
     * by each openDexPage call and cleared by onRouteResult after one event.
     */
    private var pendingListener: ListenerRemover? = null

    /**
     * 打开 Flutter 路由页（需已登录），参数为空 Map，requestCode 为 1000。
     */
    fun openRoute(pageName: String) {
        // 1. 检查登录状态
        if (AppSession.hasUserToken()) {
            // 2. 使用 RouteOptions 构建路由配置
            val options = RouteOptions.Builder()
                .pageName(pageName)
                .arguments(emptyMap()) // 使用空 Map
                .requestCode(1000)
                .build()
            // 3. 调用 FlutterBoost 打开页面
            FlutterBoost.instance().open(options)
        }
    }

    /**
     * Same as openRoute but passes the caller's map unchanged; without a token the call silently
     * does nothing and shows no login prompt.
     */
    fun openRouteWithArguments(pageName: String, arguments: Map<String, Any?>) {
        // 1. 检查登录状态
        if (AppSession.hasUserToken()) {
            // 2. 使用 RouteOptions 构建路由配置
            val options = RouteOptions.Builder()
                .pageName(pageName)
                .arguments(arguments)
                .requestCode(1000)
                .build()
            // 3. 调用 FlutterBoost 打开页面
            FlutterBoost.instance().open(options)
        }
    }

    /**
     * A null or unknown page name matches no branch, so the call has no effect; the activity-free
     * branches are webView, customerHotLine and productSuggestions.
     */
    fun openNativePage(options: RouteOptions) {
        // 1. 解析参数
        val pageName: String? = options.pageName()
        // Entries are read either with as? (a wrong type becomes null) or with as T? (null is
        // allowed but any other type throws ClassCastException).
        val map = options.arguments()

        // 2. 获取上下文
        val activity = FlutterNavigationHelper.getTopActivity()

        // 3. 路由键匹配
        when (pageName) {
            // ---------- 跳转完整 URL WebActivity ----------
            "openResponsiveURL" -> {
                // A missing path becomes an empty string, which handleAppScheme rejects, so it
                // then goes through resolveUrl.
                val pathUrl = map["path"] as? String ?: ""
                val title = map["title"] as? String
                if (activity != null) {
                    if (handleAppScheme(activity, pathUrl, title)) {
                        return
                    }
                    val url: String = UrlUtils.resolveUrl(pathUrl)
                    WebActivity.start(activity, title, url)
                }
            }
            // ---------- 扫码 ----------
            "openScanQrcodeActivity" -> {
                if (activity != null) {
                    // Selects the scan source; the value is read before the permission prompt and
                    // captured by the callback.
                    val from = map["type"] as String?
                    // 申请相机权限后扫码
                    PermissionRequester.request(object :
                        PermissionRequester.PermissionCallback {
                        override fun onGranted() {
                            var intent: Intent? = null
                            // Only withdrawAddress, memoAddress and webLogin produce an intent;
                            // any other value or null leaves it null and nothing is started.
                            when (from) {
                                "withdrawAddress" -> intent = ScanQRCodeActivity.createIntentWithSource(
                                    activity,
                                    "scan_from_withdraw",
                                    true
                                )

                                "memoAddress" -> intent = ScanQRCodeActivity.createIntentWithSource(
                                    activity,
                                    "scan_from_withdraw_memo",
                                    true
                                )
                                "webLogin" -> intent = ScanQRCodeActivity.createIntent(activity, "scanLogin")
                            }
                            if (intent != null) {
                                // Uses the request code from the incoming RouteOptions so the scan
                                // result is delivered under the code the caller supplied.
                                activity.startActivityForResult(intent, options.requestCode())
                            }
                        }

                        override fun onDenied() {
                            ToastHelper.showInfo(
                                ResourceStrings.getString("ob_common_open_camera_permission")
                            )
                        }
                    }, RxPermissions(activity as FragmentActivity),
                        UiUtils.getAppComponent(activity).rxErrorHandler(),
                        Manifest.permission.CAMERA
                    )
                }
            }

            // ---------- 修改绑定手机/邮箱/谷歌验证 ----------
            "verifyAuthTypeBind" -> {
                if (activity == null) return
                // 0 opens mobile binding, 1 email binding, 2 Google verification; any other number
                // or null starts nothing.
                val type = map["type"] as Int?
                val intent: Intent?
                when (type) {
                    0 -> intent = Intent(activity, ModifyBindingMobileActivity::class.java)
                    1 -> intent = Intent(activity, ModifyBindingMailActivity::class.java)
                    2 -> intent = Intent(activity, GoogleCertificationActivity::class.java)
                    else -> {
                        intent = null
                    }
                }
                if (intent != null) {
                    activity.startActivity(intent)
                }
            }

            // ---------- 忘记密码 ----------
            "forgetPassword" -> {
                if (activity == null) return
                FlutterNavigator.openResetPassword(activity)
            }
            "customerService" -> {
                if (activity != null) {
                    AppSession.openCustomerService(activity)
                }
            }
            "customerHotLine" -> {
                // Needs no activity here; the top activity is looked up only when the phone link
                // arrives.
                requestCustomerHotLine()
            }

            // 账户模块
            "goKycVerify" -> {
                if (activity != null) {
                    openKycVerify(activity, map)
                }
            }
            "freezeAccount" -> {
                if (activity != null) {
                    activity.startActivity(Intent(activity, FreezeAccountActivity::class.java))
                }
            }
            "deleteAccount" -> {
                if (activity != null) {
                    openDeleteAccount(activity, map)
                }
            }
            "deleteInstitutionAccount" -> {
                if (activity != null) {
                    activity.startActivity(DelInstitutionAccountActivity.newIntent(activity))
                }
            }
            "securityCenter" -> {
                if (activity == null) return
                // The security center opens only from the login callback, so a logged-out user
                // goes through login first.
                LoginHelper.newInstance().loginWithCallback(activity) {
                    openSecurityCenter(
                        activity
                    )
                }
            }
            // 重置安全项：校验 token 后进入对应的重置页面
            "resetSecurity" -> {
                if (activity == null) return
                // Runs on the main dispatcher so the activity can be started directly from the
                // coroutine; a missing or non-String token ends it silently.
                CoroutineScope(Dispatchers.Main).launch {
                    val token = map["token"] as? String ?: return@launch
                    val oldEmail = map["oldEmail"] as? String
                    val oldMobile = map["oldMobile"] as? String
                    val oldCountryCode = map["oldCountryCode"] as? String
                    // A missing or non-Int type defaults to 0 before being saved.
                    val type = (map["type"] as? Int) ?: 0
                    val mUserLoginUseCase =
                        UserLoginUseCase(UserRepository.instance)
                    // Only an exact true selects the success screen; false or null leads to the
                    // verification screen that receives the token.
                    val noGoogle =
                        mUserLoginUseCase.checkSecurityLost(token, "RemoveTokenTag")
                    // User info is saved before the screen is chosen, whatever checkSecurityLost
                    // returned.
                    AppSession.saveUserInfo(
                        oldEmail,
                        oldCountryCode,
                        oldMobile,
                        type,
                        token
                    )
                    val intent = if (noGoogle == true) {
                        ResetSecurityVerificationSuccessActivity.createIntent(activity)
                    } else {
                        ResetSecurityVerificationActivity.createIntent(activity, token)
                    }
                    activity.startActivity(intent)
                }
            }
            // 跳转网络webview
            "webView" -> {
                val url = map["url"] as? String
                val title = map["title"] as? String
                // The params map is cast unchecked here and again cast to HashMap inside
                // openWebPage.
                val params = map["params"] as? Map<String, String>
                openWebPage(url, title, params)
            }

            "withdrawalsTransaction" -> {
                if (activity != null) {
                    // The activity is only a guard; an empty intent opens the record screen
                    // without KEY_FROM_TYPE, unlike assetSpotInnerTransferHistory.
                    FlutterNavigator.openSpotRecordFromIntent(Intent())
                }
            }
            "contractTransaction" -> {
                if (activity != null) {
                    FlutterNavigator.openContractRecord(activity)
                }
            }
            "assetSpotInnerTransferHistory" -> {
                if (activity != null) {
                    val intent = Intent()
                    intent.putExtra(
                        "KEY_FROM_TYPE",
                        "TYPE_SEND_RECORD"
                    )
                    FlutterNavigator.openSpotRecordFromIntent(intent)
                }
            }
            "pnlAnalysePage" -> {
                // "spot" opens spot analysis; any other value, including null, opens futures
                // analysis.
                val type = map["type"] as? String
                if (activity != null) {
                    val intent: Intent?
                    if ("spot" == type) {
                        intent = Intent(activity, SpotPnlAnalysisV2Activity::class.java)
                    } else {
                        intent = Intent(activity, FuturesPnLAnalysisActivity::class.java)
                    }
                    // The intent is built before login and started only in the login callback.
                    LoginHelper.newInstance()
                        .loginWithCallback(activity) { startIntent(activity, intent) }
                }
            }
            "productSuggestions" -> {
                // When logged in, the UID is copied to the clipboard with a success toast; the
                // feedback page below opens whether or not that copy happened.
                val user = UserSession.getInstance().userInfo
                if (AppSession.hasUserToken() && user != null) {
                    ClipboardUtils.copyTextInternal(
                        AppSession.getAppContext(),
                        user.digitalId,
                        user.digitalId,
                        null,
                        ResourceStrings.getString("ob_user_copy_uid_success"),
                        true
                    )
                }
                val url = SupportUrls.userFeedbackUrl()
                // A null or empty feedback URL ends the branch without opening anything.
                if (url.isNullOrEmpty()) {
                    return
                }
                openWebPage(url, ResourceStrings.getString("ob_user_product_mail"))
            }
            "openWithdrawalNoArrivedUrl" -> {
                if (activity != null) {
                    openWithdrawalNotArrived(activity)
                }
            }
            "assetsDepositHelp" -> {
                if (activity != null) {
                    WebActivity.start(
                        activity,
                        ResourceStrings.getString("ob_recharge_guide"),
                        SupportUrls.rechargeHelpUrl()
                    )
                }
            }

            // 官网认证
            "officialVerify" -> {
                if (activity != null) {
                    // A Bundle, despite its name, carrying extra_is_need_common_params = true as
                    // the web page configuration.
                    val intent = Bundle()
                    intent.putBoolean("extra_is_need_common_params", true)
                    WebActivity.startWithConf(
                        activity,
                        ResourceStrings.getString("ob_official_verification_channel"),
                        SupportUrls.officialVerifyUrl(),
                        null,
                        intent
                    )
                }
            }

            // 论坛
            "community" -> {
                if (activity != null) {
                    activity.startActivity(Intent(activity, CommunityActivity::class.java))
                }
            }

            "verifyPasskeyPage" -> {
                if (activity != null) {
                    // A missing or non-String scene throws IllegalArgumentException out of
                    // openNativePage.
                    val scene = map["scene"] as? String
                        ?: throw IllegalArgumentException("the params scene is illegal")
                    activity.startActivityForResult(
                        VerifyPasskeyActivity.createIntentWithItems(activity, scene, fromFlutter = true),
                        options.requestCode()
                    )
                }
            }
            "stationLetterPage" -> {
                if (activity != null) {
                    LoginHelper.newInstance()
                        .loginWithCallback(activity) { openStationLetter(activity) }
                }
            }
        }
    }

    /**
     * Opens on the app manager's top activity rather than FlutterNavigationHelper's. The default
     * LinkedHashMap is a HashMap subclass, so the cast succeeds and null stays null; a caller map
     * that is not a HashMap makes the cast throw.
     */
    private fun openWebPage(
        url: String?, title: String?, params: Map<String, String>? = LinkedHashMap<String, String>()
    ) {
        val topActivity =
            (AppSession.getAppContext() as HasAppComponent).appComponent.appManager().topActivity
        if (topActivity != null) {
            WebActivity.startWithParams(topActivity, title, url, params as HashMap<String, String>?)
        }
    }

    /**
     * has == true opens the success screen with submissionTime or 0; false or missing opens the
     * deletion flow. A submissionTime stored as Int rather than Long also becomes null and then 0.
     */
    private fun openDeleteAccount(context: Context, arguments: Map<String, Any>) {
        val has = arguments["has"] as? Boolean
        val submissionTime = arguments["submissionTime"] as? Long
        if (has == true) {
            context.startActivity(
                DelAccountSuccessActivity.newIntent(
                    context,
                    (submissionTime ?: 0L)
                )
            )
        } else {
            context.startActivity(DelAccountActivity.createIntent(context))
        }
    }

    private fun openKycVerify(context: Context, params: Map<String, Any>) {
        // A missing or non-Boolean isInstitution throws; true opens a WebActivity with the
        // institution title, false opens the Flutter KYC info page.
        val isInstitution = params["isInstitution"] as Boolean
        if (isInstitution) {
            WebActivity.start(
                context,
                ResourceStrings.getString("ob_kyc_institution_certify"),
                ""
            )
        } else {
            FlutterNavigator.openKycInfo(context)
        }
    }

    private fun openWithdrawalNotArrived(context: Context) {
        WebActivity.start(
            context, ResourceStrings.getString("ob_withdraw_detail_why_not_arrived"),
            SupportUrls.withdrawalFaqUrl()
        )
    }


    /**
     * 应用自身 scheme：由 [DeepLinkRouter] 解析路由并展示页面，不用 [WebActivity]。
     *
     * @return true 表示已处理且勿再交给 `WebActivity`
     */
    private fun handleAppScheme(context: Context, url: String, title: String?): Boolean {
        // Each check returns false so the caller falls back to WebActivity; only the final line
        // can report the URL as handled.
        if (url.isEmpty()) {
            return false
        }
        // A URL without a scheme, such as "/help/page", yields null and is treated as not handled.
        val scheme = Uri.parse(url).getScheme()
        if (scheme == null) {
            return false
        }
        // Web schemes are left to WebActivity before the app-scheme comparison.
        if (UrlDomainUtils.isHttpScheme(scheme)) {
            return false
        }
        // 只处理应用自身的 obappscheme
        val expected = "obappscheme"
        if (!expected.equals(scheme, true)) {
            return false
        }
        return DeepLinkRouter.openUrlWithTitle(context, url, title)
    }

    /**
     * Both values go into the arguments map; the Flutter page opens only while a user token
     * exists.
     */
    fun openFinancePage(
        currency: String,
        zone: String,
        isUserList: Boolean,
    ) {
        val pageParams = mutableMapOf<String, Any>().apply {
            put("currency", currency)
            put("zone", zone)
        }
       // e.g. isUserList = true opens /finance/assets, false opens /finance/subscribe.
       val route =  if (isUserList) {
            "/finance/assets"
       }else{
           "/finance/subscribe"
        }
        openRouteWithArguments(route,pageParams)
    }

    /**
     * Copies only the query parameters present; e.g. "?chain_id=1&coin_id=abc" gives a map with
     * chain_id and coin_id and no base_address.
     */
    fun openDexPage(uri: Uri) {
        var params = LinkedHashMap<String, Any>()
        uri.getQueryParameter("chain_id")?.let { params["chain_id"] = it }
        uri.getQueryParameter("coin_id")?.let { params["coin_id"] = it }
        uri.getQueryParameter("base_address")?.let { params["base_address"] = it }

        // 先取消之前的监听，避免重复
        pendingListener?.remove()
        pendingListener = null
        // Subscribing before sending popUtilPage ensures the reply to that event is not missed.
        pendingListener = FlutterBoostInit.subscribeChannel("hasRoute") { channel, result ->
            onRouteResult(params, channel, result)
        }
            // 弹回 /dex/home 后，在 hasRoute 回调中再打开 dex 路由。
        var params1 = LinkedHashMap<String, Any>()
        params1["routeName"] = "/dex/home"
        // Asks Flutter to pop back to /dex/home; the answer comes back on the hasRoute channel.
        FlutterBoostInit.sendEvent("popUtilPage", params1)
    }

    /**
     * Any event removes the listener afterwards, so each openDexPage call handles at most one
     * reply.
     */
    private fun onRouteResult(params: Map<String, Any>, channel: String,result: Map<String, Any>?) {
        if (channel == "hasRoute") {
            val hasRoute = result?.get("hasRoute") as? Boolean
            // A false or missing hasRoute means /dex/home is not on the stack, so it is opened
            // before the kline page.
            if (hasRoute != true) {
                openRoute("/dex/home") // 先打开主路由
            }
            // The 100 ms delay on the main looper lets the home route open first so the kline page
            // lands on top of it.
            Handler (Looper.getMainLooper()).postDelayed({
                openKline(params)
            },100)
        }
        pendingListener?.remove()
        pendingListener = null
    }

    private fun openKline(
        params: Map<String, Any>
    ) {
        openRouteWithArguments("/dex/kline", params)
    }



    /**
     * Shows the loading text when the request subscribes; the disposable is not used.
     */
    private fun showLoadingTip(disposable: Disposable) {
        FlutterNavigationHelper.showLoading(ResourceStrings.getString("ob_common_loading_tip"))
    }

    private fun dismissLoading() {
        FlutterNavigationHelper.hideLoading()
    }

    /**
     * Consumes the response body. An empty body gives "", a missing data field gives "", and
     * invalid JSON throws JSONException, which reaches the observer's onError.
     */
    private fun parsePhoneLinkUrl(value: ResponseBody): String {
        val strData = value.string()
        if (!TextUtils.isEmpty(strData)) {
            val jsonObject = JSONObject(strData)
            return jsonObject.optString("data", "")
        }
        return ""
    }


    private fun openStationLetter(activity: Activity) {
        activity.startActivity(InternalMessagingActivity.createIntent(activity))
    }

    /**
     * Also used as the login callback for PnL analysis, starting the intent built before login.
     */
    private fun startIntent(activity: Activity, intent: Intent?) {
        activity.startActivity(intent)
    }

    private fun openSecurityCenter(activity: Activity) {
        activity.startActivity(Intent(activity, AccountSecurityActivity::class.java))
    }


    /**
     * The request runs on the io scheduler and results arrive on the main thread; loading shows on
     * subscribe and doFinally hides it on success, error or dispose.
     */
    private fun requestCustomerHotLine() {
        // 获取客服电话
        val app = MyApplication.getApp()
        val phoneCustomerLinkUrl =
            app.appComponent.repositoryManager.obtainService(CommonService::class.java)
                .getPhoneCustomerLinkUrl()
        phoneCustomerLinkUrl
            .doOnSubscribe { disposable: Disposable ->
                showLoadingTip(
                    disposable
                )
            }
            .doFinally { dismissLoading() }
            .map { value: ResponseBody -> parsePhoneLinkUrl(value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                // An empty link is ignored; otherwise the page opens with
                // extra_is_goback_when_intercepted_url = true and an empty title.
                override fun onNext(phoneLinkUrl: String) {
                    if (!TextUtils.isEmpty(phoneLinkUrl)) {
                        val intent = Bundle()
                        intent.putBoolean("extra_is_goback_when_intercepted_url", true)
                        val topActivity =
                            (AppSession.getAppContext() as HasAppComponent).appComponent.appManager().topActivity
                        if (topActivity != null) {
                            WebActivity.startWithConf(topActivity, "", phoneLinkUrl, null, intent)
                        }
                    }
                }

                // Errors, including parse failures, end the request with only the loading hidden.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }
}
