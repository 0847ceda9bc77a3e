/*
 * Builds URLs by appending a map of parameters as a query string, UTF-8 percent-encoding each
 * value.
 */
package app.network;

import androidx.annotation.VisibleForTesting;

import java.net.URLEncoder;
import java.util.Map;

public final class UrlUtils {

    /**
     * Appends the params to the url as url-encoded query parameters.
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (url != null && url.length() != 0 && params != null && !params.isEmpty()) {
            // Adds '?' only when absent and '&' only after existing parameters, so "a/b" becomes
            // "a/b?" and "a/b?x=1" becomes "a/b?x=1&".
            if (!url.contains("?")) {
                url += "?";
            }
            if (!url.endsWith("?") && !url.endsWith("&")) {
                url += "&";
            }
            StringBuilder sb = new StringBuilder(url);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys go in unencoded, and a trailing '&' remains, so {q: "a b"} on "a/b" yields
                // "a/b?q=a+b&".
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(encode(entry.getValue()));
                sb.append("&");
            }
            return sb.toString();
        }
        // A null or empty url or params returns url unchanged.
        return url;
    }

    @VisibleForTesting
    public static String encode(String value) {
        try {
            // On any failure, including a null value, the value is returned unencoded, so null is
            // appended as "null".
            value = URLEncoder.encode(value, "utf-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }
}
