package com.ixlatix.app.analytics.firebase

/**
 * Analytics 标签默认值配置
 * 用于在 Firebase Remote Config 未加载之前提供默认值
 */
object LabelDefaults {

    /**
     * Empty, so setDefaultsAsync installs no in-app defaults.
     */
    private val defaults: Map<String, String> = emptyMap()
    
    /**
     * 获取默认标签映射
     * 当 Remote Config 未加载时使用这些默认值
     */
    fun getDefaults(): Map<String, String> {
        return defaults
    }
    
}
