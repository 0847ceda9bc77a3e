/*
 * Keeps the time zone list, current UTC zone, mode and label as in-memory fields. The first three
 * load lazily from preferences and are written back by their save methods, while the label is
 * computed once and never stored. An empty string, an empty list or -1 marks a field as not
 * loaded, so its getter re-reads storage, or falls back to a default, for as long as that marker
 * stays. updateTimeZone saves the zone and mode, posts an EventBus event tagged
 * timezone_after_change, and then clears the SDK session, in that order.
 */
package com.ixlatix.app.utils

import app.context.AppContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.facade.SdkFacade
import org.simple.eventbus.EventBus
import app.util.PreferenceStore

/**
 * 封装所有跟时区显示相关的工具类
 */
object TimeZoneSettings {

    /**
     * 缓存的时区列表，未缓存时默认为 UTC+8
     */
    @JvmStatic
    var timeZoneList: List<String> = emptyList()
        get() {
            if (field.isEmpty()) {
                val timeZoneStr = PreferenceStore.getString(
                    AppContext.getApp().applicationContext,
                    "sf_cache_main_timezones",
                    ""
                )
                // When nothing is stored the list becomes listOf("UTC+8"). A stored "[]" parses to
                // an empty list, which keeps the field empty, so storage is read again on every
                // access.
                field = timeZoneStr.takeIf { it.isNotEmpty() }
                    ?.let { Gson().fromJson<List<String>>(it, object : TypeToken<List<String?>>() {}.type) }
                    ?: listOf("UTC+8")
            }
            return field
        }
        private set

    /** Clears or sets the "new" marker of the time zone entry on the preference screen. */
    @JvmStatic
    fun setNewTag(show: Boolean) =
        PreferenceStore.putBoolean(AppContext.getApp().applicationContext, "sf_timezone_setting_new_tag", show)

    @JvmStatic
    fun saveTimeZoneList(value: List<String>) {
        // The field is updated first, and then the same list is written to preferences as JSON.
        timeZoneList = value
        val json = Gson().toJson(timeZoneList)
        PreferenceStore.putString(
            AppContext.getApp().applicationContext,
            "sf_cache_main_timezones",
            json
        )
    }

    @JvmStatic
    var timeZoneMode: Int = -1
        get() {
            // -1 means not loaded yet. The stored default of 0 is the UTC mode, and 1 is the 24H
            // mode.
            if (field == -1) {
                field = PreferenceStore.getInt(
                    AppContext.getApp().applicationContext,
                    "sf_current_timezone_mode",
                    0
                )
            }
            return field
        }
        private set

    @JvmStatic
    private fun saveTimeZoneMode(value: Int) {
        timeZoneMode = value
        PreferenceStore.putInt(
            AppContext.getApp().applicationContext,
            "sf_current_timezone_mode",
            value
        )
    }

    /**
     * 当前选中的时区 (UTC+8 之类)
     */
    @JvmStatic
    var utcTimeZone: String = ""
        get() {
            if (field.isEmpty()) {
                // When no zone is stored, the default is "UTC+8".
                field = PreferenceStore.getString(
                    AppContext.getApp().applicationContext,
                    "sf_current_timezone",
                    "UTC+8"
                )
            }
            return field
        }
        private set

    @JvmStatic
    private fun saveUtcTimeZone(value: String) {
        utcTimeZone = value
        PreferenceStore.putString(
            AppContext.getApp().applicationContext,
            "sf_current_timezone",
            value
        )
    }

    /**
     * 时区标签，未设置时取 UTC 偏移
     */
    @JvmStatic
    var timeZoneLabel: String = ""
        get() {
            if (field.isEmpty()) {
                // Once computed, the label is kept in memory only and is not saved to preferences.
                field = TimeZoneFormatter.getUtcOffset()
            }
            return field
        }

    /**
     * 当前时区展示，为 24H 还是 UTC
     */
    @JvmStatic
    var displayMode: String = ""
        @Synchronized
        get() {
            // This is recomputed on every read. For example, mode 1 gives "24H", and mode 0 with
            // zone UTC-4 gives "UTC-4".
            field = if (timeZoneMode == 1) "24H" else utcTimeZone
            return field
        }
        private set

    /**
     * Posts the string "after" with the tag "timezone_after_change" to the default EventBus, so
     * subscribers to that tag can react.
     */
    private fun notifyTimeZoneChanged() {
        // 发送时区改变事件
        EventBus.getDefault().post("after", "timezone_after_change")
    }

    /**
     * 设置时区(时区格式 UTC+8 UTC-4 等，以及时区模式 0(utc) 1(24h))
     * @param settingUtcTimeZone UTC 格式时区(例 UTC+8, UTC-4)
     * @param settingTimeZoneMode 时区设置模式 0 时区模式 1 24H 模式
     */
    @Synchronized
    @JvmStatic
    fun updateTimeZone(settingUtcTimeZone: String, settingTimeZoneMode: Int) {
        // Both values are saved before the event is posted, so listeners that read utcTimeZone or
        // displayMode see the new setting.
        saveUtcTimeZone(settingUtcTimeZone)
        saveTimeZoneMode(settingTimeZoneMode)
        // 通知变化
        notifyTimeZoneChanged()
        // The SDK session is cleared only after listeners have been notified.
        SdkFacade.getInstance().clearSession()
    }
}
