/*
 * Builds a Base64-encoded JSON payload that describes the device, the app build and the session,
 * together with measured delays to the configured base URL. It also has helpers that read or
 * refresh the current member id. getCountryCode calls requestCountryCode, which blocks the calling
 * thread on a latch until the ping callback has built the payload or 30 seconds pass. Failures
 * while building or waiting end as a null result, not an exception, so callers must treat null as
 * "no payload".
 */
package app.appinfo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.app.utils.HttpHelper;
import com.ixlatix.app.utils.HostLatencyTester;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.MobileInfoEntity;
import com.ixlatix.mvvm.uploadAppInfo.model.DomainEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import java.util.concurrent.atomic.AtomicReference;

class DeviceInfo {

    // Pings the base host, builds the encoded device info from the delays and waits up to 30 seconds for it.
    private static String requestCountryCode() {
        // A count of one lets the first callback release the waiting thread; extra countDown calls
        // after that do nothing.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // The callback stores the payload here so the waiting thread can read it once the latch
        // opens; it stays null if nothing is stored in time.
        AtomicReference<String> result = new AtomicReference<>();
        String urls = AppConfigs.getBaseUrl();
        List<String> domains = new ArrayList<>();
        domains.add(urls);
        HostLatencyTester checker = new HostLatencyTester();
        checker.pingAll(domains, result1 -> {
            result.set(buildDeviceInfoJsonSafe(result1));
            try {
                countDownLatch.countDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        try {
            // await returns false on timeout instead of throwing; that result is ignored, so a
            // timeout falls through and returns null unless the callback has already set a value.
            countDownLatch.await(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.get();
    }

    /**
     * Despite the name, this returns the encoded device-info payload and blocks the caller for up
     * to 30 seconds.
     */
    public static String getCountryCode() {
        try {
            return requestCountryCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String buildDeviceInfoJson(Map<String, Long> result) {
        MobileInfoEntity mobileInfo = getMobileInfo();
        List<DomainEntity> domainList = new ArrayList<>();
        // Each measured host becomes one entry with its delay as a string, e.g. base URL mapped to
        // 120 gives url = base URL and delay "120".
        for (Map.Entry<String, Long> entry : result.entrySet()) {
            DomainEntity entity = new DomainEntity();
            entity.url = entry.getKey();
            entity.delay = String.valueOf(entry.getValue());
            domainList.add(entity);
        }
        String ipCountry = AppConfigs.getCountryCode();
        // LinkedHashMap keeps the keys in insertion order in the serialized JSON.
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("model", mobileInfo.getPhoneModel());
        map.put("appVersion", TextUtil.getAppVersion());
        map.put("systemVersion", mobileInfo.getSystemVersion());
        map.put("curDomain", Api.getBaseUrl());
        // The list is stored as an already-serialized string, so the outer toJson escapes its
        // quotes with backslashes; the replace below removes every backslash in the result,
        // including those escapes.
        map.put("domainList", new Gson().toJson(domainList));
        map.put("networkType", mobileInfo.getNetWorkType());
        map.put("operator", mobileInfo.getOperator());
        map.put("uuid", DeviceUtils.getDeviceUuid(AppSession.getAppContext()));
        map.put("ipCountry", ipCountry);
        map.put("customDomain", String.valueOf(AppSession.hasSelectedLinkBaseUrl()));
        map.put("abTestDistinctId", SensorsDataAPI.sharedInstance().getDistinctId());
        map.put("abTestLoginId", SensorsDataAPI.sharedInstance().getLoginId());
        String gitHash = "00b7929e8";
        map.put("gitHash", gitHash);
        String apkMills = "";
        try {
            String packageName = AppSession.getAppContext().getPackageName();
            // Only NameNotFoundException is caught here; any other exception, such as one from
            // absent metadata, propagates to buildDeviceInfoJsonSafe, which turns it into null.
            ApplicationInfo applicationInfo = AppSession.getAppContext().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            apkMills = applicationInfo.metaData.getString("releaseTime");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // apkMills stays the empty string when the lookup fails.
        map.put("apkMills", apkMills);

        String memberId = UserSession.getCurrentDigitalId();
        // The UID key is left out entirely when there is no digital id.
        if (!TextUtil.isBlankOrNull(memberId)) {
            map.put("UID", memberId);
        }
        map.put("serverDiff", String.valueOf(MyApplication.getApp().getTimestamp()));
        String jsonResult = new Gson().toJson(map);
        jsonResult = jsonResult.replace("\\", "");
        // NO_WRAP yields a single line with no newline characters.
        return Base64.encodeToString(jsonResult.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Throwable is caught so that the ping callback always gets past result.set and reaches
     * countDown; otherwise the waiter would sit out the full 30 seconds.
     */
    private static String buildDeviceInfoJsonSafe(Map<String, Long> result) {
        try {
            return buildDeviceInfoJson(result);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the member id only while a user token exists, and null otherwise; this is a
     * different id from the digital id sent as UID.
     */
    public static String getUserId() {
        boolean succ = AppSession.hasUserToken();
        if (!succ) return null;
        return UserSession.getCurrentMemberId();
    }

    /**
     * Falls back to an empty entity so the payload builder reads default values instead of
     * failing.
     */
    private static MobileInfoEntity getMobileInfo() {
        try {
            return HttpHelper.buildMobileInfo(AppSession.getAppContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MobileInfoEntity();
    }

    /**
     * Refreshes only when logged in and the member id is still unknown; in every other case the
     * callback is never invoked.
     */
    public static void requestUserId(UserSession.UserInfoCallback callback) {
        if (!AppSession.hasUserToken()) return;
        if (!TextUtils.isEmpty(UserSession.getCurrentMemberId())) return;
        UserSession.getInstance().refreshUserInfoWithCallback(callback);
    }
}
