/*
 * Holds remote app settings for hosts, certificate pins, log upload, retry and reconnect, and
 * resolves base URLs from them. Base and share URLs are looked up by language in localizedHost
 * first, then globalHost, then a built-in default, so getBaseUrl and getShareBaseUrl never return
 * null or empty. getModulePrefix maps a fixed set of module names onto ModulePrefix fields. The
 * other members only store and return values.
 */
package com.ixlatix.appconfig.data;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class AppOriginalConfig extends S3BaseConfig {

    private List<DomainPinModel> httpsCertDomain;
    /**
     * Stays false unless assigned. It is held apart from the pin list in httpsCertDomain.
     */
    private boolean isHttpsCertEnable = false;
    private List<AppLogConfig> appLogConfig;
    private List<BackupHostEntity> backupHosts;
    private LocalizedHost globalHost;
    private Map<String, LocalizedHost> localizedHost;
    private ModulePrefix modulePrefix;

    private RetryConfig retryConfig; //重试配置


    private RetryConfig recycleConfig; //重连配置

    public static class AppLogConfig {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
    public static class RetryConfig {
        /**
         * Kept as the raw string; nothing in this class parses it.
         */
        private String grayscaleNum;
        private long duration;
        private boolean enable;

        public long getDuration() {
            return duration;
        }

        public String getGrayscaleNum() {
            return grayscaleNum;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setGrayscaleNum(String grayscaleNum) {
            this.grayscaleNum = grayscaleNum;
        }
    }

    public static class BackupHostEntity {
        private String grayscaleNum; //灰度值
        private String host; // Host地址
        private boolean enable;

        public String getGrayscaleNum() {
            return grayscaleNum;
        }

        public String getHost() {
            return host;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setGrayscaleNum(String grayscaleNum) {
            this.grayscaleNum = grayscaleNum;
        }

        public void setHost(String host) {
            this.host = host;
        }
    }

    public List<AppLogConfig> getAppLogConfig() {
        return appLogConfig;
    }

    public boolean isHttpsCertEnable() {
        return isHttpsCertEnable;
    }

    public void setAppLogConfig(List<AppLogConfig> appLogConfig) {
        this.appLogConfig = appLogConfig;
    }

    public String getAppLogSendUrl() {
        // Only the first entry's url is used and later entries are ignored. A null or empty list
        // gives "", but a first entry with no url gives null.
        if (appLogConfig != null && !appLogConfig.isEmpty()) {
            return appLogConfig.get(0).getUrl();
        }
        return "";
    }

    public List<BackupHostEntity> getBackupHosts() {
        return backupHosts;
    }


    /**
     * Falls back when the language is empty, is not mapped, or maps to an empty host. For example,
     * a language missing from localizedHost makes getLocalizedBaseUrl return "", so the global
     * host is used.
     */
    public String getBaseUrl(String language) {
        // 根据语言获取对应域名
        String localizedBaseUrl = getLocalizedBaseUrl(language);
        // 域名存在，直接用
        if (!TextUtils.isEmpty(localizedBaseUrl)) {
            return localizedBaseUrl;
        }

        return getGlobalBaseUrl(); //防呆
    }

    public String getGlobalBaseUrl() {
        // A missing globalHost and an empty host are treated alike: both return the built-in
        // default.
        boolean isNotEmpty = globalHost!=null && !TextUtils.isEmpty(globalHost.getHost());
        return isNotEmpty ? globalHost.getHost() : "https://www.mainsite.example";
    }

    public String getGlobalShareBaseUrl() {
        // Checks shareHost only, independent of host, so the share URL can fall back while the
        // base URL does not.
        boolean isNotEmpty = globalHost!=null && !TextUtils.isEmpty(globalHost.getShareHost());
        return isNotEmpty ? globalHost.getShareHost() : "https://www.site.example";
    }

    public List<DomainPinModel> getHttpsCertDomain() {
        return httpsCertDomain;
    }

    public String getLocalizedBaseUrl(String language) {
        // Returns "" for an empty language or a missing map. A mapped entry can still yield null
        // from getHost, and getBaseUrl treats that as empty through TextUtils.isEmpty.
        if (!TextUtils.isEmpty(language) && localizedHost != null) {
            LocalizedHost host = localizedHost.get(language);
            return null == host ? "" : host.getHost();
        }
        return "";
    }

    public String getLocalizedShareBaseUrl(String language) {
        if (!TextUtils.isEmpty(language) && localizedHost != null) {
            LocalizedHost host = localizedHost.get(language);
            return null == host ? "" : host.getShareHost();
        }
        return "";
    }

    public String getModulePrefix(String prefixName) {
        // Matching is exact and case-sensitive, and "affiliates" reads the agent field. Unknown
        // names and a missing modulePrefix give "", but a known name whose field is unset gives
        // null.
        if(modulePrefix==null) return "";
        if("futures".equals(prefixName)) return modulePrefix.getFutures();
        if("otc".equals(prefixName)) return modulePrefix.getOtc();
        if("affiliates".equals(prefixName)) return modulePrefix.getAgent();
        if("p2p".equals(prefixName)) return modulePrefix.getP2p();
        return "";
    }

    public RetryConfig getRecycleConfig() {
        return recycleConfig;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }

    /**
     * Uses the same order as getBaseUrl (localized, then global, then the default), applied to
     * shareHost values.
     */
    public String getShareBaseUrl(String language) {
        // 根据语言获取对应域名
        String localizedBaseUrl = getLocalizedShareBaseUrl(language);
        // 域名存在，直接用
        if (!TextUtils.isEmpty(localizedBaseUrl)) {
            return localizedBaseUrl;
        }

        return getGlobalShareBaseUrl(); //防呆
    }

    public void setBackupHosts(List<BackupHostEntity> backupHosts) {
        this.backupHosts = backupHosts;
    }

    public void setHttpsCertDomain(List<DomainPinModel> httpsCertDomain) {
        this.httpsCertDomain = httpsCertDomain;
    }

    public void setHttpsCertEnable(boolean httpsCertEnable) {
        isHttpsCertEnable = httpsCertEnable;
    }

    public void setRecycleConfig(RetryConfig recycleConfig) {
        this.recycleConfig = recycleConfig;
    }

    public void setRetryConfig(RetryConfig retryConfig) {
        this.retryConfig = retryConfig;
    }


}
