/*
 * Holds request headers in two thread-safe maps: one for fixed key-value pairs and one for named
 * callbacks that stand in for values. Setters and removers drop a null key or value instead of
 * passing it on, because ConcurrentHashMap rejects null. The getters return the live maps, so
 * changes made through them change this object.
 */
package com.ixlatix.biz.net.retrofit.model;

import java.util.concurrent.ConcurrentHashMap;

import java.io.Serializable;
import java.util.Map;

import app.fn.EmptyCallback;

/**
 * @description :公共请求头类
 */
public class CommonHttpHeaders implements Serializable {
    /**
     * 普通key-value
     */
    private final Map<String, String> mHeaderMap = new ConcurrentHashMap<>();
    /**
     * 动态key-value
     */
    private final Map<String, EmptyCallback> mDynamicHeaderMap = new ConcurrentHashMap<>();

    /**
     * Empties both maps. clearDynamicMap and clearHeaderMap each empty just one of them.
     */
    public void clear() {
        mHeaderMap.clear();
        mDynamicHeaderMap.clear();
    }

    public void clearDynamicMap() {
        mDynamicHeaderMap.clear();
    }

    public void clearHeaderMap() {
        mHeaderMap.clear();
    }

    public Map<String, EmptyCallback> getDynamicHeaderMap() { return mDynamicHeaderMap; }

    public Map<String, String> getHeaderMap() {
        return mHeaderMap;
    }

    /**
     * Putting a key that already exists replaces its value.
     */
    public void put(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        mHeaderMap.put(key, value);
    }

    public void putDynamicParam(String key, EmptyCallback callback) {
        if (key == null || callback == null) {
            return;
        }
        mDynamicHeaderMap.put(key, callback);
    }

    public void remove(String key) {
        if (key == null) {
            return;
        }
        mHeaderMap.remove(key);
    }

    public void removeDynamicParam(String key) {
        if (key == null) {
            return;
        }
        mDynamicHeaderMap.remove(key);
    }

    /**
     * Merges another instance into this one. Its entries overwrite ours for equal keys, and keys
     * that only this instance holds are kept.
     */
    public void put(CommonHttpHeaders commonHttpHeaders) {
        if (commonHttpHeaders == null) {
            return;
        }

        if (!commonHttpHeaders.getHeaderMap().isEmpty()) {
            mHeaderMap.putAll(commonHttpHeaders.getHeaderMap());
        }

        if (!commonHttpHeaders.getDynamicHeaderMap().isEmpty()) {
            mDynamicHeaderMap.putAll(commonHttpHeaders.getDynamicHeaderMap());
        }
    }

}
