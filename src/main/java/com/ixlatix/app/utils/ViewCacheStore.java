package com.ixlatix.app.utils;

import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Bindings inflated ahead of time, by binding class name; each is handed out once. */
public final class ViewCacheStore {

    private static final Map<String, ViewBinding> BINDINGS = new ConcurrentHashMap<>();

    private ViewCacheStore() {
    }

    public static ViewBinding takeBinding(String key) {
        return BINDINGS.remove(key);
    }
}
