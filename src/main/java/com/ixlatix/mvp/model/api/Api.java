/*
 * Resolves the app's network host and builds URLs from it. getBaseUrl uses the RetrofitUrlManager
 * global domain outside debug mode and falls back to the mutable APP_DOMAIN. setAppDomain writes
 * both and, when the value really changes, notifies listeners through EventBus and the Flutter
 * side. The image URL builders and appendIgnore add fixed path pieces or the library's ignore
 * marker to that host.
 */
package com.ixlatix.mvp.model.api;

import android.text.TextUtils;

import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.flutter.utils.FlutterNavigationHelper;

import java.util.Objects;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;
import okhttp3.MediaType;

import org.simple.eventbus.EventBus;

public abstract class Api {
    /**
     * When true, getBaseUrl returns APP_DOMAIN as it is and never asks the URL manager for its
     * global domain.
     */
    public static boolean DEBUG_MODE = false;
    public static boolean COMMON_CONFIG_DEBUG_MODE = false;
    public static final int RequestSuccess = 200;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    /**
     * Replaced by setAppDomain; outside debug mode it is only a fallback for when no global domain
     * has been set.
     */
    public static String APP_DOMAIN = "https://www.exchange-domain.example";
    public static final String ANDROID_VERSION_CONFIG_URL = "https://app-config.storage-bucket.example/config/AndroidUpgrade.json";
    public static final String ANDROID_VERSION_CONFIG_URL_DEBUG = "https://test.sample-apps.example/config/AndroidUpgrade.json";
    public static final String ANDROID_VERSION_CONFIG_CDN_URL = "https://www.sample-apps.example/config/AndroidUpgrade.json";
    public static final String VERSION_FILE_NAME = "AndroidUpgrade.json";

    public static String getBaseUrl() {
        String url = APP_DOMAIN;
        if (!DEBUG_MODE) {
            HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
            if (httpUrl != null) {
                url = httpUrl.toString();
            }
        }
        return formatHost(url);
    }

    private static String formatHost(String host) {
        // Removes one trailing slash only; the host must not be null.
        if (host.endsWith("/")) {
            return host.substring(0, host.length() - 1);
        }
        return host;
    }

    public static String getContractOldPath() {
        return "/api/v1/contract/";
    }

    public static String getContractTargetPath() {
        return "/app/contract/v1/contract/";
    }

    public static void setAppDomain(String domain) {

        // Compared before the assignment below, because afterwards the two values would always
        // match and no change event would ever fire.
        final boolean equals = Objects.equals(Api.APP_DOMAIN, domain);
        Api.APP_DOMAIN = domain;

        // An empty or null domain is still stored in APP_DOMAIN, but it is not pushed to the URL
        // manager.
        if (!TextUtils.isEmpty(domain)) {
            RetrofitUrlManager.getInstance().setGlobalDomain(domain);
        }
        if (!equals) {
            EventBus.getDefault().post("", "api_host_changed");
            FlutterNavigationHelper.INSTANCE.notifyDomainUpdate(domain);
        }

    }

    public static String appendIgnore(String businessName) {
        // The #url_ignore suffix is the marker RetrofitUrlManager recognizes for leaving a URL's
        // own host in place.
        return TextUtil.concat(businessName, "#url_ignore");
    }

    public static String getImageUrl(String imageUrl) {
        if (TextUtil.isBlank(imageUrl)) {
            return "";
        }
        return Api.getBaseUrl() + "/app/platform/file/download/" + imageUrl;
    }

    public static String getImageUrlWithIgnore(String imageUrl) {
        if (TextUtil.isBlank(imageUrl)) {
            return "";
        }
        return Api.getBaseUrl() + "/app/platform/file/download/" + imageUrl + "#url_ignore";
    }
}
