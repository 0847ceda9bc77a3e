/*
 * Serializes a push config to JSON with Gson and keeps it in the memory cache under one fixed key.
 * A null config is ignored and leaves any earlier value in place.
 */
package com.ixlatix.app.utils

import com.google.gson.Gson
import com.ixlatix.appconfig.data.PushConfig

/**
 * 推送配置缓存工具
 */
object PushConfigStore {

    /**
     * 缓存推送配置。
     *
     * @param jpushConfig 推送配置。
     */
    @JvmStatic
    fun savePushConfig(jpushConfig: PushConfig?) {
        if (jpushConfig == null) return
        CacheManager.getMemoryCache().putString(
            "JPUSH_CONFIG",
            Gson().toJson(jpushConfig)
        )
    }
}
