/*
 * Answers every call on a Flutter method channel by matching the method name in onMethodCall and
 * handing the work to private helpers that read caches, settings and session state, open native
 * screens and dialogs, run media uploads, and format amounts. Most branches reply at once through
 * MethodChannel.Result. Others reply later from an RxJava chain, a coroutine or a library
 * callback, and some report their outcome as a separate event through CommonChannelHelper instead
 * of the reply. Calls that need an Activity look up the top activity again at call time. The
 * lazily built gson, accountSecurityUseCase and passkeyUseCase are shared by all calls, and
 * onActivityResult passes returned activity results to FlutterSecurityCenterUtils together with
 * the same accountSecurityUseCase.
 */
package com.ixlatix.flutter.bridge.common

import android.view.WindowManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixlatix.base.activity.BaseActivity
import app.captcha.CaptchaCallbackAdapter
import app.captcha.CaptchaReporter
import com.google.common.base.Splitter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.idlefish.flutterboost.containers.FlutterBoostActivityNew
import com.jess.arms.mvp.IView
import com.ixlatix.app.MainActivity
import com.ixlatix.app.MyApplication
import com.ixlatix.app.PrefKeys
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.analytics.alilog.Level
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.analytics.alilog.TopicType
import com.ixlatix.app.analytics.firebase.FirebaseAnalyticsManager
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.futures.FuturesKLineActivity
import com.ixlatix.app.home.HomeFunctionItemBean
import com.ixlatix.app.home.proxyboard.ProxyBoardRepo
import com.ixlatix.app.home.stationletter.StationLetterUseCase
import com.ixlatix.app.passkeyguide.PassGuideManager
import com.ixlatix.app.passkeys.PasskeyCreateResult
import com.ixlatix.app.passkeys.PasskeyUseCase
import com.ixlatix.app.passkeys.PasskeysRepository
import com.ixlatix.app.share.ShareActivity
import com.ixlatix.app.usercenter.security.AccountSecurityUseCase
import com.ixlatix.app.usercenter.security.FingerprintDialogVerifier
import com.ixlatix.app.usercenter.security.LoginStateUtils
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppHelper
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.CheckVerTask
import com.ixlatix.app.utils.ClipboardUtils
import com.ixlatix.app.utils.CurrencyCache
import com.ixlatix.app.utils.DeviceInfoCollector
import com.ixlatix.app.utils.DeviceNameUtils
import com.ixlatix.app.utils.DeviceUtils
import com.ixlatix.app.utils.FeatureNavigator
import com.ixlatix.app.utils.FingerprintUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.OtcH5Navigator
import com.ixlatix.app.utils.PackageUtils
import com.ixlatix.app.utils.SchemeNavigator
import com.ixlatix.app.utils.ShareUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.ThemeSettings
import com.ixlatix.app.utils.UserSession
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.app.utils.thirdParty.GoogleHelper
import com.ixlatix.app.utils.thirdParty.ThirdLoginManager
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.flutter.bridge.biz.kyc.SumsubController
import com.ixlatix.flutter.bridge.biz.setting.SettingBridge
import com.ixlatix.flutter.bridge.model.QueryPairResultModel
import com.ixlatix.flutter.model.DexHomeSettings
import com.ixlatix.flutter.model.ServerTimeDiffData
import com.ixlatix.flutter.model.SymbolDataConvertData
import com.ixlatix.flutter.utils.FileUploadHelper
import com.ixlatix.flutter.utils.FlutterNavigationHelper
import com.ixlatix.flutter.utils.FlutterNumberFormat
import com.ixlatix.flutter.utils.FlutterSecurityCenterUtils
import com.ixlatix.flutter.utils.FlutterTickerQueryUtil
import com.ixlatix.flutter.utils.PermissionHelper
import com.ixlatix.flutter.utils.ValueCallback
import com.ixlatix.flutter.utils.ServerTimeHelper
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.api.service.AssetService
import com.ixlatix.mvp.model.entity.CountryEntity
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity
import com.ixlatix.mvp.model.entity.assets.CurrencyItemEntity
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesVoucherCouponIntroDialog
import com.ixlatix.mvp.ui.widget.dialog.share.DexPositionShareInfo
import com.ixlatix.mvvm.future.dialog.VouchersAvailablePositionDialog
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.response.VoucherListDto
import com.ixlatix.mvvm.repo.StationLetterRepository
import com.ixlatix.utilslib.AppLifecycleTracker
import com.ixlatix.utilslib.CryptoUtils
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache
import app.context.AppContext
import app.context.HasAppComponent
import app.country.CountryLoader
import logger.Logs
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import localconfig.ConfigFiles
import config.ConfigProvider
import app.analytics.core.LogPool
import app.analytics.logging.LogReporter
import selleto.PairListBuilder
import app.plugin.ActivityResultListener
import app.util.PreferenceStore
import app.navigation.FlutterNavigator
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.theme.ThemeColors
import app.theme.ThemeManager
import toast.ToastHelper
import toast2.ToastFactory
import app.analytics.AnalyticsFacade
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus

/**
 * Serves as the channel handler and also as an activity result listener, so results from screens
 * opened by the security-center helpers come back through onActivityResult. Apart from three lazy
 * fields it keeps no state between calls. Every Activity-dependent call asks for the current top
 * activity afresh.
 */
class CommonBridgeImpl : MethodChannel.MethodCallHandler, ActivityResultListener {

    /**
     * Shared Gson instance, created on first use. Only readLocalizedConfigureJson and
     * getContractTradeSymbol use it; the other methods create a new Gson each time.
     */
    private val gson: Gson by lazy { Gson() }
    /**
     * Created on first access by createAccountSecurityUseCase. The fingerprint, gesture-password,
     * upload and activity-result paths all use this one instance, so any state it keeps lasts
     * across channel calls.
     */
    private val accountSecurityUseCase: AccountSecurityUseCase by lazy { createAccountSecurityUseCase() }
    /**
     * Built over PasskeysRepository.instance on first use. createPasskey and verifyPasskey both
     * use this instance.
     */
    private val passkeyUseCase: PasskeyUseCase by lazy { PasskeyUseCase(PasskeysRepository.instance) }

    /**
     * Evaluated on every read, so two reads in one method can return different activities if the
     * screen stack changes between them. It is null when FlutterNavigationHelper has no top
     * activity, and each caller must handle that case.
     */
    private val currentActivity: Activity?
        get() = FlutterNavigationHelper.getTopActivity()

    // region Environment / Bridge Info

    private fun buildEnvParams(context: Context): Map<String, Any?> =
        mapOf<String, Any?>(
            "sysLanguage" to CacheUtils.getSystemLanguage(),
            "appLanguage" to CacheUtils.getCurrentLanguage(context),
            "isDarkTheme" to ThemeManager.isContextDarkMode(context),
            "themeMode" to AppSession.getThemeMode(),
            "isRtl" to ThemeColors.isRtl(),
            "isDebug" to AppSession.isDebugMode(),
            "uuid" to DeviceUtils.getDeviceUuid(context),
            "ip" to AppSession.getIpAddress(),
            "deviceName" to DeviceNameUtils.getDeviceName(),
        )

    /**
     * Carries the same keys as buildEnvParams plus colorType and localizedMap, with the same
     * sources for the shared keys. localizedMap gets a clone() of the current string table, not
     * the table object itself.
     */
    private fun buildLocalizedParams(context: Context): Map<String, Any?> =
        mapOf<String, Any?>(
            "sysLanguage" to CacheUtils.getSystemLanguage(),
            "appLanguage" to CacheUtils.getCurrentLanguage(context),
            "themeMode" to AppSession.getThemeMode(),
            "isDarkTheme" to ThemeManager.isContextDarkMode(context),
            "isDebug" to AppSession.isDebugMode(),
            "isRtl" to ThemeColors.isRtl(),
            "uuid" to DeviceUtils.getDeviceUuid(context),
            "deviceName" to DeviceNameUtils.getDeviceName(),
            "ip" to AppSession.getIpAddress(),
            "colorType" to ThemeSettings.getThemeOrDefault().let {
                // "0" means the color type follows the locale
                if ("0" == it) {
                    // The key comes from Locale.getDefault(), not from the app language that
                    // CacheUtils reports under appLanguage, so the two values can differ when the
                    // user picked an in-app language.
                    ThemeManager.getLanguageKey(Locale.getDefault())
                } else {
                    // Any other stored theme value is passed to Flutter unchanged.
                    it
                }
            },
            "localizedMap" to ResourceStrings.getInstance().strings.clone(),
        )

    /**
     * Builds the map from the application context, so it does not depend on a visible Activity.
     * The "getEnvParams" case serializes it to JSON before replying.
     */
    fun getEnvParams(): Map<String, Any?> =
        buildEnvParams(AppSession.getAppContext())

    /**
     * Returns the constant 1 whatever the theme state in ThemeManager or AppSession. The
     * "getThemeModel" case replies with this value.
     */
    fun getThemeMode(): Int = 1

    // endregion

    // region Localization

    fun getLocalizedString(localizedLabel: String): String =
        ResourceStrings.getString(localizedLabel)

    /**
     * The "getAppResource" case builds this off the main thread, because serializing it includes
     * the whole localized string map.
     */
    private fun getLocalizedParams(): Map<String, Any?> =
        buildLocalizedParams(AppSession.getAppContext())

    /**
     * Serializes whatever loadLanguageFromAssets returns, and reads the assets again on each call.
     */
    private fun getLocalizedByJson(): String =
        Gson().toJson(ResourceStrings.getInstance().loadLanguageFromAssets())

    /**
     * Serializes the in-memory string table as it is at the time of the call.
     */
    private fun getLocalized(): String =
        Gson().toJson(ResourceStrings.getInstance().getStrings())

