/*
 * Holds URL settings sent by the server: a customer-service link, a support link, a key-to-URL
 * support map and a Tap Trading link. Every field is plain mutable state with no validation.
 * getSupportUrlPath is the only method that does more than return or store a field; it looks up
 * one entry of the support map.
 */
package com.ixlatix.appconfig.data;

import java.util.Map;

/**
 * 服务端下发的 URL 配置数据类。
 */
public class UrlConfig {

    /**
     * 客服网址
     */
    private String customerServiceUrl;

    /**
     * 帮助中心
     */
    private String supportUrl;

    /**
     * 帮助中心 Map
     */
    private Map<String, String> supportUrlList;

    /**
     * Tap Trading 链接
     */
    private String tapTradingLinkUrl;

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public Map<String, String> getSupportUrlList() {
        return supportUrlList;
    }

    /**
     * 按 key 从帮助中心 Map 中获取 URL
     * 
     * @param key Map 的 key
     * @return 帮助中心URL，Map 为空时返回 null
     */
    public String getSupportUrlPath(String key) {
        // A null map and an empty map both return null here, the same as a missing key, so a null
        // result does not tell the caller which case occurred.
        if (supportUrlList != null && !supportUrlList.isEmpty()) {
            return supportUrlList.get(key);
        }
        return null;
    }


    public String getTapTradingUrl() {
        return tapTradingLinkUrl;
    }

    public void setCustomerServiceUrl(String customerServiceUrl) {
        this.customerServiceUrl = customerServiceUrl;
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public void setTapTradingUrl(String tapTradingLinkUrl) {
        this.tapTradingLinkUrl = tapTradingLinkUrl;
    }
}
