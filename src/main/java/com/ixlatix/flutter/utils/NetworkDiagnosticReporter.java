/*
 * Runs a network self-check from a Flutter-hosted screen and puts the result on the clipboard.
 * After start() the phone-state permission is requested. Once it is granted, a loading dialog
 * appears, each backup host is timed, and two more hosts are pinged on a background scheduler. The
 * delays, ping results and device, app and session details are gathered into an ordered JSON
 * object, which is Base64-encoded and copied to the clipboard. The dialog closes whether pinging
 * succeeds or fails. If permission is denied, only an error toast is shown.
 */
package com.ixlatix.flutter.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.FlutterContainerManager;
import com.idlefish.flutterboost.containers.FlutterViewContainer;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ClipboardUtils;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.app.utils.HttpHelper;
import com.ixlatix.app.utils.VpnUtils;
import com.ixlatix.app.utils.HostLatencyTester;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UrlUtils;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.MobileInfoEntity;
import com.ixlatix.mvp.model.entity.assets.CombinationData;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.context.AppContext;
import com.idlefish.flutterboost.FlutterBoost;
import app.common.util.ContractDataCache;
import app.wellalor.NetworkLatency;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import app.util.PermissionRequester;
import io.reactivex.schedulers.Schedulers;
import toast.ToastHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class NetworkDiagnosticReporter {

    private final Activity activity;
    private final RxPermissions permissions;
    private final RxErrorHandler errorHandler;
    private LoadingProgressDialog loadingDialog;

    public NetworkDiagnosticReporter() {
        // The activity of the top Flutter container is preferred, and FlutterBoost's current
        // activity is the fallback when there is no container or the container has no activity.
        // The result must be a FragmentActivity, because RxPermissions is built from it straight
        // away.
        final FlutterViewContainer activityContainer = FlutterContainerManager.instance().getTopContainer();
        Activity curActivity = activityContainer != null ? activityContainer.getContextActivity() : null;
        if (curActivity == null) {
            curActivity = FlutterBoost.instance().currentActivity();
        }
        this.activity = curActivity;
        permissions = new RxPermissions((FragmentActivity) activity);
        // The error handler is built on the application context and is passed to the permission
        // request below.
        errorHandler = RxErrorHandler.builder()
                .with(activity.getApplicationContext())
                .responseErrorListener(ResponseErrorListener.EMPTY)
                .build();
    }

    public void release() {

    }

    /**
     * Entry point: nothing is measured until the phone-state permission has been granted.
     */
    public void start() {
        checkPhoneStatusPermission();
    }

    private void checkPhoneStatusPermission() {
        PermissionRequester.request(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                startDiagnosis();
            }

            @Override
            public void onDenied() {
                ToastHelper.showError(ResourceStrings.getString("ob_please_open_phone_status_permission"));
            }
        }, permissions, errorHandler, PermissionRequester.getPhoneStatePermissions());
    }

    private void startDiagnosis() {
        // The dialog is created lazily and reused, and it is shown only if it is not already
        // visible, so calling start again does not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(activity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMessage(ResourceStrings.getString("ob_common_loading_tip"));
            loadingDialog.show();
        }
        // Passing the list through a HashSet drops duplicate hosts so each one is timed once, but
        // the original order is lost.
        final List<String> hosts = new ArrayList<>(new HashSet<>(AppConfigs.getBackupHostList()));
        new HostLatencyTester().pingAll(hosts, new HostLatencyTester.FinishCallback() {
            @Override
            public void onFinished(Map<String, Long> delayMap) {
                pingDomains(delayMap);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void pingDomains(@NonNull Map<String, Long> domainDelayMap) {
        // mergeDelayError subscribes to both pings, and because each ping turns its own failure
        // into a placeholder item, the merge normally yields two items. toMap keys them by request
        // type so extractPingResults can look them up by name. observeOn moves delivery to the
        // main thread before the clipboard work, and doFinally closes the dialog after either
        // outcome.
        Observable.mergeDelayError(
                pingObservable("pingAppleDomain", "www.apple.com"),
                pingObservable("pingCurDomain", UrlUtils.getHost(Api.getBaseUrl()))
        ).subscribeOn(Schedulers.io())
                .toMap(CombinationData::getRequestType)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(
                        pingResults -> onPingSuccess(domainDelayMap, pingResults),
                        throwable -> onPingError(domainDelayMap, throwable)
                );
    }

    private void dismissLoading() throws Exception {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void onPingSuccess(Map<String, Long> hostDelayMap,
                               Map<String, CombinationData<String>> pingResults) throws Exception {
        sendReport(hostDelayMap, extractPingResults(pingResults));
    }

    /**
     * The error is not inspected: the report is still sent, with both ping entries set to the
     * placeholder.
     */
    private void onPingError(Map<String, Long> hostDelayMap, Throwable throwable) throws Exception {
        sendReport(hostDelayMap, extractPingResults(null));
    }

    /**
     * Builds the two ping entries in a fixed order, current domain first. A null or empty map, or
     * a missing key, yields "--" for that entry. For example, a map holding only the Apple result
     * gives pingCurDomain "--" and pingAppleDomain that result's data.
     */
    private Map<String, String> extractPingResults(@Nullable Map<String, CombinationData<String>> pingResults) {
        Map<String, String> pingStringMap = new LinkedHashMap<>();
        if (CollectionCheckUtils.isMapEmpty(pingResults)) {
            pingStringMap.put("pingCurDomain", "--");
            pingStringMap.put("pingAppleDomain", "--");
        } else {
            CombinationData<String> appleCD = pingResults.get("pingAppleDomain");
            CombinationData<String> curNetCD = pingResults.get("pingCurDomain");
            pingStringMap.put("pingCurDomain", curNetCD != null ? curNetCD.getData() : "--");
            pingStringMap.put("pingAppleDomain", appleCD != null ? appleCD.getData() : "--");
        }
        return pingStringMap;
    }

    private Observable<CombinationData<String>> pingObservable(
            final String requestType, final String url) {
        // The fallback item carries the same request type, so a failed ping still lands under its
        // own key in the result map, with "--" as its data.
        final CombinationData<String> defValue =
                new CombinationData<>(requestType, "--");
        return Observable.fromCallable(() -> pingDomain(requestType, url))
                .onErrorReturnItem(defValue);
    }

    private static CombinationData<String> pingDomain(String requestType, String requestUrl) throws Exception {
        return NetworkLatency.measureLatency(requestType, requestUrl);
    }

    private void sendReport(@NonNull Map<String, Long> hostDelayMap,
                            @NonNull Map<String, String> pingResults) {
        copyToClipboard(buildReportJson(hostDelayMap, pingResults));
    }

    private void copyToClipboard(String reportJson) {
        // base64 encode
        final String value = Base64.encodeToString(reportJson.getBytes(), Base64.DEFAULT);
        ClipboardUtils.copyTextWithLabelAndTip(
                activity.getApplicationContext(), value, "info",
                ResourceStrings.getString(
                        "ob_self_test_information_copied_to_clipboard") // 自测信息已复制到剪贴板
        );
    }

    private String buildReportJson(@NonNull Map<String, Long> hostDelayMap,
                                   @NonNull Map<String, String> pingResults) {
        final MobileInfoEntity mobileInfoEntity =
                HttpHelper.buildMobileInfo(AppSession.getAppContext());
        final String countryCode = AppConfigs.getCountryCode();
        // A LinkedHashMap keeps insertion order, so the JSON fields appear in the order they are
        // put here, and putAll places the two ping entries right after customDomain.
        final Map<String, Object> reportObject = new LinkedHashMap<>();
        String digitalId = UserSession.getCurrentDigitalId();
        // An empty or null digital id is reported as "--".
        reportObject.put("uid", TextUtils.isEmpty(digitalId) ? "--" : digitalId);
        reportObject.put("platform", "Android");
        reportObject.put("appVersion", TextUtil.getAppVersion());
        reportObject.put("curDomain", Api.getBaseUrl());
        // Both server time offsets are reported as a number followed by "ms".
        reportObject.put("serverDiffOfContract", ContractDataCache.getServerTimeOffset() + "ms");
        reportObject.put("ipCountry", countryCode);
        reportObject.put("channel", "official");
        reportObject.put("packTime", getReleaseTime());
        String carrierOperator = SensorsDataUtils.getOperator(AppContext.getContext());
        if (TextUtils.isEmpty(carrierOperator)) {
            carrierOperator = "--";
        }
        reportObject.put("carrier", carrierOperator);
        reportObject.put("model", mobileInfoEntity.getPhoneModel());
        reportObject.put("systemVersion", mobileInfoEntity.getSystemVersion());
        reportObject.put("uuid",
                DeviceUtils.getDeviceUuid(AppContext.getContext()));
        reportObject.put("networkType", mobileInfoEntity.getNetWorkType());
        reportObject.put("serverDiffOfMain", MyApplication.getApp().getTimestamp() + "ms");
        reportObject.put("abTestDistinctId", SensorsDataAPI.sharedInstance().getDistinctId());
        reportObject.put("domainList", formatDomainDelays(hostDelayMap));
        reportObject.put("customDomain", String.valueOf(AppSession.hasSelectedLinkBaseUrl()));
        reportObject.putAll(pingResults);
        reportObject.put("vpn",
                String.valueOf(VpnUtils.isVpnConnected(MyApplication.getApp())));
        reportObject.put("gitHash", "00b7929e8");
        // The check time is always formatted in the Asia/Shanghai zone, whatever zone the device
        // uses.
        reportObject.put("checkTime",
                DateUtils.formatDateTimeSecondsInZone(System.currentTimeMillis(), "Asia/Shanghai"));
        return new Gson().toJson(reportObject).replace("\\", "");
    }

    @NonNull
    private String formatDomainDelays(@NonNull Map<String, Long> hostDelayMap) {
        // Every entry is prefixed with ", "; substring(1) drops the leading comma and trim drops
        // the leading space. For example, {a.com=12, b.com=30} becomes "url: a.com, delay: 12ms,
        // url: b.com, delay: 30ms". An empty map gives "--", and entries follow the map's
        // iteration order.
        final StringBuilder hostBuilder = new StringBuilder();
        for (Map.Entry<String, Long> entry : hostDelayMap.entrySet()) {
            hostBuilder.append(", ")
                    .append("url: ").append(entry.getKey()).append(", ")
                    .append("delay: ").append(entry.getValue()).append("ms");
        }
        return hostBuilder.length() > 0 ? hostBuilder.substring(1).trim() : "--";
    }

    /**
     * Reads the "releaseTime" meta-data, parses it with the pattern yyyy-MM-dd_HHmm and passes its
     * epoch milliseconds to DateUtils.formatTimestampHourMinute. Any exception is caught and the
     * value read so far is returned: the empty string if the lookup failed, or the raw meta-data
     * value if only the parsing failed.
     */
    private String getReleaseTime() {
        String timeStr = "";
        try {
            String pkgName = MyApplication.getApp().getPackageName();
            timeStr = MyApplication.getApp().getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA)
                    .metaData.getString("releaseTime");
            Date date = new SimpleDateFormat("yyyy-MM-dd_HHmm").parse(timeStr);
            if (date != null) {
                timeStr = DateUtils.formatTimestampHourMinute(String.valueOf(date.getTime()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }
}
