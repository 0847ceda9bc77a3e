/*
 * Collects network and device diagnostics and copies them to the clipboard as Base64 text.
 * runSelfTestWithPermission asks for phone-state permissions and, once they are granted,
 * runSelfTest shows a loading dialog and calls runPingCheck. runPingCheck first pings the backup
 * hosts through pingHelper. It then pings the current API host and a public host in parallel on
 * the io scheduler. Both results are merged with device, session and timing fields into ordered
 * JSON. The one pingHelper instance is shared across runs, and runSelfTest cancels it in each
 * check's final callback.
 */
package app.diagnostics

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import app.common.util.ContractDataCache
import app.context.AppContext
import app.wellalor.NetworkLatency
import app.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.PermissionRequester
import com.google.gson.Gson
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ClipboardUtils
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.DeviceUtils
import com.ixlatix.app.utils.HttpHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.VpnUtils
import com.ixlatix.app.utils.HostLatencyTester
import com.ixlatix.app.utils.UrlUtils
import com.ixlatix.app.utils.UserSession
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.assets.CombinationData
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import java.text.SimpleDateFormat
import java.util.Locale
import toast.ToastHelper

/**
 * pingHelper can be passed in through the constructor; by default each reporter creates its own.
 */
class SelfTestReporter(
    private val pingHelper: HostLatencyTester = HostLatencyTester()
) {
    /**
     * runSelfTest calls this once the domain pings finish, fail or are disposed.
     */
    fun releasePingHelper() {
        pingHelper.cancel()
    }

    // 先测各备用域名延迟，再测当前域名与公共域名的连通性，最后汇总为自检信息
    fun runPingCheck(onInfo: Consumer<String>, onFinally: Action): Disposable {
        // The CompositeDisposable starts empty and only receives the domain-ping subscription
        // after pingAll reports back. If it is disposed before that, the callback returns at the
        // isDisposed check and neither onInfo nor onFinally runs.
        val disposables = CompositeDisposable()
        // Going through a HashSet drops duplicates, so each backup host is pinged once, but the
        // list order is not kept.
        val pingList = ArrayList(HashSet(AppConfigs.getBackupHostList()))
        pingHelper.pingAll(pingList) { hostResultMap ->
            if (disposables.isDisposed) return@pingAll

            // doFinally runs onFinally after success, error or disposal, so the caller's cleanup
            // happens on every outcome of the domain pings.
            val pingObs = fetchDomainPings()
                .doFinally(onFinally)
            // On error the host results are still reported, with both domain-ping fields set to
            // "--".
            disposables.add(
                pingObs.subscribe(
                    { pingTimeMap -> onInfo.accept(buildSelfTestInfo(hostResultMap, pingTimeMap)) },
                    { onInfo.accept(buildSelfTestInfo(hostResultMap, defaultPingResults())) }
                )
            )
        }
        return disposables
    }

    private fun runSelfTest(activity: Activity) {
        // A finishing activity gets no dialog and no ping run.
        if (activity.isFinishing) return

        val loadingProgressDialog = LoadingProgressDialog(activity).apply {
            setLoadingText(ResourceStrings.getString("ob_common_loading_tip"))
            if (!isShowing) show()
        }
        runPingCheck(
            onInfo = { info -> copyToClipboard(activity, info) },
            onFinally = {
                if (loadingProgressDialog.isShowing && !activity.isFinishing) {
                    // The dialog is dismissed only while it is still showing and the activity is
                    // not finishing, but releasePingHelper runs in either case.
                    loadingProgressDialog.dismiss()
                }
                releasePingHelper()
            }
        )
    }

    // 自检信息以 Base64 编码后复制到剪贴板
    fun copyToClipboard(activity: Activity?, selfTestInfo: String) {
        // A null activity makes this a no-op.
        activity ?: return
        // Base64.DEFAULT inserts line breaks into the output, so a long report is copied as
        // several lines.
        val base64EncodedString = Base64.encodeToString(selfTestInfo.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        val toastMessage = ResourceStrings.getString("ob_self_test_information_copied_to_clipboard")
        // The encoded text is passed twice, together with the label "info" and the
        // copied-to-clipboard toast message.
        ClipboardUtils.copyTextInternal(
            activity,
            base64EncodedString,
            base64EncodedString,
            "info",
            toastMessage,
            true
        )
    }

    /**
     * A LinkedHashMap keeps insertion order in the JSON. The two ping fields from pingTimeMap land
     * between serverDiffOfContract and packageTime, with pingCurDomain first whenever they come
     * from parsePingResults or defaultPingResults.
     */
    private fun buildSelfTestInfo(hostResultMap: Map<String, Long>, pingTimeMap: Map<String, String>): String {
        val networkInfo = HttpHelper.buildMobileInfo(AppSession.getAppContext())
        // A null or empty digital id is reported as "--".
        val digitalId2 = UserSession.getCurrentDigitalId().let { if (it.isNullOrEmpty()) "--" else it }
        val timestamp = MyApplication.getApp().getTimestamp()

        val map: MutableMap<String, String?> = LinkedHashMap()
        map["uid"] = digitalId2
        map["platform"] = "Android"
        map["carrier"] = networkInfo.operator
        map["ipCountry"] = AppConfigs.getCountryCode()
        map["channel"] = "official"
        map["model"] = networkInfo.phoneModel
        map["appVersion"] = TextUtil.getVersionString()
        map["systemVersion"] = networkInfo.systemVersion
        map["uuid"] = DeviceUtils.getDeviceUuid(AppContext.get())
        map["networkType"] = networkInfo.netWorkType
        map["curDomain"] = Api.getBaseUrl()
        map["domainList"] = formatDomainList(hostResultMap)
        map["customDomain"] = AppSession.hasSelectedLinkBaseUrl().toString()
        map["vpn"] = VpnUtils.isVpnConnected(MyApplication.getApp()).toString()
        map["serverDiffOfMain"] = "${timestamp}ms"
        map["serverDiffOfContract"] = "${ContractDataCache.getServerTimeOffset()}ms"
        map.putAll(pingTimeMap)
        map["packageTime"] = getPackageTime()
        map["checkTime"] = DateUtils.formatDateTimeSecondsInZone(System.currentTimeMillis(), "Asia/Shanghai")
        // gitHash is a fixed literal, not read at run time.
        map["gitHash"] = "00b7929e8"

        // 去除 JSON 中的反斜杠
        return Gson().toJson(map).replace("\\", "")
    }

    /**
     * Each entry adds ", url: X, delay: Nms". substring(1) plus trim then strip the leading comma
     * and space. For example, {a=12} becomes "url: a, delay: 12ms", and an empty map gives "--".
     */
    private fun formatDomainList(hostResultMap: Map<String, Long>): String {
        val sb = StringBuilder()
        for ((url, delay) in hostResultMap.entries) {
            sb.append(", ").append("url: ").append(url).append(", ").append("delay: ").append(delay).append("ms")
        }
        return if (sb.isNotEmpty()) sb.substring(1).trim() else "--"
    }

    /**
     * Reads the releaseTime meta-data, parses it with yyyy-MM-dd_HHmm in the default locale and
     * reformats it with formatTimestampHourMinute. Any exception is printed, and the current
     * packageTimeStr is returned. That value is empty when the meta-data or the key is missing,
     * because parsing "" throws. It is the raw text when the text does not match the pattern.
     */
    private fun getPackageTime(): String {
        var packageTimeStr = ""
        try {
            val packageName: String = AppSession.getAppContext().getPackageName()
            val appInfo = AppSession.getAppContext().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val rawTime = appInfo.metaData.getString("releaseTime")
            if (rawTime != null) {
                packageTimeStr = rawTime
            }

            val sdf = SimpleDateFormat("yyyy-MM-dd_HHmm", Locale.getDefault())
            val date = sdf.parse(packageTimeStr)
            if (date != null) {
                packageTimeStr = DateUtils.formatTimestampHourMinute(date.time.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageTimeStr
    }

    /**
     * Each ping already turns its own error into a "--" item, so the merge normally emits two
     * items. toMap keys them by requestType, and parsePingResults runs before the result is
     * delivered on the main thread.
     */
    private fun fetchDomainPings(): Single<Map<String, String>> {
        val pings = Observable.mergeDelayError(
            pingDomainAsync("pingAppleDomain", "www.apple.com"),
            pingDomainAsync("pingCurDomain", UrlUtils.getHost(Api.getBaseUrl()))
        )
            .subscribeOn(Schedulers.io())
        return pings.toMap { it.requestType }
            .map { map -> parsePingResults(map) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A failure in pingDomain becomes a CombinationData of key and "--", so one bad host does not
     * fail the merge.
     */
    private fun pingDomainAsync(key: String, url: String): Observable<CombinationData<String>> {
        val defaultValue = CombinationData(key, "--")
        return Observable.fromCallable { pingDomain(key, url) }
            .onErrorReturnItem(defaultValue)
    }

    private fun pingDomain(key: String, url: String): CombinationData<String> {
        return NetworkLatency.measureLatency(key, url)
    }

    /**
     * A null or empty map falls back to defaultPingResults. Otherwise a missing entry or null data
     * becomes "--", and pingCurDomain is always put first.
     */
    private fun parsePingResults(combinationDataMap: Map<String, CombinationData<String>>?): Map<String, String> {
        if (CollectionCheckUtils.isMapEmpty(combinationDataMap)) {
            return defaultPingResults()
        }
        val data1 = combinationDataMap?.get("pingAppleDomain")
        val data2 = combinationDataMap?.get("pingCurDomain")
        return LinkedHashMap<String, String>().apply {
            put("pingCurDomain", data2?.data ?: "--")
            put("pingAppleDomain", data1?.data ?: "--")
        }
    }

    private fun defaultPingResults(): Map<String, String> {
        return LinkedHashMap<String, String>().apply {
            put("pingCurDomain", "--")
            put("pingAppleDomain", "--")
        }
    }

    /**
     * Only a FragmentActivity is accepted because RxPermissions is built from it. Any other
     * activity, or one that is finishing, returns silently.
     */
    fun runSelfTestWithPermission(activity: Activity) {
        val fragmentActivity = (activity as? FragmentActivity) ?: return
        if (fragmentActivity.isFinishing) return

        val rxErrorHandler = RxErrorHandler.builder()
            .with(fragmentActivity.applicationContext)
            .responseErrorListener(ResponseErrorListener.EMPTY)
            .build()

        PermissionRequester.request(
            object : PermissionRequester.PermissionCallback {
                // Granting leads to runSelfTest; denying only shows an error toast asking the user
                // to enable the phone-status permission.
                override fun onGranted() = runSelfTest(fragmentActivity)
                override fun onDenied() { ToastHelper.showError(ResourceStrings.getString("ob_please_open_phone_status_permission")) }
            },
            RxPermissions(fragmentActivity),
            rxErrorHandler,
            *PermissionRequester.getPhoneStatePermissions()
        )
    }
}
