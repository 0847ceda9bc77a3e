/*
 * Static accessors over the ConfigProvider singleton, which is fetched from the application
 * context on every call; most getters hand back or query one of its original, common, localized or
 * URL config objects. Country-dependent lookups use the user-center country code cached in the
 * key-value cache. Base, localized, share and Geetest lookups fall back to the system locale's
 * country when that code is empty, while network tips fall back to a default config instead.
 * Module URLs are built on Api.getBaseUrl(), with "main" mapped to an empty string and
 * "demoTrading" turned into a rewritten host.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.utils.thirdParty.GoogleHelper;
import com.ixlatix.appconfig.data.AppCommonConfig;
import com.ixlatix.appconfig.data.AppLocalizedConfig;
import com.ixlatix.appconfig.data.AppOriginalConfig;
import com.ixlatix.appconfig.data.AppUrlConfig;
import com.ixlatix.appconfig.data.DemoTradingUrlConfig;
import com.ixlatix.appconfig.data.GeetestDomainDto;
import com.ixlatix.appconfig.data.NetworkTipsConfig;
import com.ixlatix.mvp.model.api.Api;

import app.context.AppContext;
import app.urls.SupportUrls;
import config.AnalyticsDispatcher;
import config.ConfigProvider;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppConfigs {


    /**
     * Puts the current base URL first, then appends each enabled backup whose host is non-empty
     * and not already listed, keeping config order. For example, base "a" with backups [a enabled,
     * b disabled, c enabled] gives [a, c]. With no backups the list holds only the base URL.
     */
    @NonNull
    public static List<String> getBackupHostList() {
        List<String> result = new ArrayList<>();
        result.add(getBaseUrl());
        List<AppOriginalConfig.BackupHostEntity> backupHosts = getOriginalConfig().getBackupHosts();
        if (CollectionCheckUtils.isEmpty(backupHosts)) {
            return result;
        }
        for (AppOriginalConfig.BackupHostEntity backupHost : backupHosts) {
            if (backupHost.isEnable()) {
                // The contains check keeps a backup equal to the base URL, or a repeated backup,
                // from appearing twice.
                if (!TextUtils.isEmpty(backupHost.getHost()) && !result.contains(backupHost.getHost())) {
                    result.add(backupHost.getHost());
                }
            }
        }
        return result;
    }

    /**
     * How the ping offset kept by ClientInfo picks an entry from the backup list is decided inside
     * AnalyticsDispatcher.selectBackupHost.
     */
    public static String getBackupHostUrl() {
        int offset = ClientInfo.getInstance().getPingOffset();
        return AnalyticsDispatcher.selectBackupHost(getOriginalConfig().getBackupHosts(), offset);
    }

    public static String getBaseUrl() {
        String countryCode = getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            // The fallback reads the system Resources locale, not the app's own locale, so it
            // reflects the device setting.
            countryCode = Resources.getSystem().getConfiguration().locale.getCountry();
        }
        return getOriginalConfig().getBaseUrl(countryCode);
    }

    @NonNull
    public static AppCommonConfig getCommonConfig() {
        return getConfigHolder().getCommonConfig();
    }

    /**
     * Can return null when the common config has no Geetest domain for the country.
     */
    @Nullable
    public static GeetestDomainDto getGeetestDomain() {
        String countryCode = getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = Resources.getSystem().getConfiguration().locale.getCountry();
        }
        return getCommonConfig().getGeetestDomainByCountry(countryCode);
    }

    private static String toDemoTradingUrl(String url) {
        try {
            URL realUrl = new URL(url);
            DemoTradingUrlConfig urlConfig = ConfigProvider.getInstance(AppContext.getApp()).getUrlConfig().getDemoTradingUrlConfig();
            String demoTradingSubDomain = "futures.testnet";
            if (null != urlConfig) {
                String subDomainFromConfig = urlConfig.getDemoTradingSubDomain();
                if (!TextUtils.isEmpty(subDomainFromConfig)) {
                    demoTradingSubDomain = subDomainFromConfig;
                }
            }
            // String.replace changes every "www" in the host; a host without "www" is returned
            // unchanged under the demo rules.
            String host = realUrl.getHost().replace("www", demoTradingSubDomain);
            return realUrl.getProtocol() + "://" + host;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Reduces each entry of getBackupHostList to its host via TextUtil.getHostSafely, skipping
     * entries it cannot resolve, and keeps the same order.
     */
    public static List<String> getResolvedHostList() {
        List<String> hostList = getBackupHostList();
        List<String> result = new ArrayList<>();
        for (String host : hostList) {
            String s = TextUtil.getHostSafely(host);
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            result.add(s);
        }
        return result;
    }

    public static ConfigProvider getConfigHolder() {
        return ConfigProvider.getInstance(AppContext.getApp().getApplicationContext());
    }


    /**
     * Can be empty before the user center has stored a code, which is why callers fall back or
     * return defaults.
     */
    public static String getCountryCode() {
        return CacheManager.getKeyValueCache().getString("UCENTER_COUNTRY_CODE");
    }

    /** The KYC document page, configured in the support URL map under "kycDocumentLinkUrl". */
    public static String getKycDocumentLinkUrl() {
        return SupportUrls.loadSupportUrlValueByKeyIfHttpUrl("kycDocumentLinkUrl");
    }

    public static String getLocalizedBaseUrl() {
        String countryCode = getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = Resources.getSystem().getConfiguration().locale.getCountry();
        }
        return getOriginalConfig().getLocalizedBaseUrl(countryCode);
    }

    public static AppLocalizedConfig getLocalizedConfig() {
        return getConfigHolder().getLocalizedConfig();
    }

    /**
     * Returns the value for the current language's standard name, falling back to the English
     * entry when that is empty. A null or empty map gives "", but if neither key is present the
     * result is whatever Map.get returns, usually null.
     */
    public static String getLocalizedValue(Map<String, String> localizedValue) {
        if (CollectionCheckUtils.isMapEmpty(localizedValue)) {
            return "";
        }
        String key = CacheUtils.getCurrentStandardName();
        String value = localizedValue.get(key);
        if (TextUtils.isEmpty(value)) {
            value = localizedValue.get(CacheUtils.getStandardName(LanguageType.ENGLISH.getLanguage()));
        }
        return value;
    }

    /**
     * Non-special modules use the configured prefix, or the module name itself when none is
     * configured, joined to Api.getBaseUrl() by AnalyticsDispatcher.buildModuleUrl.
     */
    public static String getModuleUrl(String module) {
        if ("main".equals(module)) {
            return "";
        }
        if ("demoTrading".equals(module)) {
            return toDemoTradingUrl(Api.getBaseUrl());
        }
        String prefix = getOriginalConfig().getModulePrefix(module);
        if (TextUtils.isEmpty(prefix)) {
            prefix = module;
        }
        return AnalyticsDispatcher.buildModuleUrl(Api.getBaseUrl(), prefix);
    }

    /**
     * Same rules as getModuleUrl, except that joining goes through buildModuleUrlV2, and "api-dex"
     * is routed back to getModuleUrl.
     */
    public static String getModuleUrlV2(String module) {
        if ("main".equals(module)) {
            return "";
        }
        if ("demoTrading".equals(module)) {
            return toDemoTradingUrl(Api.getBaseUrl());
        }
        String prefix = getOriginalConfig().getModulePrefix(module);
        // api-dex 沿用 getModuleUrl 的拼接方式
        if ("api-dex".equals(module)) {
            return getModuleUrl(module);
        }
        if (TextUtils.isEmpty(prefix)) {
            prefix = module;
        }
        return AnalyticsDispatcher.buildModuleUrlV2(Api.getBaseUrl(), prefix);
    }

    /**
     * Unlike the URL lookups, there is no locale fallback: an empty cached code or a country
     * missing from the map yields a new default NetworkTipsConfig.
     */
    public static NetworkTipsConfig getNetworkTipsConfig() {
        String countryCode = getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            return new NetworkTipsConfig();
        }
        Map<String, NetworkTipsConfig> map = getCommonConfig().getNetworkTipsConfig();
        if (map != null && map.containsKey(countryCode)) {
            return map.get(countryCode);
        }
        return new NetworkTipsConfig();
    }

    public static AppOriginalConfig getOriginalConfig() {
        return getConfigHolder().getOriginalConfig();
    }

    public static String getShareBaseUrl() {
        String countryCode = getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = Resources.getSystem().getConfiguration().locale.getCountry();
        }
        return getOriginalConfig().getShareBaseUrl(countryCode);
    }

    /**
     * Returns only the host part of the share base URL, or "" when it fails to parse; URI.getHost
     * can still give null for strings that parse but have no host.
     */
    public static String getShareHost() {
        String shareBaseUrl = getShareBaseUrl();
        try {
            final URI uri = new URI(shareBaseUrl);
            return uri.getHost();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static AppUrlConfig getUrlConfig() {
        return getConfigHolder().getUrlConfig();
    }

    /**
     * Looks up the per-language map stored under key and resolves it with getLocalizedValue; an
     * empty video list gives "".
     */
    public static String getVideoUrl(String key) {
        Map<String, Map<String, String>> videoUrlList = getUrlConfig().getVideoUrlList();
        if (CollectionCheckUtils.isMapEmpty(videoUrlList)) {
            return "";
        }
        return getLocalizedValue(videoUrlList.get(key));
    }

    /**
     * True only when the device UUID appears in the common config's diagnose list; an empty or
     * missing list means false.
     */
    public static boolean isDiagnoseUser(Context context) {
        String deviceUuid = DeviceUtils.getDeviceUuid(context);
        List<String> diagnoseUserList = getCommonConfig().getDiagnoseUserList();
        if (CollectionCheckUtils.isEmpty(diagnoseUserList)) {
            return false;
        }
        return diagnoseUserList.contains(deviceUuid);
    }

    /**
     * All three must hold: the config flag, API level 28 (P) or higher, and usable Google sign-in.
     * Short-circuiting means the Google check runs only when the first two pass.
     */
    public static boolean isPasskeysEnabled() {
        return getCommonConfig().isPasskeysEnable()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && GoogleHelper.canUseGoogleSignIn(AppContext.getApp());
    }

    /**
     * Values already derived from the old common config, such as QuantitySymbolCache's list, stay
     * as they are until they are rebuilt.
     */
    public static void refreshCommonConfig() {
        getConfigHolder().reloadCommonConfig();
    }
}
