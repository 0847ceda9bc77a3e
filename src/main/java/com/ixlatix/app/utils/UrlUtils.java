/*
 * Builds and rewrites URLs: appending encoded query parameters, joining the API base URL with the
 * current standard name, extracting hosts, and resolving configured links. resolveUrl chooses a
 * path by the URL's shape. Full URLs get their last two host labels from the API base host.
 * {domain} templates get the app host with its first label dropped, plus a locale path. Other
 * strings that isAppScheme rejects become locale-prefixed paths under the API base URL.
 */
package com.ixlatix.app.utils;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlatix.appconfig.data.AppCommonConfig;
import com.ixlatix.mvp.model.api.Api;

import java.net.URI;
import java.net.URLEncoder;
import java.util.Map;

public final class UrlUtils {

    public static String appendParams(String url, Map<String, String> params) {
        // Null or empty input, or no parameters, returns url as given.
        if (url == null || url.length() == 0 || params == null || params.isEmpty()) {
            return url;
        }
        if (!url.contains("?")) {
            url += "?";
        }
        // After these checks url ends in '?' or '&', e.g. "a" becomes "a?" and "a?b=1" becomes
        // "a?b=1&".
        if (!url.endsWith("?") && !url.endsWith("&")) {
            url += "&";
        }
        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(encodeParam(entry.getValue()));
            // Only values are encoded, and a trailing '&' stays after the last pair, e.g. {k: "a
            // b"} on "x" gives "x?k=a+b&".
            builder.append("&");
        }
        url = builder.toString();
        return url;
    }

    public static String buildApiUrl(String path) {
        return TextUtil.concat(Api.getBaseUrl(), "/", CacheUtils.getCurrentStandardName(), path);
    }

    public static String getHost(String url) {
        try {
            // This returns null when the URL parses but has no host, and an empty string only when
            // parsing throws.
            return new URI(url).getHost();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Web URLs (isFullUrl) get their last two host labels from the API base host. For
     * example, "m.foo.com" with base "api.bar.net" becomes "m.bar.net". Any exception leaves url
     * unchanged.
     */
    public static String resolveUrl(@NonNull String url) {
        if (com.bravirel.utolibs.utils.UrlUtils.isFullUrl(url)) {
            try {
                URI absoluteUrl = new URI(url);
                String host = absoluteUrl.getHost();
                String[] hostParts = absoluteUrl.getHost().split("\\.");
                String[] baseHostParts = new URI(AppSession.getApiBaseUrl()).getHost().split("\\.");
                // A host with a single label makes index length - 2 negative, and the exception is
                // caught, so url is returned unchanged.
                hostParts[hostParts.length - 1] = baseHostParts[baseHostParts.length - 1];
                hostParts[hostParts.length - 2] = baseHostParts[baseHostParts.length - 2];
                return url.replaceFirst(host, String.join(".", hostParts));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.contains("{domain}")) {
            String host = AppSession.getAppHost();
            // The host is cut after its first dot, e.g. "app.example.com" with standard name "en"
            // gives "example.com/en"; a host without a dot is kept whole.
            host = host.substring(host.indexOf(".") + 1) + TextUtil.concat("/", CacheUtils.getCurrentLanguageConfig().getStandardName());
            url = url.replace("{domain}", host);
        } else if (!isAppScheme(url)) {
            String apiBaseUrl = AppSession.getApiBaseUrl();
            String fullLocalePrefix = TextUtil.concat("/", CacheUtils.getCurrentLanguageConfig().getStandardName());
            if (!url.startsWith("/")) {
                url = TextUtil.concat("/", url);
            }
            // E.g. "page" becomes "/page", then "/en/page", then the API base URL followed by
            // "/en/page".
            if (!url.startsWith(fullLocalePrefix)) {
                url = TextUtil.concat(fullLocalePrefix, url);
            }
            url = TextUtil.concat(apiBaseUrl, url);
        }
        return url;
    }

    public static String getTelegramAuthUrl() {
        AppCommonConfig accountLimitConfig = AppConfigs.getCommonConfig();
        String telegramHost = accountLimitConfig.getTelegramLoginHost();
        final String path = "/static-pages/telegram-auth-app.html";
        // A configured Telegram host takes precedence; otherwise AppSession appends the path to
        // the app base URL.
        if (!TextUtils.isEmpty(telegramHost)) {
            return TextUtil.concat(telegramHost, path);
        }
        return AppSession.appendToAppBaseUrl(path);
    }

    @SuppressLint("all")
    public static boolean isAppScheme(String url) {
        String scheme = Uri.parse(url).getScheme();
        // A string without a scheme yields a null scheme, which is not "obappscheme".
        return UrlDomainUtils.isHttpScheme(scheme) || "obappscheme".equals(scheme);
    }

    public static String encodeParam(String value) {
        try {
            // A null value makes encode throw NullPointerException, which is caught here as a
            // Throwable, so null is returned.
            return URLEncoder.encode(value, "utf-8");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return value;
    }
}