    /**
     * Runs the file reads on Dispatchers.IO and returns a JSON object holding only the
     * languageConfig member, or null when there is no usable content.
     */
    private suspend fun readLocalizedConfigureJson(): String? = withContext(Dispatchers.IO) {
        val ctx = AppContext.getContext()
        // The copy in the cache directory takes priority. The bundled asset is read only when the
        // cache file is missing or empty.
        var content: String? = ConfigFiles.readCacheFile(ctx.cacheDir, "LocalizedConfigure.json")
        if (content.isNullOrEmpty()) {
            content = ConfigFiles.readAsset(ctx, "LocalizedConfigure.json")
        }
        // When both sources are empty, the result is null before any parsing.
        if (content.isNullOrEmpty()) {
            return@withContext null
        }
        try {
            // A document that parses to JSON null also gives null. A malformed document throws and
            // is caught below.
            val root = gson.fromJson(content, JsonObject::class.java) ?: return@withContext null
            val langConfig = root.get("languageConfig") ?: return@withContext null
            // Wrapping the element in a one-entry map gives output shaped as {"languageConfig":
            // ...}. Every other top-level key in the file is dropped.
            gson.toJson(mapOf("languageConfig" to langConfig))
        } catch (e: Exception) {
            // A parse failure gives the same null as a missing file, so Flutter cannot tell the
            // two cases apart.
            null
        }
    }

    // endregion

    // region Callbacks

    private class BoolResultCallback(private val result: MethodChannel.Result) : ValueCallback<Boolean> {
        /**
         * Passes the permission outcome straight to result.success. Only the "requestPermission"
         * case uses it, so the reply is sent when PermissionHelper calls back.
         */
        override fun accept(t: Boolean) {
            result.success(t)
        }
    }

    /**
     * Reports the outcome of a third-party bind as CommonChannelHelper events, because
     * bindThirdPlatform has already answered the method call with true. platform is the type
     * string Flutter asked to bind, and it is echoed back in the success event.
     */
    private class ThirdPartyBindListener(private val platform: String) :
        ThirdLoginManager.ThirdLoginCallback {

        /**
         * The prepare and web-start stages send nothing to Flutter. Only the final result, a
         * cancel or an error produces an event.
         */
        override fun onLoginPrepare() {}

        override fun onWebLoginStart() {}

        override fun onLoginResult(type: AppConfig.ThirdLoginType?, params: Map<String, Any>?) {
            // On success the "msg" field is always the empty string. No params means the login
            // gave up.
            if (params == null) onCancel() else notifyBindSuccess(platform, Gson().toJson(params), "")
        }

        /**
         * Not an interface override. It sends the same error event as onError, with an empty
         * message.
         */
        fun onCancel() {
            notifyBindError("")
        }

        /**
         * A null message becomes "", so the "result" key of the error event always holds a string.
         */
        fun onError(errorCode: String?, message: String?) {
            notifyBindError(message ?: "")
        }

        /**
         * The error event payload is {"result": message} under BIND_THIRD_PARTY_ERROR.
         */
        private fun notifyBindError(message: String) {
            CommonChannelHelper.sendDataToFlutter(CommonChannelHelper.BIND_THIRD_PARTY_ERROR, mapOf("result" to message))
        }

        /**
         * The auth data JSON goes under "result" and errorMessage under "msg", next to the
         * platform type.
         */
        private fun notifyBindSuccess(type: String, authData: String?, errorMessage: String?) {
            CommonChannelHelper.sendDataToFlutter(
                CommonChannelHelper.BIND_THIRD_PARTY_CALLBACK,
                mapOf("type" to type, "result" to authData, "msg" to errorMessage)
            )
        }
    }

    /**
     * Turns KYC callbacks into one JSON string delivered by
     * CommonChannelHelper.sendSumsubAuthResult. openSumsubAuth does not answer the method call
     * after a launch, so this event is how Flutter learns the outcome.
     */
    private class SumsubAuthListener : SumsubController.KycListener {
        /**
         * A pending review is reported with status "pending" and null error fields. The recordId
         * is not sent on.
         */
        override fun onPending(recordId: String) = onSuccess("pending", null, null)

        /**
         * An abnormal end is reported with an empty status and errorCode "abnormalTermination".
         */
        override fun onAbnormalTermination() = onFail("abnormalTermination", null)

        /**
         * The SDK message goes into errorMessage, and errorCode stays null.
         */
        override fun onError(msg: String) = onFail(null, msg)

        /**
         * Every outcome goes through this method: the status and both error fields are put in a
         * map, serialized with a fresh Gson and sent as one string.
         */
        fun onSuccess(status: String?, errorCode: String?, errorMessage: String?) {
            val resultMap = mapOf<String, Any?>(
                "errorCode" to errorCode,
                "errorMessage" to errorMessage,
                "status" to status,
            )
            CommonChannelHelper.sendSumsubAuthResult(
                Gson().toJson(resultMap)
            )
        }

        /**
         * A failure is a call to onSuccess with status "". Flutter tells success from failure by
         * the status text, not by a separate channel.
         */
        fun onFail(errorCode: String?, errorMessage: String?) {
            onSuccess("", errorCode, errorMessage)
        }
    }

    /**
     * FeatureNavigator calls onNeedLogin when the chosen feature needs a session. The login screen
     * then opens from the same activity that opened the feature.
     */
    private class FeatureOpenCallback(private val activity: Activity) : FeatureNavigator.OnFeatureOpenListener {
        override fun onNeedLogin() {
            LoginHelper.newInstance().openLogin(activity)
        }
    }

