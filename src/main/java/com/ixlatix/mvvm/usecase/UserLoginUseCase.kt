/*
 * Finishes a login once the server has accepted the credentials. requestFullUserInfo reads the
 * routing flags from the login arguments and fetches the user record with the token. It then hands
 * off to handLoginSuccessful, which records the account in a recent-accounts list and updates the
 * session on the main thread. After that it notifies listeners, routes onward, sets the activity
 * result and finally reports the login to analytics. checkSecurityLost is a separate call that
 * asks the repository about the account's security state and sets a shared extras flag.
 */
package com.ixlatix.mvvm.usecase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.entity.AccountBean
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlatix.app.MainActivity
import com.ixlatix.app.MyApplication
import com.ixlatix.app.OfflineDialogHelper
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.analytics.alilog.Level
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.analytics.alilog.TopicType
import com.ixlatix.app.analytics.firebase.FirebaseAnalyticsManager
import com.ixlatix.app.config.AppConfig.LoginType
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.AppsFlyerTracker
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SecureStorage
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.UserSession
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.flutter.bridge.model.LoginSuccessDTO
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvvm.repo.UserRepository
import app.analytics.AnalyticsFacade
import app.analytics.core.LogPool
import app.analytics.logging.LogReporter
import app.context.AppContext
import app.flutter.boost.FlutterBoostInit
import app.urls.SupportUrls
import toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

