/*
 * Holds common request parameters in two thread-safe maps, one filled by the query methods and one
 * by the plain param methods; no method moves entries between them. Single puts and removes ignore
 * a null key or value, because ConcurrentHashMap rejects null. The getters hand out the live maps,
 * so edits made through them change this object.
 */
package com.ixlatix.biz.net.retrofit.model;

import java.util.concurrent.ConcurrentHashMap;

import java.io.Serializable;
import java.util.Map;

/**
 * @description :公共请求参数类
 */
public class CommonHttpParams implements Serializable {

    /**
     * key-value
     */
    private final Map<String, String> mQueryParamsMap = new ConcurrentHashMap<>();
    private final Map<String, String> mParamsMap = new ConcurrentHashMap<>();

    /**
     * Empties both maps. clearParams and clearQueryParams each empty only one.
     */
    public void clearAllParams() {
        mQueryParamsMap.clear();
        mParamsMap.clear();
    }

    public void clearParams() {
        mParamsMap.clear();
    }

    public void clearQueryParams() {
        mQueryParamsMap.clear();
    }

    public Map<String, String> getParamsMap() {
        return mParamsMap;
    }

    public Map<String, String> getQueryParamsMap() {
        return mQueryParamsMap;
    }

    /**
     * Merges another instance map by map. For a key present on both sides, the incoming value
     * wins.
     */
    public void put(CommonHttpParams commonHttpParams) {
        if (commonHttpParams == null) {
            return;
        }

        if (!commonHttpParams.getQueryParamsMap().isEmpty()) {
            mQueryParamsMap.putAll(commonHttpParams.getQueryParamsMap());
        }

        if (!commonHttpParams.getParamsMap().isEmpty()) {
            mParamsMap.putAll(commonHttpParams.getParamsMap());
        }
    }

    public void putParam(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        mParamsMap.put(key, value);
    }

    /**
     * A null or empty map does nothing. Otherwise every entry is copied in, overwriting equal
     * keys.
     */
    public void putParams(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        mParamsMap.putAll(map);
    }

    public void putQueryParam(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        mQueryParamsMap.put(key, value);
    }

    public void putQueryParams(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        mQueryParamsMap.putAll(map);
    }

    public void removeParam(String key) {
        if (key == null) {
            return;
        }
        mParamsMap.remove(key);
    }

    public void removeQueryParam(String key) {
        if (key == null) {
            return;
        }
        mQueryParamsMap.remove(key);
    }
}
