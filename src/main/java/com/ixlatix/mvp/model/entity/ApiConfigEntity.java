/*
 * Holds three address strings from a configuration response: the Android upgrade package location,
 * a CDN base and a configuration base.
 */
package com.ixlatix.mvp.model.entity;

public class ApiConfigEntity {
    private String androidUpgrade;//安卓升级包下载地址
    /**
     * Stored as given; no trailing slash or other format is checked here.
     */
    private String cdnBaseUrl;
    private String configBaseUrl;

    public String getAndroidUpgrade() {
        return androidUpgrade;
    }

    public String getCdnBaseUrl() {
        return cdnBaseUrl;
    }

    public String getConfigBaseUrl() {
        return configBaseUrl;
    }

    public void setAndroidUpgrade(String androidUpgrade) {
        this.androidUpgrade = androidUpgrade;
    }

    public void setCdnBaseUrl(String cdnBaseUrl) {
        this.cdnBaseUrl = cdnBaseUrl;
    }

    public void setConfigBaseUrl(String configBaseUrl) {
        this.configBaseUrl = configBaseUrl;
    }
}
