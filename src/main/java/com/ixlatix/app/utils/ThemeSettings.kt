/*
 * Reads and writes the up/down color theme string and an auto-track flag in the key-value cache.
 * theme falls back to "0" when nothing is stored.
 */
package com.ixlatix.app.utils

import android.text.TextUtils

/**
 * 主题设置工具类，管理应用主题（涨跌颜色）和自动打点相关设置
 */
object ThemeSettings {

    /**
     * 获取用户主题，未设置时为 "0"
     */
    @JvmStatic
    val theme: String get() = this.getThemeOrDefault()

    /**
     * 获取主题模式
     * @param def 默认值（默认是"0"）
     * @return 主题模式
     */
    @JvmStatic
    fun getThemeOrDefault(def: String = "0"): String {
        val themeBranch = CacheManager.getKeyValueCache().getString("SF_THEME_UP_DOWN")
        // TextUtils.isEmpty treats null and "" the same way, so either one returns def.
        return if (!TextUtils.isEmpty(themeBranch)) {
            themeBranch
        } else {
            def
        }
    }

    /**
     * 设置是否使用自动打点功能
     */
    @JvmStatic
    fun setAutoTrackEnabled(enableAutoTrack: Boolean) {
        CacheManager.getKeyValueCache().putBoolean("LIT_IS_ENABLE_AUTO_TRACK", enableAutoTrack)
    }

    /**
     * 更新用户的主题设置
     * @param type 主题模式
     */
    @JvmStatic
    fun setTheme(type: String) {
        CacheManager.getKeyValueCache().putString("SF_THEME_UP_DOWN", type)
    }
}
