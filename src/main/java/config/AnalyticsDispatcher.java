package config;

import android.text.TextUtils;

import com.ixlatix.appconfig.data.AppOriginalConfig;

import java.net.URL;
import java.util.List;

/**
 * Builds the addresses that AppConfigs hands out: a backup host picked by the client's grayscale
 * bucket, and the address of a server module.
 */
public final class AnalyticsDispatcher {
    private AnalyticsDispatcher() {
    }

    /**
     * The first enabled host whose grayscale value (how many of the ten buckets 0..9 it takes)
     * covers the given bucket; "" when none does.
     */
    public static String selectBackupHost(List<AppOriginalConfig.BackupHostEntity> hosts, int offset) {
        if (hosts == null) {
            return "";
        }
        for (AppOriginalConfig.BackupHostEntity host : hosts) {
            if (host == null || !host.isEnable() || TextUtils.isEmpty(host.getHost())) {
                continue;
            }
            try {
                if (offset < Integer.parseInt(host.getGrayscaleNum().trim())) {
                    return host.getHost();
                }
            } catch (RuntimeException ignored) {
                // A missing or unreadable grayscale value takes no bucket.
            }
        }
        return "";
    }

    /** The module on its own sub-domain: "https://www.a.com" and "futures" give "https://futures.a.com". */
    public static String buildModuleUrl(String baseUrl, String prefix) {
        try {
            URL url = new URL(baseUrl);
            String host = url.getHost();
            host = host.startsWith("www.") ? prefix + host.substring(3) : prefix + "." + host;
            return url.getProtocol() + "://" + host + (url.getPort() == -1 ? "" : ":" + url.getPort());
        } catch (Exception e) {
            return "";
        }
    }

    /** The module under a path of the main host: "https://www.a.com/" and "futures" give "https://www.a.com/futures". */
    public static String buildModuleUrlV2(String baseUrl, String prefix) {
        if (TextUtils.isEmpty(baseUrl)) {
            return "";
        }
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        String path = prefix.startsWith("/") ? prefix.substring(1) : prefix;
        return base + "/" + path;
    }
}
