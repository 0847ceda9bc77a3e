/*
 * Checks URLs against the gray and white domain lists from the URL config, and picks the domain to
 * use for cookies. The gray and white checks share one host matcher. getCookieDomain falls back to
 * the app base URL when it has no list or no network URL to work from.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;
import android.webkit.URLUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class UrlDomainUtils {

    /**
     * Only http or https URLs without "@" can match. Backslashes become slashes before parsing,
     * and the lowercased host must equal a list domain or end in "." plus it. Example: "a.foo.com"
     * matches "foo.com" but "barfoo.com" does not. An unparsable URL throws URISyntaxException to
     * the caller.
     */
    private static boolean isUrlInDomainList(String url, List<String> domains) throws URISyntaxException {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lowerUrl = url.toLowerCase();
        if (!lowerUrl.startsWith("http://") && !lowerUrl.startsWith("https://")) {
            return false;
        }
        if (lowerUrl.contains("@")) {
            return false;
        }
        if (CollectionCheckUtils.isEmpty(domains)) {
            return false;
        }
        String tempUrl = lowerUrl.replace("\\", "/");
        URI uri = new URI(tempUrl);
        String hostname = uri.getHost();
        if (hostname == null) {
            return false;
        }
        for (String domain : domains) {
            if (hostname.endsWith("." + domain) || hostname.equals(domain)){
                return true;
            }
        }
        return false;
    }

    public static boolean isInGrayDomain(String url) throws URISyntaxException {
        List<String> domainGrayList = AppConfigs.getUrlConfig().getDomainGrayList();
        return isUrlInDomainList(url, domainGrayList);
    }

    public static boolean isInWhiteDomain(String url) throws URISyntaxException {
        List<String> wl = AppConfigs.getUrlConfig().getDomainWhiteList();
        return isUrlInDomainList(url, wl);
    }

    public static String getCookieDomain(String url) {
        String baseUrl;
        List<String> cookieDomainList = AppConfigs.getUrlConfig().getCookieWhiteList();
        if (ListUtils.isEmpty(cookieDomainList) || !URLUtil.isNetworkUrl(url)) {
            baseUrl = AppSession.getAppBaseUrl();
            if (baseUrl.contains("https://www")) {
                baseUrl = baseUrl.replace("https://www", "");
            }
            return baseUrl;
        }
        try {
            URI uri = new URI(url);
            String hostname = uri.getHost();
            if (hostname == null) {
                return "";
            }
            for (String domain : cookieDomainList) {
                // Only subdomains match here, so a host equal to a listed domain does not. In
                // debug mode the bare host is returned instead of an empty string.
                if (hostname.endsWith("." + domain)) {
                    return domain;
                }
            }
            if (AppSession.isDebugMode()) {
                return hostname;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean hasDomainWhiteList() {
        return !ListUtils.isEmpty(AppConfigs.getUrlConfig().getDomainWhiteList());
    }

    public static boolean isHttpScheme(String scheme) {
        return "http".equals(scheme) || "https".equals(scheme);
    }

    public static boolean isNotHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        return !url.startsWith("http://") && !url.startsWith("https://");
    }

}
