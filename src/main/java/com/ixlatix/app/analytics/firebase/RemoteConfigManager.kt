/*
 * Sets up Firebase Remote Config once as a chained Task: apply settings with a 12-hour minimum
 * fetch interval, then set the defaults from LabelDefaults, then fetch and activate. The atomic
 * flag ensures only the first initialize call builds the chain, and configTask holds its final
 * Boolean task.
 */
package com.ixlatix.app.analytics.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Firebase Remote Config 管理器
 * 获取并激活 Remote Config，12 小时内不重复请求网络。
 */
object RemoteConfigManager {

    // 12 小时 = 43200 秒
    private const val FETCH_INTERVAL_SECONDS = 43200L

    /**
     * Flipped before the try and never reset, so at most one chain is started per process,
     * whatever its outcome.
     */
    private val fetchStarted = AtomicBoolean(false)

    private var configTask: Task<Boolean>? = null

    fun initialize() {
        if (!fetchStarted.compareAndSet(false, true)) return
        // Catches only exceptions thrown while building the chain; failures inside the Tasks
        // complete those tasks instead.
        try {
            val remoteConfig = Firebase.remoteConfig
            // 先应用本地默认值，保证未拉取到远端前的行为可控
            val defaults = LabelDefaults.getDefaults().toMap()
            
            // Each continueWithTask step runs after the previous task finishes, whether it
            // succeeded or failed, because the passed task is ignored.
            configTask = remoteConfig
                .setConfigSettingsAsync(
                    remoteConfigSettings {
                        // Passing this makes the receiver and the builder argument the same
                        // object, so 43200 seconds is set on the builder being built.
                        setFetchInterval(FETCH_INTERVAL_SECONDS, this)
                    }
                )
                .continueWithTask { task: Task<Void> ->
                    applyDefaults(remoteConfig, defaults, task)
                }
                .continueWithTask { task: Task<Void> ->
                    fetchAndActivateConfig(remoteConfig, task)
                }
        } catch (e: Exception) {
            // 忽略初始化异常，避免影响主流程
        }
    }
    
    /**
     * 设置配置的拉取间隔时间
     */
    private fun FirebaseRemoteConfigSettings.Builder.setFetchInterval(seconds: Long, builder: FirebaseRemoteConfigSettings.Builder) {
        // Only the builder parameter is used; the receiver is not.
        builder.setMinimumFetchIntervalInSeconds(seconds)
    }
    
    /**
     * 应用默认配置值
     */
    private fun applyDefaults(remoteConfig: FirebaseRemoteConfig, defaults: Map<String, Any>, task: Task<Void>): Task<Void> {
        // Returning this task makes the fetch step wait until the defaults are set.
        return remoteConfig.setDefaultsAsync(defaults)
    }
    
    /**
     * 获取并激活配置
     */
    private fun fetchAndActivateConfig(remoteConfig: FirebaseRemoteConfig, task: Task<Void>): Task<Boolean> {
        // Fetches, subject to the minimum interval, and activates the values. The result becomes
        // configTask's Boolean.
        return remoteConfig.fetchAndActivate()
    }
}