    /**
     * Adapts an RxJava stream to a one-shot channel reply. Each emitted string becomes
     * result.success. An error replies success(null) rather than result.error, so Flutter gets the
     * same null for a failed request as for an empty payload.
     */
    private class ApiResultSubscriber(private val result: MethodChannel.Result) : Observer<String> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: String) {
            result.success(t)
        }

        override fun onError(e: Throwable) {
            result.success(null)
        }

        override fun onComplete() {
        }
    }

    // endregion

    // region Passkey

    private fun createPasskey(arguments: Any?, result: MethodChannel.Result) {
        // The activity is captured before the coroutine starts, and the null check inside uses
        // this captured value.
        val activity = FlutterNavigationHelper.getTopActivity()
        // Runs on Main so the suspend createPasskey starts on the UI thread with the activity, and
        // the reply is sent from Main as well.
        CoroutineScope(Dispatchers.Main).launch {
            if (activity == null) {
                // Status 1 is also what the "verifyPasskey" case returns when there is no
                // activity.
                result.success(mapOf("status" to 1))
                return@launch
            }
            val createResult = passkeyUseCase.createPasskey(activity, arguments)
            result.success(createPasskeyResultMap(createResult))
        }
    }

    /**
     * Only a Success result adds the "passkey" entry from generateParams(). Every other result
     * sends just its status.
     */
    private fun createPasskeyResultMap(createResult: PasskeyCreateResult): Map<String, Any?> =
        if (createResult is PasskeyCreateResult.Success) {
            mapOf<String, Any?>(
                "status" to createResult.status,
                "passkey" to createResult.passkey.generateParams(),
            )
        } else {
            mapOf<String, Any?>("status" to createResult.status)
        }

    // endregion

    // region Asset / Currency

    private fun getAssetList(forceUpdate: Boolean, result: MethodChannel.Result) {
        // Uses the cached currency list unless forceUpdate is true or nothing is cached yet. The
        // network path refills the cache.
        val cachedList = CurrencyCache.getCachedCurrencies()
        if (!forceUpdate && cachedList != null) {
            // On the cached path the conversion and JSON encoding run on an IO thread, and the
            // reply is posted on the main thread from doOnNext.
            Observable.just(true)
                .subscribeOn(Schedulers.io())
                .map { Gson().toJson(convertCurrencyItems(cachedList)) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { str -> result.success(str) }
                .subscribe()
        } else {
            // On the network path the response is unwrapped, cached, converted and serialized on
            // IO. ApiResultSubscriber then replies on main, with null if any step fails.
            ApiRxUtils.unwrap(
                MyApplication.getRepositoryManager().getService(AssetService::class.java).getAssetSpotNew()
            )
                .subscribeOn(Schedulers.io())
                .map { response: CurrencyAssetEntity ->
                    val assetList = response.getAssets()
                    // The raw asset list is stored before convertCurrencyItems runs on it.
                    CurrencyCache.setCachedCurrencies(assetList)
                    val converted = convertCurrencyItems(assetList)
                    Gson().toJson(converted)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiResultSubscriber(result))
        }
    }

    /**
     * Fills the display fields on each entity in place and returns the same entities in a new
     * list, in input order. An empty input gives an empty list.
     */
    private fun convertCurrencyItems(assetList: List<CurrencyItemEntity>): List<CurrencyItemEntity> {
        val result = ArrayList<CurrencyItemEntity>(assetList.size)
        for (entity in assetList) {
            entity.setIconFullUrl(entity.getIcon())
            entity.setUiDisplayName(entity.getDisplayAliasOrCurrency())
            // Only a balance strictly greater than zero counts. A zero or negative balance takes
            // the non-available branches below.
            val hasAvailable = DecimalUtils.compare(entity.getAvailable(), DecimalUtils.ZERO) > 0
            val formattedAvailable = if (hasAvailable) {
                // The long number is shortened first and then formatted as an asset amount.
                AmountFormatter.formatAsset(TextUtil.truncateLongNumber(entity.getAvailable()), true)
            } else {
                // Without a positive balance, the ZERO constant itself is stored as the display
                // text.
                DecimalUtils.ZERO
            }
            entity.setAvailableFormatted(formattedAvailable)

            val usdtValue = entity.getOriginUsdtAvailable()
            // An empty USDT value is treated the same as a missing one.
            val usdtSource = if (usdtValue != null && usdtValue.isNotEmpty()) usdtValue else null
            // There are three cases. With no USDT value the label is "--". With a value and a
            // positive balance it is the USDT valuation text. With a value but no balance it is
            // zero formatted through the approximate ISO pattern.
            val fiatStr = if (usdtSource != null) {
                if (hasAvailable) {
                    TextUtil.formatValuationTextWithFlag(usdtSource, "USDT", true)
                } else {
                    String.format(ValuationHelper.getInstance().getApproxIsoFormat(), DecimalUtils.ZERO)
                }
            } else {
                "--"
            }
            // Falls back to "--" in case the valuation formatter returns null.
            val fiatLabel = fiatStr ?: "--"
            entity.setUsdtAvailableFiatFormatted(fiatLabel)
            result.add(entity)
        }
        return result
    }

    // endregion

    // region Video / Image

    private fun extractVideoCover(call: MethodCall, result: MethodChannel.Result) {
        // Both the source and output paths must be non-empty. Otherwise the reply is null at once.
        // On the valid path FlutterSecurityCenterUtils sends the reply itself.
        val videoPath = call.argument<String?>("path")
        val coverPath = call.argument<String?>("outputPath")
        if (videoPath != null && videoPath.isNotEmpty() && coverPath != null && coverPath.isNotEmpty()) {
            FlutterSecurityCenterUtils.extractVideoCover(videoPath, coverPath, result)
        } else {
            result.success(null)
        }
    }

    private fun recordVideo(call: MethodCall, result: MethodChannel.Result) {
        val outputPath = call.argument<String?>("outputPath")
        if (outputPath != null && outputPath.isNotEmpty()) {
            val activity = currentActivity
            // Read as Number and widened to Long, because an integer from Flutter can arrive as
            // either Integer or Long depending on its size.
            val maxDuration = call.argument<Number?>("maxDuration")?.toLong()
            val cameraDevice = call.argument<String?>("cameraDevice")
            val videoQuality = call.argument<String?>("videoQuality")
            // The activity can be null here. It is passed on as it is, and the helper owns the
            // reply.
            FlutterSecurityCenterUtils.captureVideo(activity, outputPath, maxDuration, cameraDevice, videoQuality, result)
        } else {
            result.success(null)
        }
    }

    private fun cancelVideoOperation(call: MethodCall) {
        // The raw argument is the scene string. A non-string argument becomes null before it
        // reaches cancelByType.
        val scene = call.arguments as? String
        FlutterSecurityCenterUtils.cancelByType(scene)
    }

    private fun compressVideo(call: MethodCall, result: MethodChannel.Result) {
        val inputPath = call.argument<String?>("path")
        val outputPath = call.argument<String?>("outputPath")
        // The size and duration limits are read as Number for the same Integer-or-Long reason as
        // in recordVideo.
        val minBytes = call.argument<Number?>("minBytes")?.toLong()
        val maxBytes = call.argument<Number?>("maxBytes")?.toLong()
        val maxDuration = call.argument<Number?>("maxDuration")?.toLong()
        // All five values must be present, with minBytes above zero, maxBytes at least minBytes
        // and maxDuration above zero. For example, minBytes 1000 with maxBytes 500 fails and
        // replies null, and so does maxDuration 0.
        if (inputPath != null && !inputPath.isEmpty() &&
            outputPath != null && !outputPath.isEmpty() &&
            minBytes != null && maxBytes != null && maxDuration != null &&
            minBytes > 0L && maxBytes >= minBytes && maxDuration > 0L
        ) {
            FlutterSecurityCenterUtils.compressVideo(
                AppContext.getContext(), inputPath, outputPath, minBytes, maxBytes, maxDuration, result
            )
        } else {
            result.success(null)
        }
    }

    private fun uploadImage(call: MethodCall, result: MethodChannel.Result) {
        // A missing scene counts as "kyc", so an upload without a scene takes the KYC path.
        val scene = call.argument<String>("scene") ?: "kyc"
        val path = call.argument<String?>("path")
        // A null or empty path replies null before any scene handling.
        if (path == null || TextUtils.isEmpty(path)) {
            result.success(null)
            return
        }

        // The security-reset path processes the image with cropping on by default and passes the
        // shared accountSecurityUseCase. The helper sends the reply.
        if (scene == "resetSecurityVerification") {
            FlutterSecurityCenterUtils.processImage(
                currentActivity,
                path,
                call.argument<String>("submitAuthToken"),
                call.argument<Boolean?>("isPrivateApi"),
                call.argument<Boolean>("cropImage") ?: true,
                accountSecurityUseCase,
                result
            )
        } else if (scene == "kyc") {
            // The KYC path picks the camera or the album upload by the isCamera flag, which
            // defaults to album. FileUploadHelper sends the reply.
            val isCamera = call.argument<Boolean>("isCamera") ?: false
            if (isCamera) {
                FileUploadHelper.uploadFileAsync(File(path), result)
            } else {
                FileUploadHelper.uploadAlbumFile(File(path), result)
            }
        } else {
            // Any other scene replies null without uploading.
            result.success(null)
        }
    }

    private fun uploadVideo(call: MethodCall, result: MethodChannel.Result) {
        // Unlike uploadImage there is no default scene, so a missing scene falls to the null reply
        // below.
        val scene = call.argument<String>("scene")
        val path = call.argument<String?>("path")
        if (path == null || TextUtils.isEmpty(path)) {
            result.success(null)
            return
        }

        if (scene == "resetSecurityVerification") {
            FlutterSecurityCenterUtils.uploadVideo(
                path,
                call.argument<String>("submitAuthToken"),
                call.argument<Boolean?>("isPrivateApi"),
                accountSecurityUseCase,
                result
            )
        } else {
            result.success(null)
        }
    }

    // endregion

    // region Route / Navigation

    private fun sendDataToNative(arguments: Any?, result: MethodChannel.Result) {
        // Expects a map with a non-empty string "key". Anything else is answered with an
        // INVALID_ARGS error.
        val args = arguments as? Map<*, *>
        val key = args?.get("key") as? String
        if (key == null || key.isEmpty()) {
            result.error("INVALID_ARGS", "sendDataToNative requires key", null)
        } else {
            val value = args?.get("value")
            // Four keys are handled on the native side. Each branch returns, so those keys are
            // never echoed back to Flutter.
            when (key) {
                "hasFlutterRoute", "popUntilPageIfHas" -> {
                    // handleRouteCheck sends the reply, which is why this branch returns without
                    // replying here.
                    handleRouteCheck(key, value, result)
                    return
                }
                "addPasskey2FACreateSuccess" -> {
                    PassGuideManager.release()
                    result.success(true)
                    return
                }
                "addPasskeyGuideLater" -> {
                    PassGuideManager.resetAndFinish(AppLifecycleTracker.getTopActivity())
                    result.success(true)
                    return
                }
                "refreshAgentSettings" -> {
                    ProxyBoardRepo.flutterRefreshAgentSettings()
                    result.success(true)
                    return
                }
                else -> {}
            }
            // Any other key is sent back to Flutter as an event with the same key. A null value
            // becomes an empty map, so listeners never get null.
            CommonChannelHelper.sendDataToFlutter(key, value ?: emptyMap<Any?, Any?>())
            result.success(true)
        }
    }

    /**
     * The method call gets true as soon as the check starts. The real answer comes later as a
     * Flutter event under the same key, through notifyRouteResult or notifyRouteError.
     */
    private fun handleRouteCheck(key: String, value: Any?, result: MethodChannel.Result) {
        val routeName = value as? String
        if (routeName == null || routeName.isEmpty()) {
            result.error("INVALID_ARGS", "$key value must be routeName String", null)
        } else {
            // Both lambdas close over routeName and key, so the later event names the route that
            // was asked about.
            val onSuccess = { flag: Boolean -> notifyRouteResult(routeName, key, flag) }
            val onError = { code: String?, message: String?, _: Any? -> notifyRouteError(key, routeName, code, message) }
            // "popUntilPageIfHas" pops back to the route if it exists. Any other key reaching this
            // point is "hasFlutterRoute", which only checks.
            if ("popUntilPageIfHas" == key) {
                CommonChannelHelper.popUntilPageIfHas(routeName, onSuccess, onError)
            } else {
                CommonChannelHelper.hasFlutterRoute(routeName, onSuccess, onError)
            }
            result.success(true)
        }
    }

    /**
     * The success event looks like {"success": true, "hasRoute": flag, "routeName": ...}.
     */
    private fun notifyRouteResult(routeName: String?, key: String, flag: Boolean) {
        CommonChannelHelper.sendDataToFlutter(key, mutableMapOf<String, Any?>("success" to true, "hasRoute" to flag, "routeName" to routeName))
    }

    /**
     * The error event sets success to false and carries the code and routeName. A null message
     * becomes "".
     */
    private fun notifyRouteError(key: String, routeName: String?, code: String?, message: String?) {
        CommonChannelHelper.sendDataToFlutter(key, mutableMapOf<String, Any?>("success" to false, "code" to code, "message" to (message ?: ""), "routeName" to routeName))
    }

    /**
     * Gson turns a null entity into the JSON text "null", so a failed refresh still gets a string
     * reply.
     */
    private fun notifyUserInfo(result: MethodChannel.Result, userInfo: UserInfoEntity?) {
        result.success(Gson().toJson(userInfo))
    }

    /**
     * A null entity gives an empty map. Otherwise every text field defaults to "" and enable is
     * sent as 1 or 0, so Flutter never sees null values.
     */
    private fun notifyCountry(result: MethodChannel.Result, entity: CountryEntity?) {
        val map = linkedMapOf<String, Any>()
        if (entity != null) {
            map["en"] = entity.getEnglishName() ?: ""
            map["cn"] = entity.getCountryName() ?: ""
            map["mobileCode"] = entity.getAreaCode() ?: ""
            map["enableVoice"] = entity.getEnableVoice() ?: ""
            map["code"] = entity.getCode() ?: ""
            map["pinyin"] = entity.getPinyin() ?: ""
            map["enable"] = if (entity.isEnable()) 1 else 0
        }
        result.success(map)
    }

    /**
     * Always returns the literal "official".
     */
    private fun getCurrentChannel(): String = "official"

    /**
     * The Google check needs an Activity context. Without a top activity the reply is null.
     * Otherwise it is a map of the GOOGLE and TELEGRAM enable flags, in that order.
     */
    private fun requestThirdPartyTypes(result: MethodChannel.Result) {
        val context = currentActivity
        if (context == null) {
            result.success(null)
            return
        }
        val googleEnabled = GoogleHelper.isGoogleLoginEnabled(context)
        val telegramEnabled = ThirdLoginManager.getInstance().isTelegramEnabled()
        val map = linkedMapOf<String, Any?>(
            "GOOGLE" to googleEnabled,
            "TELEGRAM" to telegramEnabled
        )
        result.success(map)
    }

    /**
     * Replies false when there is no activity or when cardType or country is missing. After a
     * launch no reply is sent here, and the result reaches Flutter through SumsubAuthListener.
     */
    private fun openSumsubAuth(call: MethodCall, result: MethodChannel.Result) {
        val activity = currentActivity
        if (activity == null) {
            result.success(false)
        } else {
            // cardType is read as Int and passed to the controller as its decimal string.
            val cardType = call.argument<Int?>("cardType")
            val country = call.argument<String?>("country")
            if (cardType != null && country != null) {
                SumsubController.launch(activity, cardType.toString(), country, SumsubAuthListener())
            } else {
                result.success(false)
            }
        }
    }

    /**
     * Replies false when there is no activity or no type. Otherwise it replies true before the
     * login starts, and the outcome arrives later as ThirdPartyBindListener events. The top
     * activity must be both an AppCompatActivity and a FlutterBoostActivityNew.
     */
    private fun bindThirdPlatform(call: MethodCall, result: MethodChannel.Result) {
        val activity = currentActivity
        val type = call.argument<String?>("type") ?: ""
        if (activity == null || TextUtils.isEmpty(type)) {
            result.success(false)
        } else {
            result.success(true)
            // The "internal" flag defaults to false and is passed through as isAppleInternal.
            val isAppleInternal = call.argument<Boolean?>("internal") ?: false
            ThirdLoginManager.getInstance()
                .loginWithLauncher(
                    activity as AppCompatActivity,
                    type,
                    ThirdPartyBindListener(type),
                    (activity as FlutterBoostActivityNew).activityResultLauncher,
                    isAppleInternal
                )
        }
    }

    /**
     * Always replies true, even without an activity or with a type other than "text" or "image",
     * which shares nothing.
     */
    private fun shareToApp(call: MethodCall, result: MethodChannel.Result) {
        val activity = currentActivity
        if (activity != null) {
            val packageName = call.argument<String?>("packageName")
            val shareType = call.argument<String?>("type")
            val text = call.argument<String?>("text") ?: ""
            val title = call.argument<String?>("title")
            if ("text" == shareType) {
                ShareUtils.shareText(activity, title, text, packageName)
            } else if ("image" == shareType) {
                val imageBytes = call.argument<ByteArray?>("image")
                if (imageBytes != null) {
                    // The raw image bytes are decoded into a Bitmap. packageName may be null, and
                    // it is passed to ShareUtils unchanged.
                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    ShareUtils.shareBitmap(activity, title, bitmap, packageName)
                }
            }
        }
        result.success(true)
    }

    private fun symbolDataConversion(call: MethodCall, result: MethodChannel.Result) {
        // Takes a JSON string, converts the decoded symbol data and replies with it re-encoded as
        // JSON. A parse failure throws and reaches the catch in onMethodCall.
        val jsonData = call.arguments<String>()
        val localGson = Gson()
        val symbolData = localGson.fromJson(jsonData, SymbolDataConvertData::class.java)
        val converted = FlutterNumberFormat.convertSymbolData(symbolData)
        result.success(localGson.toJson(converted))
    }

    /**
     * Returns the support URL list as JSON, or null when any link in the config chain is missing.
     * With no top activity, getInstance receives a null context.
     */
    private fun getConfigureUrls(): String? {
        val activity = currentActivity
        val config = ConfigProvider.getInstance(activity?.getApplicationContext()).urlConfig
        val urlConfig = config?.getUrlConfig()
        val supportList = urlConfig?.getSupportUrlList()
        return if (supportList != null) {
            Gson().toJson(supportList)
        } else {
            null
        }
    }

    /**
     * Needs both a top activity and an "item" map. Without either it replies false.
     */
    private fun openFeatureEntrance(arguments: Any?, result: MethodChannel.Result) {
        val activity = FlutterNavigationHelper.getTopActivity()
        val args = arguments as? Map<*, *>
        val item = args?.get("item") as? Map<*, *>
        if (activity == null || item == null) {
            result.success(false)
            return
        }
        // Missing item fields take defaults: type becomes UNKNOWN, id and count become 0, name
        // becomes "", and url stays null.
        val pageName = args?.get("pageName") as? String ?: ""
        val type = (item["type"] as? Number)?.toInt() ?: AppConfig.HomePageFunctionModuleType.UNKNOWN.value
        val id = (item["id"] as? Number)?.toInt() ?: 0
        val name = item["name"] as? String ?: ""
        val url = item["url"] as? String
        val count = (item["count"] as? Number)?.toInt() ?: 0
        (activity as? LifecycleOwner)?.let { owner ->
            owner.lifecycleScope.launch {
                // The click is recorded in the activity's lifecycleScope, so it is cancelled if
                // that lifecycle ends. An activity that is not a LifecycleOwner records nothing.
                FeatureNavigator.recordFeatureClick(id, name)
            }
        }
        // The analytics parameters copy the item's id, name, url and activityId together with the
        // page name sent by Flutter.
        val params = AnalyticsBusinessEventParams()
        params.eventName = "\u91d1\u521a\u533aitem\u70b9\u51fb"
        params.activityId = item["activityId"] as? String
        params.itemName = name
        params.id = id.toString()
        params.url = url
        params.pageName = pageName
        // The event is tracked under this fixed key with the parameters built above, before the
        // feature opens.
        AnalyticsFacade.track("App_Diamond_Zone_Click", params)
        // The bean is built from positional arguments, so this order must match the ConfigItemBean
        // constructor. Boolean flags default to false.
        val bean = HomeFunctionItemBean.ConfigItemBean(
            id,
            item["highPriorityEnabled"] as? Boolean ?: false,
            type,
            item["t"] as? String,
            url,
            item["url2"] as? String,
            item["iconL"] as? String,
            item["iconD"] as? String,
            item["login"] as? Boolean ?: false,
            name,
            count,
        )
        // The second argument is null unless the activity is a IView.
        FeatureNavigator.openFeature(activity, activity as? IView, bean, FeatureOpenCallback(activity))
        // Replies true once navigation has been handed off. Whether the feature actually opened is
        // not reported.
        result.success(true)
    }

    // endregion

    // region Server Error Messages

    private fun getUserCenterInviteEnable(): Boolean =
        AppConfigs.getCommonConfig().getInvitationRebate().isEnable

    /**
     * The code is turned into text with toString on a nullable Int, so a missing code is looked up
     * as the text "null".
     */
    private fun getServerErrorMessage(call: MethodCall, result: MethodChannel.Result) {
        val module = call.argument<String?>("module")
        val code = call.argument<Int?>("code").toString()
        // "main" and any unknown or missing module both use the main table. The reply is whatever
        // the lookup returns, null included.
        val message: String? = when (module) {
            "copy-futures" ->
                ResourceStrings.getInstance().getCopyFuturesCode(code)
            "contract" ->
                ResourceStrings.getInstance().getContractCode(code)
            "dex" ->
                ResourceStrings.getInstance().getDexCode(code)
            "otc" ->
                ResourceStrings.getInstance().getOtcCode(code)
            "main" ->
                ResourceStrings.getInstance().getMainCode(code)
            else ->
                ResourceStrings.getInstance().getMainCode(code)
        }
        result.success(message)
    }

    /**
     * Unlike getServerErrorMessage there is no "copy-futures" branch, so that module falls to the
     * main table here.
     */
    private fun getServerErrorMessageWithParse(call: MethodCall, result: MethodChannel.Result) {
        val module = call.argument<String?>("module") ?: ""
        val code = call.argument<Int?>("code")
        // A missing code becomes "" rather than "null".
        val codeStr = code?.toString() ?: ""
        val responseInfo = call.argument<Map<String?, Any?>?>("responseInfo")
        val parseKey = call.argument<String?>("parseKey") ?: ""

        val message: String? = when (module) {
            "contract" ->
                ResourceStrings.getInstance().getContractCode(codeStr)
            "dex" ->
                ResourceStrings.getInstance().getDexCode(codeStr)
            "otc" ->
                ResourceStrings.getInstance().getOtcCode(codeStr)
            "main" ->
                ResourceStrings.getInstance().getMainCode(codeStr)
            else ->
                ResourceStrings.getInstance().getMainCode(codeStr)
        }

        // The entry under parseKey must itself be a map. Otherwise the reply is null, whether or
        // not a localized message was found.
        val firstEntry = responseInfo?.get(parseKey) as? MutableMap<*, *>
        if (firstEntry == null) {
            result.success(null)
        } else if (TextUtils.isEmpty(message)) {
            result.success(firstEntry["resultMsg"])
        } else {
            // Every entry value is turned into text, so a null value becomes "null", and the map
            // is given to AppHelper.replaceTokens to fill tokens in the localized message.
            val map = LinkedHashMap<Any?, String>()
            for ((k, v) in firstEntry) {
                map[k] = v.toString()
            }
            @Suppress("UNCHECKED_CAST")
            result.success(AppHelper.replaceTokens(map as MutableMap<String?, String?>, message))
        }
    }

    private fun isInstalledApp(call: MethodCall, result: MethodChannel.Result) {
        // The whole argument is the package name. PackageUtils is called even when it is null.
        val packageName = call.arguments as String?
        val isInstalled = PackageUtils.isAppInstalled(
            AppSession.getAppContext(),
            packageName
        )
        result.success(isInstalled)
    }

    private fun customAESEncrypt(call: MethodCall, result: MethodChannel.Result) {
        // Encrypts the raw string argument with the device key, passing the current activity,
        // which may be null.
        val content = call.arguments as String?
        result.success(CryptoUtils.encryptWithDeviceKey(currentActivity, content))
    }

    private fun customAESDecrypt(call: MethodCall, result: MethodChannel.Result) {
        // Reverses customAESEncrypt with the same device key and the same activity lookup.
        val encrypted = call.arguments as String?
        result.success(CryptoUtils.decryptWithDeviceKey(currentActivity, encrypted))
    }

    private fun getContractTradeSymbol(call: MethodCall, result: MethodChannel.Result) {
        // A missing currency becomes "" and missing positions an empty list before PairListBuilder
        // is queried. The reply is the resulting pairs as JSON.
        val currency = call.argument<String?>("currency") ?: ""
        val positionSymbols = call.argument<List<String>?>("positionSymbols") ?: emptyList()
        val pairs: List<QueryPairResultModel?> = PairListBuilder.queryFuturesPairs(
            currency, positionSymbols
        )
        result.success(gson.toJson(pairs))
    }

    // endregion

    // region Logging

    fun logAliEvent(call: MethodCall) {
        val topic = call.argument<String?>("topic")
        val source = call.argument<String?>("source")
        val key = call.argument<String?>("key")
        val level = call.argument<String?>("level")
        val info = call.argument<String?>("info")
        // Each enum is matched by name without regard to case. A null or unknown string falls back
        // to NORMAL, DIAGNOSTIC_NORMAL or INFO. For example, a topic of null gives
        // TopicType.NORMAL.
        val topicType = TopicType.entries.firstOrNull { entry ->
            entry.name.equals(topic, ignoreCase = true)
        } ?: TopicType.NORMAL
        val sourceType = SourceType.entries.firstOrNull { entry ->
            entry.name.equals(source, ignoreCase = true)
        } ?: SourceType.DIAGNOSTIC_NORMAL
        val logLevel = Level.entries.firstOrNull { entry ->
            entry.name.equals(level, ignoreCase = true)
        } ?: Level.INFO
        // The log object comes from LogPool, is always marked successful, and is handed to
        // LogReporter.flush right after its fields are set.
        val log = LogPool.obtain(topicType, sourceType)
        log.setLevel(logLevel)
        log.setSuccess(true)
        log.setKey(key)
        log.setInfo(info)
        LogReporter.getInstance().flush(log)
    }

    fun logAliEventFromCall(call: MethodCall) {
        // Without an "event" name nothing is tracked. The "aliTrackerReport" case still replies
        // true.
        val eventName = call.argument<String?>("event") ?: return
        // The whole argument object is handed to fromArguments, not only the event name.
        AnalyticsFacade.track(eventName, AnalyticsBusinessEventParams.fromArguments(call.arguments))
    }

    // endregion

    // region Trade Navigation

    private fun getSpotSymbol(currency: String, symbol: String): String {
        // An empty symbol is built from the currency with a USDT quote. For example, "BTC" becomes
        // "BTC_USDT", while "USDT" itself returns "". The result is "" unless MarketListManager
        // lists the symbol.
        var validSymbol = symbol
        if (validSymbol.isEmpty()) {
            if ("USDT" == currency) {
                return ""
            }
            validSymbol = TextUtil.concat(currency, "_", "USDT")
        }
        return if (MarketListManager.getInstance().hasSpotSymbol(validSymbol)) validSymbol else ""
    }

    private fun getFuturesSymbol(currency: String, symbol: String): String {
        // Works like getSpotSymbol but builds a USD quote. For example, "ETH" becomes "ETH_USD".
        // The symbol is kept only when ContractDataCache knows it and it is active or suspended.
        var validSymbol = symbol
        if (validSymbol.isEmpty()) {
            if ("USDT" == currency) {
                return ""
            }
            validSymbol = TextUtil.concat(currency, "_", "USD")
        }
        val symbolEntity = ContractDataCache.getSymbol(validSymbol)
        return if (symbolEntity != null && symbolEntity.isActiveOrSuspendSymbol) {
            validSymbol
        } else {
            ""
        }
    }

    /**
     * Maps each requested symbol to its price and quantity scale. Unknown symbols default both
     * scales to 8. A repeated name overwrites its earlier entry, and a null name is allowed as a
     * key.
     */
    private fun getSpotPrecision(symbols: List<String?>): Map<String?, Map<String, Int>> {
        val precisionMap = mutableMapOf<String?, Map<String, Int>>()
        for (symbolName in symbols) {
            val symbolEntity = MarketListManager.getInstance().getSymbolEntity(symbolName)
            val symbolEntity2 = MarketListManager.getInstance().getSymbolEntity(symbolName)
            val priceScale = symbolEntity?.getPriceScale() ?: 8
            val quantityScale = symbolEntity2?.getQuantityScale() ?: 8
            precisionMap.put(
                symbolName,
                mutableMapOf(
                    "priceScale" to priceScale,
                    "quantityScale" to quantityScale
                )
            )
        }
        return precisionMap
    }

    /**
     * Opens the contract screen in mode 0 with only a symbol, which may be "". Nothing happens
     * when there is no top activity.
     */
    private fun openTradePage(symbol: String?) {
        val activity = currentActivity
        if (activity != null) {
            SchemeNavigator.openContractVoucher(activity, null, symbol, 0)
        }
    }

    private fun useVoucher(call: MethodCall) {
        // A missing margin turns into the text "null" through toString. contractType is true
        // exactly when no contract names were sent. Every other field is a fixed placeholder in
        // the positional VoucherListDto constructor.
        val voucherType = call.argument<String?>("voucherType") ?: ""
        val voucherId = call.argument<String?>("id")
        val margin = call.argument<Int?>("margin")
        val maxLeverage = call.argument<Int?>("maxLeverage") ?: 0
        val hours = call.argument<Int?>("hours")
        val contractNames = call.argument<MutableList<String>?>("contractJson") ?: mutableListOf<String>()
        val contractDisplayNames = call.argument<MutableList<String>?>("contractNameJson") ?: mutableListOf<String>()
        val accountName = call.argument<String?>("positionType")
        val contractType = contractNames.isEmpty()
        val contractCycle = call.argument<String?>("type")
        val voucher = VoucherListDto(
            voucherId, contractNames, contractDisplayNames,
            mutableListOf<String>(), "", margin.toString(), "", maxLeverage,
            0L, 0L, "", "", "", contractType, accountName, hours, 0, contractCycle,
            voucherType, "", "", "", ""
        )
        // The single-contract types show the position dialog, the common types open trading,
        // POSITION_BONUS opens the voucher page in mode 2, and every other type does nothing.
        when (voucherType) {
            "SINGLE_LOSS_ALLOWANCE_VOUCHER", "SINGLE_LIQUIDATION_VOUCHER" -> {
                showVoucherDialog(voucher)
                return
            }
            "COMMON_LOSS_ALLOWANCE_VOUCHER", "COMMON_LIQUIDATION_VOUCHER" -> {
                openTradeFromVoucher(contractNames)
                return
            }
            "POSITION_BONUS" -> {
                val activity = currentActivity
                if (activity != null) {
                    SchemeNavigator.openContractVoucher(activity, voucher, null, 2)
                }
                return
            }
            else -> return
        }
    }

    private fun showVoucherDialog(voucher: VoucherListDto) {
        val activity = currentActivity
        // The dialog needs a FragmentActivity's fragment manager, and it is skipped silently for
        // any other activity.
        if (activity != null && activity is FragmentActivity) {
            VouchersAvailablePositionDialog
                .newInstance(voucher)
                .show(
                    activity.getSupportFragmentManager(),
                    "VouchersAvailablePositionDialog"
                )
        }
    }

    private fun openTradeFromVoucher(contractNames: MutableList<String>) {
        // Opens the first listed contract, or an empty symbol when the list is empty.
        if (contractNames.isEmpty()) {
            openTradePage("")
        } else {
            openTradePage(contractNames[0])
        }
    }

    // endregion

    // region Station Letter / Dex

    private fun getStationLetterIconState(result: MethodChannel.Result) {
        // The lookup runs on the IO dispatcher and the reply is sent on Main. It is true when an
        // unread message exists.
        val useCase = StationLetterUseCase(StationLetterRepository.getSingleton())
        // This scope belongs to no lifecycle, so the lookup keeps running even if the calling page
        // goes away.
        CoroutineScope(Dispatchers.IO).launch {
            // Only the first element of the returned pair is checked.
            val message = useCase.getUnreadMessage().first
            withContext(Dispatchers.Main) {
                result.success(message != null)
            }
        }
    }

    private fun getDexSearchHistoryList(result: MethodChannel.Result) {
        // Reads the same key that "saveDexSearchHistoryList" writes and returns the stored string
        // as it is.
        result.success(CacheManager.getKeyValueCache().getString("key_dex_history_record"))
    }

    private fun getStationLetterSwitchState(): Boolean =
        AppConfigs.getCommonConfig().isInternalMsgVisible()

    // endregion

    // region Currency Format Utilities

    private fun convertUSDTAmountToFiat(call: MethodCall, result: MethodChannel.Result) {
        // Each amount is multiplied by the rate for the ISO code and cut to the given scale, which
        // defaults to 2. For example, a rate of 7.2 and an amount of "10" give 72, cut to two
        // decimals. The output keeps input order, and a null list or empty code replies null.
        val isoCode = call.argument<String?>("fiat") ?: ""
        val amounts = call.argument<MutableList<String?>?>("amounts")
        val scale = call.argument<Int?>("scale") ?: 2
        if (amounts != null && !TextUtils.isEmpty(isoCode)) {
            val converted = amounts.map { s ->
                ValuationHelper.getInstance()
                val rate = ValuationHelper.getInstance().getRateForIso(isoCode)
                DecimalUtils.multiplyTruncated(rate, s, scale)
            }
            result.success(converted)
        } else {
            result.success(null)
        }
    }

    private fun getCurrencyFiatList(call: MethodCall, result: MethodChannel.Result) {
        val coin = call.argument<String?>("currency") ?: ""
        val amounts = call.argument<MutableList<String?>?>("amounts")
        val scale = call.argument<Int?>("scale") ?: 2
        val isSignificand = call.argument<Boolean?>("isSignificand") ?: false
        val isIso = call.argument<Boolean?>("isIso") ?: false
        if (amounts != null && !TextUtils.isEmpty(coin)) {
            // isSignificand takes precedence: when it is true isIso is ignored. Otherwise isIso
            // picks the ISO-code format over the local format.
            val formatted = amounts.map { s ->
                val instance = ValuationHelper.getInstance()
                if (isSignificand) {
                    instance.formatWithSymbol(coin, s, scale)
                } else {
                    if (isIso) instance.formatWithIsoCode(coin, s, scale) else instance.formatLocalAmount(coin, s, scale)
                }
            }
            result.success(formatted)
        } else {
            result.success(null)
        }
    }

    private fun isChineseLanguageFamily(result: MethodChannel.Result) {
        result.success(CacheUtils.isChinese())
    }

    // endregion

    // region Facade

    fun openUrl(url: String?, title: String?, params: Map<String, String>?) {
        // The application context must implement HasAppComponent, and the router supplies the top
        // activity. The params map is cast to HashMap before WebActivity receives it.
        val router = (AppSession.getAppContext() as HasAppComponent).getAppComponent().getActivityRouter()
        val activity = router?.getTopActivity()
        if (activity != null) {
            WebActivity.startWithParams(activity, title, url, params as HashMap<String, String>?)
        }
    }

    fun popToNativePage() {
        // Any exception here is swallowed, including the case with no top activity, so the
        // "popToNativePage" reply is the same whether or not a back step happened.
        try {
            val activity = (AppSession.getAppContext() as HasAppComponent).getAppComponent().getActivityRouter().getTopActivity()
            // A ComponentActivity goes through its OnBackPressedDispatcher, so registered back
            // callbacks run. Other activities get the plain onBackPressed call.
            if (activity is ComponentActivity) {
                activity.onBackPressedDispatcher.onBackPressed()
            } else {
                activity.onBackPressed()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Every field is read as String, so a value of any other type becomes null rather than
     * failing. Nothing is shared when there is no top activity.
     */
    fun shareProfitInfo(map: Map<String, *>) {
        val activity = currentActivity
        if (activity != null) {
            val shareInfo = DexPositionShareInfo(
                map["coinName"] as? String,
                map["logo"] as? String,
                map["chainLogo"] as? String,
                map["address"] as? String,
                map["pnlRate"] as? String,
                map["avgPrice"] as? String,
                map["price"] as? String,
                map["pnlAmount"] as? String,
                map["pageName"] as? String
            )
            ShareActivity.start(activity, shareInfo)
        }
    }

    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is forwarded together with the current top activity and the shared
        // accountSecurityUseCase.
        FlutterSecurityCenterUtils.onActivityResult(requestCode, resultCode, data, currentActivity, accountSecurityUseCase)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Every incoming method name is logged at error level before dispatch.
        Log.e("onMethodCall", "onMethodCall " + call.method)
        // The catch only covers work done synchronously in this call. Exceptions inside Rx chains,
        // coroutines or later callbacks do not reach it.
        try {
            when (call.method) {
                "getLocalized" -> {
                    result.success(getLocalized())
                }
                "getLocalizedByJson" -> {
                    result.success(getLocalizedByJson())
                }
                "getCurrentChannel" -> {
                    result.success(getCurrentChannel())
                }
                "getVersion" -> {
                    result.success(TextUtil.getAppVersion())
                }
                "getSupportFingerprints" -> {
                    result.success(
                        accountSecurityUseCase
                            .isFingerprintAvailable(AppSession.getAppContext())
                    )
                }
                "getFingerprintsStatus" -> {
                    result.success(accountSecurityUseCase.isFingerprintEnabled())
                }
                "setFingerprintsStatus" -> {
                    // The whole argument must be a Boolean. A missing or other value gets error
                    // code "999" before any activity lookup.
                    val status = call.arguments as? Boolean
                    if (status == null) {
                        result.error("999", "传递的status为空", "")
                        return
                    }
                    val activity = FlutterNavigationHelper.getTopActivity()
                    val fragmentActivity = activity as? FragmentActivity
                    // A fingerprint dialog needs a FragmentActivity that is not finishing.
                    // Otherwise the reply is false.
                    if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                        result.success(false)
                        return
                    }
                    // The suspend call runs on Main, and its returned state is the reply.
                    CoroutineScope(Dispatchers.Main).launch {
                        val enabled = accountSecurityUseCase.setFingerprintEnabled(fragmentActivity, status)
                        result.success(enabled)
                    }
                }
                "reportFingerprint" -> {
                    val scene = call.argument<String?>("scene")
                    val memberId = call.argument<String?>("memberId")
                    // A null scene skips submission, but the call still replies true.
                    if (scene != null) {
                        FingerprintUtils.submit(scene, memberId)
                    }
                    result.success(true)
                }
                "getGesturePassword" -> {
                    result.success(accountSecurityUseCase.getSecurityPoints())
                }
                "setGesturePassword" -> {
                    // A non-list argument becomes an empty list. The cast is unchecked, so the
                    // element types are not checked here.
                    val pattern = call.arguments as? List<*> ?: emptyList<Any>()
                    @Suppress("UNCHECKED_CAST")
                    val patternList = pattern as List<Int>
                    result.success(accountSecurityUseCase.submitSecurityPoints(patternList))
                }
                "didShowAddGeneralAddressTips" -> {
                    // Reads with a default of true, so the answer is true until
                    // "saveDidShowAddGeneralAddressTips" stores a value.
                    result.success(CacheManager.getKeyValueCache().getBoolean("KEY_IS_FIRST_IN_GENERAL_TAB", true))
                }
                "saveDidShowAddGeneralAddressTips" -> {
                    val didShow = call.argument<Boolean?>("didShow") ?: false
                    // Stores the didShow argument as it is, which defaults to false when it is
                    // missing.
                    CacheManager.getKeyValueCache().putBoolean("KEY_IS_FIRST_IN_GENERAL_TAB", didShow)
                    result.success(true)
                }
                "languageIsChinese" -> {
                    result.success(CacheUtils.isChinese())
                }
                "requestCountry" -> {
                    val scene = call.argument<String?>("scene") ?: return
                    // A missing or non-string country is sent as "". notifyCountry replies from
                    // the CountryLoader callback.
                    val countryCode = call.argument<Any?>("country") as? String
                    Log.e("scene", scene)
                    val activity = currentActivity ?: return
                    CountryLoader.fetchCountry(activity, scene, countryCode ?: "") { country ->
                        notifyCountry(result, country)
                    }
                }
                "getUserCenterInviteEnable" -> {
                    result.success(getUserCenterInviteEnable())
                }
                "isShowStationLetterIcon" -> {
                    result.success(getStationLetterSwitchState())
                }
                "getStationLetterIconState" -> {
                    getStationLetterIconState(result)
                }
                "sensorsTrackViewScreen" -> {
                    // Answers true without tracking anything.
                    result.success(true)
                }
                "hideLoading" -> {
                    FlutterNavigationHelper.hideLoading()
                    result.success(true)
                }
                "popToNativePage" -> {
                    popToNativePage()
                    // The reply is the integer 1, not a boolean.
                    result.success(1)
                }
                "symbolDataConversion" -> {
                    symbolDataConversion(call, result)
                }
                "getHost" -> {
                    result.success(Api.getBaseUrl())
                }
                "getConfigureUrls" -> {
                    result.success(getConfigureUrls())
                }
                "customAESEncrypt" -> {
                    customAESEncrypt(call, result)
                }
                "customAESDecrypt" -> {
                    customAESDecrypt(call, result)
                }
                "saveDexHomeSettings" -> {
                    val value = CacheManager.getKeyValueCache().getString("key_dex_home_settings", "")
                    // A read, merge and write: fields absent from the call keep their stored
                    // values. Gson gives null for an empty stored string, so a first save starts
                    // from a default DexHomeSettings.
                    val settings = Gson().fromJson(value, DexHomeSettings::class.java)
                        ?: DexHomeSettings()
                    (call.argument<Int?>("chainId"))?.let { settings.chainId = it }
                    (call.argument<String?>("timeType"))?.let { settings.timeType = it }
                    CacheManager.getKeyValueCache().putString(
                        "key_dex_home_settings",
                        Gson().toJson(settings)
                    )
                    result.success(true)
                }
                "getDexHomeSettings" -> {
                    result.success(CacheManager.getKeyValueCache().getString("key_dex_home_settings"))
                }
                "dexHomePageClosed" -> {
                    val activity = currentActivity
                    if (activity != null) {
                        // Sends a deep-link intent with the "dexHomePageClosed" action to
                        // MainActivity, then replies true whether or not an activity was found.
                        activity.startActivity(MainActivity.createDeeplinkIntentWithArgs(activity, "dexHomePageClosed", null))
                    }
                    result.success(true)
                }
                "shareToApp" -> {
                    shareToApp(call, result)
                }
                "isInstalledApp" -> {
                    isInstalledApp(call, result)
                }
                "saveDepoistSendEmailAlertPop" -> {
                    // Stores an expiry 30 days after the current server time, keyed per user id.
                    // For a server time T the stored value is T plus 2,592,000,000 ms.
                    CacheManager.getKeyValueCache().putLong(
                        "ASSET_DEPOSIT_SECURITY_NOT_REMIND_EXPIRED_TIME" + UserSession.getCurrentDigitalId(),
                        AppHelper.getServerTime() + TimeUnit.DAYS.toMillis(30L)
                    )
                    result.success(true)
                }
                "getDepoistSendEmailAlertOver30Days" -> {
                    val isLoggedIn = AppSession.hasUserToken()
                    // A user who is not logged in always gets true.
                    if (!isLoggedIn) {
                        result.success(true)
                        return
                    }
                    val expiredTime = CacheManager.getKeyValueCache().getLong(
                        "ASSET_DEPOSIT_SECURITY_NOT_REMIND_EXPIRED_TIME" + UserSession.getCurrentDigitalId(),
                        0L
                    )
                    // True once server time passes the stored expiry. A key that was never saved
                    // reads as 0, so it is true as well.
                    result.success(AppHelper.getServerTime() > expiredTime)
                }
                "shownAssetsSpotDetailFreezeGuideFlag" -> {
                    result.success(CacheManager.getKeyValueCache().getBoolean("IS_SHOW_ASSETS_FREEZE_DETAIL", false))
                }
                "saveAssetsSpotDetailFreezeGuideFlag" -> {
                    // This flag is only ever set to true on this channel.
                    CacheManager.getKeyValueCache().putBoolean("IS_SHOW_ASSETS_FREEZE_DETAIL", true)
                    result.success(true)
                }
                "openSystemSetting" -> {
                    val activity = currentActivity
                    if (activity != null) {
                        AppSession.openNotificationSettings(activity)
                    }
                    result.success(true)
                }
                "requestPermission" -> {
                    val activity = currentActivity
                    val permission = call.arguments as String?
                    if (activity != null && permission != null) {
                        // PermissionHelper answers through BoolResultCallback. A missing activity
                        // or permission name replies null.
                        PermissionHelper.requestPermission(permission, activity, BoolResultCallback(result))
                    } else {
                        result.success(null)
                    }
                }
                "deviceInfo" -> {
                    val activity = currentActivity
                    if (activity == null) {
                        result.success(null)
                    } else {
                        result.success(DeviceInfoCollector.collectDeviceInfo(activity))
                    }
                }
                "aliLogSend" -> {
                    logAliEvent(call)
                    result.success(true)
                }
                "getEnvParams" -> {
                    result.success(Gson().toJson(getEnvParams()))
                }
                "getString" -> {
                    // The argument must be a String. Anything else throws and reaches the catch
                    // below as an error reply.
                    result.success(getLocalizedString(call.arguments as String))
                }
                "getAppResource" -> {
                    // The localized map is built and serialized on an IO thread, and the JSON is
                    // replied on the main thread.
                    Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .map {
                            Logs.tag("xxxx").info("COMMON_GET_APP_RESOURCE gson \u5904\u7406")
                            Gson().toJson(getLocalizedParams())
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { json ->
                            Logs.tag("xxxx").info("COMMON_GET_APP_RESOURCE success")
                            result.success(json)
                        }
                        .subscribe()
                }
                "extractVideoCover" -> {
                    extractVideoCover(call, result)
                }
                "getUserInfo" -> {
                    val userInfo = UserSession.getInstance().getUserInfo()
                    // Returns the cached user info unless "force" is true or nothing is cached. In
                    // those cases it refreshes and replies from the callback.
                    if (userInfo != null && call.argument<Boolean?>("force") != true) {
                        result.success(Gson().toJson(userInfo))
                    } else {
                        UserSession.getInstance().refreshUserInfoWithCallback { info: UserInfoEntity? ->
                            notifyUserInfo(result, info)
                        }
                    }
                }
                "sensorsTrackEvent" -> {
                    val activity = currentActivity
                    if (activity != null) {
                        val eventId = call.argument<String?>("eventKey")
                        val params = call.argument<Map<String, Any?>?>("params")
                        val category = params?.getValue("eventCategory") as? String
                        // Logs to Firebase only when the event category or action is non-empty.
                        // Every non-null parameter, those two included, is copied as a string into
                        // the extra bundle. The reply is true either way.
                        if (!TextUtils.isEmpty(category) ||
                            !TextUtils.isEmpty(params?.getValue("eventAction") as? String)
                        ) {
                            val manager = FirebaseAnalyticsManager.getInstance()
                            val action = params?.getValue("eventAction") as? String
                            val bundle = Bundle()
                            if (params != null) {
                                for (key in params.keys) {
                                    val paramValue = params[key]
                                    if (paramValue != null) {
                                        bundle.putString(key, paramValue.toString())
                                    }
                                }
                            }
                            manager.logEventWithBaseLabel(
                                activity, eventId ?: "", category ?: "", action ?: "",
                                exBundle = bundle
                            )
                        }
                    }
                    result.success(true)
                }
                "saveSearchList" -> {
                    val json = call.arguments as String?
                    val activity = currentActivity
                    if (activity != null) {
                        // Stores the search list JSON under the application context.
                        PreferenceStore.putString(activity.getApplicationContext(), PrefKeys.searchCurrencyEntitysKey, json)
                    }
                    result.success(true)
                }
                "getAssetsHistorySearchList" -> {
                    val activity = currentActivity
                    if (activity == null) {
                        result.success(null)
                    } else {
                        result.success(PreferenceStore.getString(activity.getApplicationContext(), PrefKeys.searchCurrencyEntitysKey))
                    }
                }
                "sendDataToNative" -> {
                    sendDataToNative(call.arguments, result)
                }
                "getLanguageData" -> {
                    val languageSettings = SettingBridge.getLanguageSettings()
                    result.success(Gson().toJson(languageSettings))
                }
                "saveCommonConfigForIntValue" -> {
                    val configMap = call.arguments
                    if (configMap is Map<*, *>) {
                        // Every key must be a String and every value a Number, or the cast throws
                        // and the catch sends an error reply.
                        for ((key, value) in configMap) {
                            CacheManager.getKeyValueCache().putInt(key as String, (value as Number).toInt())
                        }
                    }
                    result.success(true)
                }
                "getCommonConfigForIntValue" -> {
                    val keys = call.arguments
                    // A stored value of -1, which is also the read default, counts as absent. For
                    // example, keys ["a","b"] with only a=3 stored give {"a":3}. A non-list
                    // argument gives null, which Gson serializes as "null".
                    val configPairs = if (keys is MutableList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        (keys as List<String>).mapNotNull { key ->
                            val value = CacheManager.getKeyValueCache().getInt(key, -1)
                            if (value != -1) Pair(key, value) else null
                        }.toMap()
                    } else {
                        null
                    }
                    result.success(Gson().toJson(configPairs))
                }
                "getCommonConfigure" -> {
                    // The config is serialized on IO and the reply is posted on Main.
                    CoroutineScope(Dispatchers.IO).launch {
                        val json = Gson().toJson(AppConfigs.getCommonConfig())
                        withContext(Dispatchers.Main) {
                            result.success(json)
                        }
                    }
                }
                "getLocalizedConfigure" -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        // readLocalizedConfigureJson switches to IO on its own, so this Main
                        // coroutine only waits and replies.
                        result.success(readLocalizedConfigureJson())
                    }
                }
                "takeCheckVerStart" -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Starts the version-check task on Main. This branch sends no reply.
                        CheckVerTask.start()
                    }
                }
                "checkVersion" -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The check result is serialized to JSON and replied from the Main
                        // coroutine.
                        result.success(Gson().toJson(CheckVerTask.checkVer()))
                    }
                }
                "loginRegisterFail" -> {
                    result.success(true)
                }
                "aliTrackerReport" -> {
                    logAliEventFromCall(call)
                    result.success(true)
                }
                "openFeatureEntrance" -> {
                    openFeatureEntrance(call.arguments, result)
                }
                "createPasskey" -> {
                    createPasskey(call.arguments, result)
                }
                "verifyPasskey" -> {
                    val activity = FlutterNavigationHelper.getTopActivity()
                    if (activity == null) {
                        // Status 1 matches the reply createPasskey gives when there is no
                        // activity.
                        val statusMap = LinkedHashMap<String, Any>()
                        statusMap["status"] = 1
                        result.success(statusMap)
                        return
                    }
                    // Verification runs on IO, and its result is replied unchanged on Main.
                    CoroutineScope(Dispatchers.IO).launch {
                        val verifyResult = passkeyUseCase.verifyPasskey(activity, call.arguments)
                        withContext(Dispatchers.Main) {
                            result.success(verifyResult)
                        }
                    }
                }
                "getThemeModel" -> {
                    result.success(getThemeMode())
                }
                "getServerErrorMessage" -> {
                    getServerErrorMessage(call, result)
                }
                "getServerErrorMessageWithParse" -> {
                    getServerErrorMessageWithParse(call, result)
                }
                "showToast" -> {
                    // The type defaults to -1, which showToast treats as an info toast, and
                    // tapToRemove defaults to true.
                    val messageType = call.argument<Int?>("type") ?: -1
                    val messageContent = call.argument<String?>("message") ?: ""
                    val canRemove = call.argument<Boolean?>("tapToRemove") ?: true
                    showToast(messageType, messageContent, canRemove)
                    result.success(true)
                }
                "showSafeKeyboardAlertIfNeed" -> {
                    result.success(true)
                }
                "getAssetList" -> {
                    val forceUpdate = call.argument<Boolean?>("forceUpdate") ?: false
                    getAssetList(forceUpdate, result)
                }
                "copyToClipBoard" -> {
                    val activity = currentActivity
                    val text = call.argument<String?>("content") ?: ""
                    val message = call.argument<String?>("msg") ?: ""
                    // An empty "msg" falls back to the localized copy-success text.
                    ClipboardUtils.copyTextInternal(
                        activity, text, text, "info",
                        if (TextUtils.isEmpty(message)) ResourceStrings.getString("ob_common_copy_tips") else message,
                        true
                    )
                    result.success(true)
                }
                "popVoucherTipsAlert" -> {
                    val topActivity = FlutterNavigationHelper.getTopActivity()
                    if (topActivity == null) {
                        result.success(false)
                    } else {
                        val voucherType = call.argument<String?>("voucherType") ?: ""
                        // The dialog is shown only on a FragmentActivity, and the reply tells
                        // Flutter whether it was shown.
                        if (topActivity is FragmentActivity) {
                            FuturesVoucherCouponIntroDialog.newInstance(voucherType)
                                .show(topActivity.getSupportFragmentManager(), "FuturesVoucherCouponIntroDialog")
                        }
                        result.success(topActivity is FragmentActivity)
                    }
                }
                "goContractKLinePage" -> {
                    val symbol = call.argument<String?>("symbol") ?: ""
                    // Uses the FlutterBoost top container's activity rather than currentActivity.
                    val activity = com.idlefish.flutterboost.containers.FlutterContainerManager.instance().getTopContainer().getContextActivity()
                    activity.startActivity(
                        FuturesKLineActivity.createIntent(activity, symbol, null)
                    )
                    result.success(true)
                }
                "getServerTimeMilliSecondsDifference" -> {
                    val type = call.argument<String>("type")
                    val timeType = type ?: ""
                    // "swap" returns the contract server-time offset. Any other or missing type
                    // returns the app timestamp.
                    val kwServerTime = if (timeType == "swap") {
                        ContractDataCache.getServerTimeOffset()
                    } else {
                        MyApplication.getApp().getTimestamp()
                    }
                    result.success(kwServerTime)
                }
                "getMarketSymbolData" -> {
                    result.success(MarketListManager.getInstance().getSpotState())
                }
                "ucenterEncryptPassword" -> {
                    // Encrypts the password with the account and the timestamp flag set. A null
                    // result is replied as "".
                    val encrypted = AppSession.encryptWithTimestamp(
                        call.argument<String?>("password"), call.argument<String?>("account"), true
                    )
                    result.success(encrypted ?: "")
                }
                "geeTest" -> {
                    // The "account" argument goes into sendSmsAreaCode and the "sendSmsAreaCode"
                    // argument into recipient. Both are then passed by position to
                    // queryCaptchaConfig.
                    val scene = call.argument<String?>("captchaType")
                    val type = call.argument<String?>("accountType")
                    val sendSmsAreaCode = call.argument<String?>("account")
                    val recipient = call.argument<String?>("sendSmsAreaCode") ?: ""
                    if (scene == null) {
                        result.error("999", "传递captchaType或accountType或account为空", "")
                        return
                    }

                    // Withdraw verification and deposit-address scenes need no account type or
                    // account and pass empty strings. Every other scene needs both, or it gets
                    // error "999".
                    if (AppConfig.SendVerfType.WITHDRAW_VERIFY.type == scene ||
                        "SEND_DEPOSIT_ADDR" == scene
                    ) {
                        // CaptchaCallbackAdapter owns the reply for both captcha paths.
                        CaptchaReporter
                            .queryCaptchaConfig(FlutterNavigationHelper.getTopActivity(), scene, "", "", recipient, CaptchaCallbackAdapter(result))
                    } else if (type != null && sendSmsAreaCode != null) {
                        CaptchaReporter
                            .queryCaptchaConfig(
                                FlutterNavigationHelper.getTopActivity(),
                                scene, type, sendSmsAreaCode, recipient, CaptchaCallbackAdapter(result)
                            )
                    } else {
                        result.error("999", "传递captchaType或accountType或account为空", "")
                    }
                }
                "sendCancelWithdrawEventbus" -> {
                    val data = call.arguments as String?
                    EventBus.getDefault().post(
                        data,
                        "com.ixlatix.mvp.presenter.assets.AssetsCurrencyDetailsPresenter_UPDATE_ASSET_RECHARGE_WITHDRAW"
                    )
                    result.success(true)
                }
                "isUserWithdrawKoreaTipsFlag" -> {
                    result.success(CacheManager.getKeyValueCache().getBoolean(AppHelper.getWithdrawDialogKey(), false))
                }
                "saveUserWithdrawKoreaTipsFlag" -> {
                    CacheManager.getKeyValueCache().putBoolean(AppHelper.getWithdrawDialogKey(), true)
                    result.success(true)
                }
                "onSelectCountry" -> {
                    val entityJson = call.argument<String?>("entity")
                    val moduleType = call.argument<String?>("moduleType")
                    // The entity JSON must decode to an object. Otherwise setModuleType throws on
                    // null and the catch replies with an error.
                    val entity = Gson().fromJson(entityJson, CountryEntity::class.java)
                    entity.setModuleType(moduleType)
                    // Subscribers to this tag get the entity first. It is then saved as JSON when
                    // a top activity exists.
                    EventBus.getDefault().post(
                        entity,
                        "com.ixlatix.mvp.presenter.register.MobileRegisterPresenter_update_country_code"
                    )
                    val activity = FlutterNavigationHelper.getTopActivity()
                    if (activity != null) {
                        PreferenceStore.putString(activity, PrefKeys.countryEntityKey, Gson().toJson(entity))
                    }
                    result.success(true)
                }
                "goAssetsHomePage" -> {
                    val activity = currentActivity ?: return
                    SchemeNavigator.openAssetsPage(activity)
                    result.success(true)
                }
                "goDepositPage" -> {
                    FlutterNavigator.openDepositHome(call.argument<String?>("currency") ?: "")
                    result.success(true)
                }
                "convertToServerTime" -> {
                    getServerTimeDifference(call, result)
                }
                "getSpotPrecision" -> {
                    @Suppress("UNCHECKED_CAST")
                    result.success(getSpotPrecision(call.arguments as MutableList<String?>))
                }
                "goSpotTradePage" -> {
                    val symbol = call.argument<String?>("symbol") ?: ""
                    val currency = call.argument<String?>("currency") ?: ""
                    val exchangeType = call.argument<Int?>("exchangeType") ?: 0
                    val activity = com.idlefish.flutterboost.containers.FlutterContainerManager.instance().getTopContainer().getContextActivity()
                    // Opens spot trading with the checked symbol, which may be "", and then
                    // finishes the Flutter container activity.
                    SchemeNavigator.openNormalTrade(activity, exchangeType, getSpotSymbol(currency, symbol))
                    activity.finish()
                    result.success(true)
                }
                "goSpotTradeKLinePage" -> {
                    val symbol = call.argument<String?>("symbol") ?: ""
                    AppSession.openKLinePair(com.idlefish.flutterboost.containers.FlutterContainerManager.instance().getTopContainer().getContextActivity(), symbol)
                    result.success(true)
                }
                "goContractTradePage" -> {
                    val currency = call.argument<String?>("currency") ?: ""
                    val symbol = call.argument<String?>("symbol") ?: ""
                    val activity = currentActivity ?: return
                    // Opens the futures pair with the checked symbol and then finishes the current
                    // activity.
                    SchemeNavigator.openFuturesPair(activity, getFuturesSymbol(currency, symbol))
                    activity.finish()
                    result.success(true)
                }
                "goContractPosition" -> {
                    val symbol = call.argument<String?>("symbol")
                    val activity = currentActivity
                    if (activity != null) {
                        SchemeNavigator.openContractVoucher(activity, null, symbol, 0)
                    }
                    result.success(true)
                }
                "goOtcTradePage" -> {
                    val activity = currentActivity
                    if (activity != null) {
                        // The current activity is finished right after the OTC page opens.
                        OtcH5Navigator.navigateFastTransaction(activity, "11")
                        activity.finish()
                    }
                    result.success(true)
                }
                "saveDexSearchHistoryList" -> {
                    // The raw string argument is stored under the key that getDexSearchHistoryList
                    // reads.
                    CacheManager.getKeyValueCache().putString("key_dex_history_record", call.arguments as String?)
                    result.success(true)
                }
                "getDexSearchHistoryList" -> {
                    getDexSearchHistoryList(result)
                }
                "saveUserWithdrawFirstTipsFlag" -> {
                    val activity = currentActivity
                    if (activity != null) {
                        // Stores the withdraw warning flag as true in preferences under the
                        // activity context.
                        PreferenceStore.putBoolean(activity, "withdraw_risk_warning_switch_new", true)
                    }
                    result.success(true)
                }
                "isUserWithdrawFirstTipsFlag" -> {
                    val activity = currentActivity
                    if (activity != null) {
                        result.success(PreferenceStore.getBoolean(activity, "withdraw_risk_warning_switch_new"))
                    }
                }
                "bindThirdPlatform" -> {
                    bindThirdPlatform(call, result)
                }
                "requestThirdPartyTypes" -> {
                    requestThirdPartyTypes(result)
                }
                "openSumsubAuth" -> {
                    openSumsubAuth(call, result)
                }
                "convertUSDTAmountToFiat" -> {
                    convertUSDTAmountToFiat(call, result)
                }
                "getCurrencyFiatList" -> {
                    getCurrencyFiatList(call, result)
                }
                "openInvitePage" -> {
                    val activity = currentActivity
                    if (activity != null) {
                        FeatureNavigator.openInvitePage(activity, null)
                    }
                    result.success(true)
                }
                "checkVerificationMethodMatches" -> {
                    val activity = currentActivity ?: return
                    // The top activity must be a BaseActivity, because its fragment transaction is
                    // passed to checkWithdrawBind. The callback replies with the match result.
                    AppSession.checkWithdrawBind(
                        (activity as BaseActivity<*>).supportFragmentManager.beginTransaction(), activity
                    ) { matched -> result.success(matched) }
                }
                "queryCurrenciesTradingInfo" -> {
                    FlutterTickerQueryUtil.handle(call, result)
                }
                "getContractTradeSymbol" -> {
                    getContractTradeSymbol(call, result)
                }
                "setScreenSecure" -> {
                    val activity = FlutterNavigationHelper.getTopActivity()
                    if (activity != null) {
                        // FLAG_SECURE stops screenshots and screen recording of the window. A
                        // missing value clears the flag.
                        if (call.argument<Boolean?>("value") ?: false) {
                            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        } else {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        }
                    }
                }
                "getHotCurrencyConfig" -> {
                    val assetSearchHotCurrency = AppConfigs.getCommonConfig().getAssetSearchHotCurrency()
                    if (!TextUtils.isEmpty(assetSearchHotCurrency)) {
                        // The config is split on commas with whitespace trimmed. For example,
                        // "BTC, ETH" becomes ["BTC","ETH"]. An empty config replies "".
                        val currencies = Splitter.on(",").trimResults().splitToList(assetSearchHotCurrency)
                        result.success(Gson().toJson(currencies))
                    } else {
                        result.success("")
                    }
                }
                "openWebViewPage" -> {
                    @Suppress("UNCHECKED_CAST")
                    openUrl(
                        call.argument<String?>("url"),
                        call.argument<String?>("title"),
                        call.argument<Map<String, String>?>("params")
                    )
                    // Replies the integer 1 after handing the URL to openUrl, whether or not a top
                    // activity was found.
                    result.success(1)
                }
                "uploadImage" -> {
                    uploadImage(call, result)
                }
                "uploadVideo" -> {
                    uploadVideo(call, result)
                }
                "recordVideo" -> {
                    recordVideo(call, result)
                }
                "compressVideo" -> {
                    compressVideo(call, result)
                }
                "cancelVideoOperation" -> {
                    cancelVideoOperation(call)
                    // Always replies null after asking the helper to cancel.
                    result.success(null)
                }
                "isFlutterReady" -> {
                    // Marks Flutter as ready in FlutterNavigator before replying true.
                    FlutterNavigator.setFlutterReady(true)
                    result.success(true)
                }
                "toUseVoucher" -> {
                    useVoucher(call)
                    // Replies true whatever useVoucher did, including for unknown voucher types.
                    result.success(true)
                }
                "isChineseLanguageFamily" -> {
                    isChineseLanguageFamily(result)
                }
                "isUserLogin" -> {
                    result.success(AppSession.hasUserToken())
                }
                else -> {
                    // Any method name not matched above is answered with notImplemented.
                    result.notImplemented()
                }
            }
        } catch (e: Exception) {
            // A synchronous exception becomes an error reply with a fixed code, the method name as
            // the message and the exception object as details.
            result.error("Exception encountered", call.method, e)
        }
    }

    /**
     * Types -1 and 0 show info, 1 a warning and 2 an error, and 4 shows a toast through the empty
     * handler. Each of these is skipped for an empty message. Type 3 shows the loading overlay
     * even with an empty message, and any other type does nothing.
     */
    private fun showToast(type: Int, message: String, canRemove: Boolean) {
        when (type) {
            -1, 0 -> {
                if (message.isNotEmpty()) {
                    ToastHelper.showInfo(message)
                }
            }
            1 -> {
                if (message.isNotEmpty()) {
                    ToastHelper.showWarning(message)
                }
            }
            2 -> {
                if (message.isNotEmpty()) {
                    ToastHelper.showError(message)
                }
            }
            3 -> {
                FlutterNavigationHelper.showLoading(message, canRemove)
            }
            4 -> {
                if (message.isNotEmpty()) {
                    ToastHelper.showWithType(message, ToastFactory.getEmptyHandler(), -97)
                }
            }
        }
    }

    /**
     * Combines the shared LoginStateUtils instance with a new FingerprintDialogVerifier. The lazy
     * field calls this once per bridge instance.
     */
    private fun createAccountSecurityUseCase(): AccountSecurityUseCase =
        AccountSecurityUseCase(
            LoginStateUtils.instance,
            FingerprintDialogVerifier(),
        )

    private fun getServerTimeDifference(call: MethodCall, result: MethodChannel.Result) {
        // A missing time counts as 0. The reply is a one-entry map {"time": ...} holding the
        // calibrated time for the given server.
        val server = call.argument<String?>("server")
        val time = call.argument<Long?>("time") ?: 0L
        val timeMap = LinkedHashMap<String, Any?>()
        timeMap["time"] = ServerTimeHelper.getCalibratedTime(ServerTimeDiffData(server, time))
        result.success(timeMap)
    }

    companion object
}
