package com.ixlatix.appconfig.data;

import java.util.Map;

/**
 * 服务端下发的 WebUrl 配置数据类。
 */
public class WebUrlConfig {

    /**
    * zendesk 链接
    */
    private String zendeskUrl;
    
    /**
     * 服务与支持（帮助中心）链接
     */
    private String supportUrl;

    /**
     * 帮助中心 Map
     */
    private Map<String, Map<String, String>> supportUrlList;


    /**
     * The accessors are named SupportList, while the field is supportUrlList; this returns the
     * stored map itself.
     */
    public Map<String, Map<String, String>> getSupportList() {
        return supportUrlList;
    }

    public String getSupportUrl() {
        return supportUrl;
    }


    /**
     * 按 key 从帮助中心 Map 中获取对应的 URL Map
     * @param key 外层 Map 的 key
     * @return 对应的 URL Map，帮助中心 Map 为空时返回 null
     */
    public Map<String,String> getSupportUrlMap(String key){
        // A null or empty outer map returns null, the same as a missing key.
        if(supportUrlList != null && !supportUrlList.isEmpty()){
            return supportUrlList.get(key);
        }
        return null;
    }

    public String getZendeskUrl() {
        return zendeskUrl;
    }

    public void setSupportList(Map<String, Map<String, String>> supportUrlList) {
        this.supportUrlList = supportUrlList;
    }
    
    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public void setZendeskUrl(String zendeskUrl) {
        this.zendeskUrl = zendeskUrl;
    }
}
