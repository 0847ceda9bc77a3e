/*
 * Stores remote URL settings: domain white and gray lists, a cookie white list, nested URL, web
 * URL and demo trading configs, and video URLs. Every private field is set and returned as is,
 * with no defaults or null checks. agentPath alone starts with a value, /intro.
 */
package com.ixlatix.appconfig.data;

import java.util.List;
import java.util.Map;

public class AppUrlConfig extends S3BaseConfig {

    /**
     * Lists are returned as stored and may be null, so callers must check before iterating.
     */
    private List<String> domainWhiteList;
    private List<String> domainGrayList;
    private List<String> cookieWhiteList;
    private UrlConfig urlConfig;

    /**
     * A two-level map returned without copying, so changes made through the getter affect this
     * config.
     */
    private Map<String, Map<String, String>> videoUrlList;

    private WebUrlConfig webUrlConfig;



    private DemoTradingUrlConfig demoTradingUrlConfig;
    /**
     * Public and mutable, unlike the private fields, and keeps /intro unless overwritten.
     */
    public String   agentPath ="/intro";  //代理页面的路径

    public List<String> getCookieWhiteList() {
        return cookieWhiteList;
    }

    public DemoTradingUrlConfig getDemoTradingUrlConfig() {
        return demoTradingUrlConfig;
    }

    public List<String> getDomainGrayList() {
        return domainGrayList;
    }

    public List<String> getDomainWhiteList() {
        return domainWhiteList;
    }

    public UrlConfig getUrlConfig() {
        return urlConfig;
    }

    public Map<String, Map<String, String>> getVideoUrlList() {
        return videoUrlList;
    }

    public WebUrlConfig getWebUrlConfig() {
        return webUrlConfig;
    }

    public void setUrlConfig(UrlConfig urlConfig) {
        this.urlConfig = urlConfig;
    }

    public void setVideoUrlList(Map<String, Map<String, String>> videoUrlList) {
        this.videoUrlList = videoUrlList;
    }

    public void setCookieWhiteList(List<String> cookieWhiteList) {
        this.cookieWhiteList = cookieWhiteList;
    }

    public void setDemoTradingUrlConfig(DemoTradingUrlConfig demoTradingUrlConfig) {
        this.demoTradingUrlConfig = demoTradingUrlConfig;
    }

    public void setDomainGrayList(List<String> domainGrayList) {
        this.domainGrayList = domainGrayList;
    }

    public void setDomainWhiteList(List<String> domainWhiteList) {
        this.domainWhiteList = domainWhiteList;
    }

    public void setWebUrlConfig(WebUrlConfig webUrlConfig) {
        this.webUrlConfig = webUrlConfig;
    }
}
