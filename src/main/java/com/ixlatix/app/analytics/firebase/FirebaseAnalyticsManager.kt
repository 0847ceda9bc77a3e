/*
 * Sends Firebase Analytics events that carry eventCategory, eventAction and eventLabel in the
 * parameter Bundle. logEventWithBaseLabel starts a background IO coroutine that turns an optional
 * key/value plus a label map into a JSON label, adds device, user, time and language fields, and
 * then calls logEvent. The companion hands out one lazily created shared instance.
 */
package com.ixlatix.app.analytics.firebase

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.gson.Gson
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.app.utils.DeviceUtils
import com.ixlatix.app.utils.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Firebase Analytics 管理器
 * 封装事件日志记录功能
 */
class FirebaseAnalyticsManager {

    /**
     * Obtained once per instance and reused for every event.
     */
    private var analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * 记录事件，并将分类、动作和标签写入参数 Bundle
     *
     * @param actionName 事件名称
     * @param category 事件分类
     * @param eventAction 事件动作
     * @param label 事件标签
     */
    fun logEvent(actionName: String, category: String, eventAction: String, label: String, exBundle: Bundle?) {
        // A caller-supplied bundle is changed in place, and any existing eventCategory,
        // eventAction or eventLabel keys in it are overwritten.
        val bundle = exBundle ?: Bundle()
        bundle.putString("eventCategory", category)
        bundle.putString("eventAction", eventAction)
        bundle.putString("eventLabel", label)
        analytics.logEvent(actionName, bundle)
    }

    /**
     * 记录带基础标签的事件
     *
     * @param actionName 事件名称
     * @param category 事件分类
     * @param eventAction 事件动作
     * @param key 标签键名
     * @param value 标签值
     * @param labelMap 额外的标签信息
     */
    fun logEventWithBaseLabel(
        context: Context,
        actionName: String,
        category: String,
        eventAction: String,
        key: String? = "",
        value: String? = "",
        labelMap: MutableMap<String, Any> = mutableMapOf(),
        exBundle: Bundle = Bundle(),
    ) {
        // Returns at once, before the event is logged. Default arguments are evaluated anew on
        // each call, so the default map and bundle are never shared between calls.
        CoroutineScope(Dispatchers.IO).launch {
            // This is the caller's map itself, not a copy, so the key/value pair is also added to
            // a map the caller passed in.
            val labelMapPrivate = labelMap
            // isEmpty is true for both null and "", so key!! cannot throw here.
            if (!TextUtils.isEmpty(key)) {
                // A null value is stored as "".
                labelMapPrivate[key!!] = value ?: ""
            }
            // Example: key "page" with value null and an empty map gives the label {"page":""}. An
            // empty key with an empty map gives "".
            val label = if (labelMapPrivate.isNotEmpty()) {
                Gson().toJson(labelMapPrivate)
            } else {
                ""
            }
            exBundle.putString("app_device_id", DeviceUtils.getDeviceUuid(context))
            exBundle.putString("app_user_id", UserSession.getCurrentMemberId())
            // Records when the coroutine runs, not when the method was called.
            exBundle.putLong("app_time", System.currentTimeMillis())
            exBundle.putString("app_language", CacheUtils.getCurrentLanguage(context))
            // The same bundle then also receives the three event* keys.
            logEvent(actionName, category, eventAction, label, exBundle)
        }
    }

    companion object {
        // 添加一个懒加载的实例，确保只创建一次
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        // 创建实例的方法
        private fun createInstance(): FirebaseAnalyticsManager {
            return FirebaseAnalyticsManager() // 每次调用都会创建新实例，但由于使用了 by lazy，所以只会执行一次
        }

        /**
         * 获取单例实例
         */
        fun getInstance(): FirebaseAnalyticsManager {
            // The constructor is public, so only callers that go through here share the instance.
            return lazyInstance
        }
    }
}