class UserLoginUseCase(
    private val repository: UserRepository
) {
    /**
     * 验证用户安全状态
     */
    suspend fun checkSecurityLost(token: String, removeTag: String): Boolean? = withContext(Dispatchers.IO) {
        // A thrown error is caught here: its message, if any, is shown as a toast and the call
        // returns false. A null response instead returns null, so callers can tell "no answer"
        // apart from "request failed".
        runCatching {
            repository.deleteAccountUserRecord(token, removeTag)
        }.fold(
            onSuccess = { response ->
                if (response == null) {
                    // This labelled return leaves withContext at once with null, so the extras
                    // flag below is written only when a response arrived.
                    return@withContext null
                }
                AppContext.getApp().appComponent.extras().put(
                    "sf_temporary_user_reset_security", removeTag.isNotEmpty()
                )
                response.isHas
            },
            onFailure = { error ->
                error.message?.let { ToastHelper.showError(it) }
                error.printStackTrace()
                false
            }
        )
    }

    /**
     * 处理登录成功后的业务逻辑
     */
    suspend fun handLoginSuccessful(
        activity: Activity, data: LoginSuccessDTO, token : String?, _loginAction : String?,
        targetPageUrl : String?, userInfoEntity : UserInfoEntity, isFinish : Boolean
    ){

            // Uppercasing with Locale.ROOT lets "email" or "Phone" match too. Any other account
            // type saves no history entry.
            when (data.accountType.uppercase(Locale.ROOT)) {
                "EMAIL" -> saveEmail(data.coverToAccountBean())
                "PHONE" -> saveMobile(data.coverToAccountBean())
                else -> {}
            }
            // Session changes, EventBus posts, starting activities, setResult and finish run on
            // the main thread. The steps after this block run on the caller's dispatcher, which is
            // IO when reached through requestFullUserInfo.
            withContext(Dispatchers.Main) {

                AppSession.onLoginSuccess(token, userInfoEntity, data.getAccountIntent())

                EventBus.getDefault().post(true, "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo")
                //获取收藏币种
                EventBus.getDefault().post("getCollectedSymbols", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COLLECTED_SYMBOLS")

                // A null or empty action falls back to the login_again tag. dispatchLoginAction
                // has no branch for that tag, so no routing happens in that case.
                val currentTo = _loginAction?.ifEmpty { "com.ixlatix.app.utils.SignIn.login_again" } ?: "com.ixlatix.app.utils.SignIn.login_again"
                FlutterBoostInit.sendEvent("ntfUserDidLogin", HashMap())

                dispatchLoginAction(activity, currentTo, targetPageUrl)

                // The result (code 1001, extra login_code=200) is set before any finish below, so
                // the activity that launched this one receives it.
                val intent = Intent()
                intent.putExtra("login_code", 200)
                activity.setResult(1001, intent)

                if (data.isNewUser()) {
                    showBeginnerBenefitsIfEnabled(activity)
                }

                if (isFinish) {
                    activity.finish()
                }

                OfflineDialogHelper.dismissOfflineDialog()
            }

        // These steps run after the main-thread block returns, so they only happen once routing
        // and the optional finish have been issued.
        updateLoginType(data.accountType)
        AppSession.fetchLocationCountry(0)
        //标记用户id
        FirebaseCrashlytics.getInstance().setCustomKey("userId", userInfoEntity.getDigitalId())

        //登录成功后，清除资产概览的PnL切换状态缓存
        CacheManager.getKeyValueCache().remove("sf_asset_overview_switch_pnl_range")

        // Analytics come last; a throw in any earlier step would skip them.
        trackLoginEvent(data)
    }

    /**
     * 请求完成登录信息
     */
    suspend fun requestFullUserInfo(activity: Activity, userData: LoginSuccessDTO, isFinish : Boolean = true) = withContext(Dispatchers.IO) {
        val token = userData.data.token
        // fromArgs is parsed as an untyped map, and a null result is allowed for by the safe
        // calls. Missing or non-String values become "". For example,
        // {"flag":"com.ixlatix.app.utils.SignIn.login_to_next","eventbus_tag":"x"} routes to the
        // login_to_next branch and later posts true on tag "x".
        val args = Gson().fromJson(userData.fromArgs, HashMap::class.java)
        val fromToAct = args?.get("flag") as? String ?: ""
        val functionTag = args?.get("eventbus_tag") as? String ?: ""
        // This call is not wrapped in runCatching, so an exception here propagates and
        // handLoginSuccessful never runs.
        val userInfo = repository.checkUserToken(token)

        // fromToAct becomes the login action and functionTag becomes targetPageUrl.
        handLoginSuccessful(activity, userData, token, fromToAct, functionTag, userInfo, isFinish)
    }

    /**
     * 保存账户信息
     */
    suspend fun saveEmail(accountBean: AccountBean): Unit = withContext(Dispatchers.IO) {
        // Only reading and parsing the stored list is guarded. A parse failure is recorded to
        // Crashlytics and nothing is saved, while a throw inside onSuccess escapes to the caller.
        runCatching {
            val localJson = SecureStorage.getStoredPin(AppContext.getApp())
            val parsedList = Gson().fromJson<java.util.ArrayList<AccountBean>>(
                localJson,
                object : TypeToken<java.util.ArrayList<AccountBean>>() {}.type
            ) ?: ArrayList()
            // onSuccess moves the new account to the front and drops any equal entry. For example,
            // stored [A, B, C] plus B gives [B, A, C], and a new D gives [D, A, B, C].
            parsedList
        }.onSuccess { localList ->
            // 清理重复并重排
            val updatedList = localList
                .filter { it != accountBean }
                .toMutableList()
                .apply { add(0, accountBean) }

            // 保存到存储
            SecureStorage.savePin(AppContext.getApp(), Gson().toJson(updatedList))
            // Besides the list, the bare account string is stored on its own.
            SecureStorage.saveAccount(AppContext.getApp(), accountBean.account)

        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    /**
     * Same most-recent-first update as saveEmail, but the list goes to the gesture slot and the
     * account string to the token slot of SecureStorage.
     */
    suspend fun saveMobile(accountBean: AccountBean): Unit = withContext(Dispatchers.IO) {
        runCatching {
            val localJson = SecureStorage.getStoredGesture(AppContext.getApp())
            val parsedList = Gson().fromJson<java.util.ArrayList<AccountBean>>(
                localJson,
                object : TypeToken<java.util.ArrayList<AccountBean>>() {}.type
            ) ?: java.util.ArrayList()
            parsedList
        }.onSuccess { localList ->
            // 清理重复并重排
            val updatedList = localList
                .filter { it != accountBean }
                .toMutableList()
                .apply { add(0, accountBean) }

            // 保存到存储
            SecureStorage.saveGesture(AppContext.getApp(), Gson().toJson(updatedList))
            SecureStorage.saveToken(AppContext.getApp(), accountBean.account)

        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    /**
     * Both trackers get the member id and the current time, kept in insertion order. A dto.type
     * outside the listed values logs nothing.
     */
    private fun trackLoginEvent(dto: LoginSuccessDTO) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["app_user_id"] = UserSession.getCurrentMemberId()
        params["app_time"] = System.currentTimeMillis()

        when (dto.type) {
            "register" -> {
                FirebaseAnalyticsManager.getInstance().logEventWithBaseLabel(
                    AppContext.getApp(), "APP_Register", "Click", "Click APP Register", null, null, params
                )

                // Only the "register" branch also flushes the registration log. A new third-party
                // user gets the register events but not this log.
                trackRegisterSuccess()
                AnalyticsFacade.track(
                    "App_Register", AnalyticsBusinessEventParams().apply {
                        eventName = "注册成功"
                        type = dto.accountType
                    })
            }
            "password", "passkey" -> {
                FirebaseAnalyticsManager.getInstance().logEventWithBaseLabel(
                    AppContext.getApp(), "APP_Login", "Click", "Click APP Login", null, null, params
                )
                AnalyticsFacade.track(
                    "App_Login",
                    AnalyticsBusinessEventParams().apply {
                        eventName = "登录成功"
                    })
            }
            "thirdParty" -> {
                // Comparing with true treats a null flag as an existing user, so that case is
                // logged as a login.
                if (dto.data.newUserFlag == true) {
                    FirebaseAnalyticsManager.getInstance().logEventWithBaseLabel(
                        AppContext.getApp(), "APP_Register", "Click", "Click APP Register", null, null, params
                    )

                    AnalyticsFacade.track(
                        "App_Register",
                        AnalyticsBusinessEventParams().apply {
                            eventName = "注册成功"
                            type = dto.accountType
                        })
                } else {
                    FirebaseAnalyticsManager.getInstance().logEventWithBaseLabel(
                        AppContext.getApp(), "APP_Login", "Click", "Click APP Login", null, null, params
                    )
                    AnalyticsFacade.track(
                        "App_Login",
                        AnalyticsBusinessEventParams().apply {
                            eventName = "登录成功"
                        })
                }
            }
        }
    }

    /**
     * 上报注册成功的日志
     */
    private fun trackRegisterSuccess() {
        // Fills one entry with success=true, INFO level, the REGISTER key and the host of the API
        // base URL, then flushes it right away.
        val logInfo = LogPool.obtain(TopicType.NORMAL, SourceType.REGISTER)
        logInfo.setSuccess(true)
        logInfo.level = Level.INFO
        logInfo.key = SourceType.REGISTER.getName()
        logInfo.info = "official"
        logInfo.domain = TextUtil.getHostSafely(Api.getBaseUrl())

        LogReporter.getInstance().flush(logInfo)
    }

    /**
     * 显示新用户优惠提示
     */
    private fun showBeginnerBenefitsIfEnabled(context: Context) {
        // The reward page opens only when the common config flag enables it.
        if (!AppConfigs.getCommonConfig().isEnableJumpToRewardInRegistered) {
            return
        }
        WebActivity.start(context, ResourceStrings.getString("ob_common_beginner_benefits"), SupportUrls.rewardCenterUrl())
    }

    /**
     * 路由处理
     */
    private fun dispatchLoginAction(activity: Activity, loginAction: String?, targetPageUrl: String?) {
        // Only these three actions route anywhere; any other value, including null, does nothing.
        when (loginAction) {
            "TAG_FROM_TOUCH_ID_ACT" -> {
                // NEW_TASK is set on the intent that opens MainActivity.
                activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }

            "com.ixlatix.app.utils.SignIn.login_to_next" -> {
                // A non-empty targetPageUrl is used as an EventBus tag rather than a page address.
                // When it is empty, the theme setting is told about the login instead, if the app
                // is a MyApplication.
                if (!TextUtils.isEmpty(targetPageUrl)) {
                    EventBus.getDefault().post(true, targetPageUrl)
                } else {
                    (AppContext.getApp() as? MyApplication)?.themeSetting?.onLoggedIn()
                }
            }

            "com.ixlatix.app.utils.SignIn.logint_to_web_activity" -> {
                val app = AppContext.getApp() as MyApplication
                val region = app.regionCode
                val lang = app.languageCode
                // The web page opens only when a region is set, with the language and region
                // passed as the two arguments.
                if (!TextUtil.isBlankOrNull(region)) {
                    WebActivity.start(activity, lang, region)
                }
                // Both values are cleared whether or not the page opened, so they apply to a
                // single login only.
                app.regionCode = null
                app.languageCode = null
            }
        }
    }

    /**
     * 上报登录方式
     */
    private fun updateLoginType(type: String?) {
        // Known login types are mapped to the labels sent to AppsFlyer. Any other value is passed
        // through as is, and null becomes "".
        val from = when (type) {
            LoginType.EMAIL.getValue() -> "mail"
            LoginType.PHONE.getValue() -> "mobile"
            else -> type ?: ""
        }
        AppsFlyerTracker.instance.logLogin(from, false)
    }
}
