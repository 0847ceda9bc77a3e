/*
 * Wraps the AppsFlyer SDK in one lazily created tracker, reached only through instance since the
 * constructor is private. init runs the SDK setup once, and each logging method calls init before
 * it builds its event map, so events work even without an earlier setup call. logLogin and
 * logRegistration each fill a HashMap of event values and send it under a fixed event name. The
 * conversion callback only writes attribution data and errors to the log.
 */
package com.ixlatix.app.utils

import android.content.Context
import app.context.AppContext
import app.log.AppLog
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

class AppsFlyerTracker private constructor() {
    
    /**
     * SYNCHRONIZED lazy mode means concurrent first reads still create just one tracker.
     */
    companion object {
        /**
         * 获取 AppsFlyer 跟踪器单例实例。
         */
        val instance: AppsFlyerTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppsFlyerTracker() }
    }
    
    /**
     * Set only after the SDK init and start calls both return. Once it is true, every later init
     * call returns at once.
     */
    private var initialized = false
    
    /**
     * Each callback only logs under the tag "LOG_TAG". No attribution data is stored or passed on.
     */
    class AppsFlyerConversionCallback : AppsFlyerConversionListener {
        
        override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
            for (attr in conversionData) {
                AppLog.info("LOG_TAG", "attribute: " + attr.key + " = " + attr.value)
            }
        }
        
        override fun onConversionDataFail(errorMessage: String) {
            AppLog.info("LOG_TAG", "error getting conversion data: $errorMessage")
        }
        
        override fun onAppOpenAttribution(conversionDataMap: Map<String, String>) {
            for (attrName in conversionDataMap) {
                AppLog.info("LOG_TAG", "attribute: " + attrName.key + " = " + attrName.value)
            }
        }
        
        override fun onAttributionFailure(errorMessage: String) {
            AppLog.info("LOG_TAG", "error onAttributionFailure : $errorMessage")
        }
    }
    
    /**
     * 初始化 AppsFlyer 在线统计。
     *
     * @param application 应用上下文
     */
    fun init(application: Context) {
        if (initialized) return
        
        val conversionListener = AppsFlyerConversionCallback()
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, application)
        AppsFlyerLib.getInstance().start(application)
        AppsFlyerLib.getInstance().setDebugLog(false)
        
        // Set last, so if an SDK call throws, the flag stays false and the next init call tries
        // again.
        initialized = true
    }
    
    /**
     * 记录登录事件
     * @param type 登录方式
     * @param isAutoLogin 是否为自动登录
     */
    fun logLogin(type: String, isAutoLogin: Boolean) {
        // Each event initialises lazily, so logging works even if init was not called at startup.
        init(AppContext.getContext())
        
        val eventValues = HashMap<String, Any>()
        eventValues["af_method"] = type
        eventValues["af_channel"] = "official"
        val userInfo = UserSession.getInstance().getUserInfo()
        // Without a logged-in user an empty string is put, because the map holds non-null values
        // only.
        val userId = userInfo?.memberId ?: ""
        eventValues["af_customer_user_id"] = userId
        eventValues["af_is_auto_login"] = isAutoLogin
        
        // The event is sent with AppSession's context, not the context that init received.
        AppsFlyerLib.getInstance().logEvent(AppSession.getAppContext(), "af_login", eventValues)
    }

    
    /**
     * 记录注册事件
     * @param type 注册方式
     * @param memberId 会员 ID
     */
    fun logRegistration(type: String, memberId: String) {
        init(AppContext.getContext())
        
        val eventValues = HashMap<String, Any>()
        eventValues["af_method"] = type
        // The member id comes from the caller here, unlike logLogin, which reads it from
        // UserSession.
        eventValues["member_id"] = memberId
        eventValues["af_channel"] = "official"
        AppsFlyerLib.getInstance().logEvent(AppSession.getAppContext(), "af_complete_registration", eventValues)
    }
}
