/*
 * Adapts a device-info success callback to a coroutine by ignoring the response body, resuming
 * with true, and caching the current time under the given key prefix plus a fixed suffix.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.utils.CacheManager
import com.ixlatix.mvp.model.entity.BaseJson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 接口回调适配器
 */
internal class DeviceInfoCallback(
    private val continuation: Continuation<Boolean>,
    private val keyPrefix: String
) : (BaseJson<String>) -> Unit {
    override fun invoke(p1: BaseJson<String>) {
        // 保存数据
        onInfoSaved(p1)
    }

    fun onInfoSaved(json: BaseJson<String>) {
        continuation.resume(true)
        CacheManager.getKeyValueCache()
            .put(keyPrefix + "SF_APP_DEVICE_INFO_KEY", System.currentTimeMillis())
    }
}
