/*
 * Gathers device identity fields (id, app type, name, brand, time zone offset, model, OS) into an
 * insertion-ordered map.
 */
package com.ixlatix.app.utils

import android.app.Activity
import java.util.LinkedHashMap

/**
 * 设备信息收集工具类
 */
object DeviceInfoCollector {

    /**
     * 获取设备信息Map
     */
    fun collectDeviceInfo(context: Activity): MutableMap<String, Any> {
        val params: MutableMap<String, Any> = LinkedHashMap()
        try {
            val brand = DeviceUtils.getBrandUpper()
            val model = DeviceUtils.getDeviceModel()
            val currentTimeZone = TimeZoneFormatter.getTimeZoneOffsetMinutes();
            val os = DeviceUtils.getOsName()
            params["deviceId"] = DeviceUtils.getDeviceUuid(context)
            params["appType"] = "Android"
            params["deviceName"] = DeviceNameUtils.getDeviceName()
            params["brand"] = brand
            params["timeZoneOffset"] = currentTimeZone
            params["model"] = model
            params["os"] = os

        } catch (e: Exception) {
            // 忽略收集失败
        }
        return params
    }
}
