/*
 * Holds the maintenance configuration in a StateFlow and refreshes it from the server when a page
 * resumes at least five minutes after the last refresh began. Resume events pass through
 * refreshIfStale to forceUpdateConfig, which stamps the time and launches fetchRemoteConfig on a
 * background scope; only a successful response replaces the value. isPageUnderMaintenance reads
 * whatever value is current.
 */
package com.ixlatix.app.maintenance

import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.utilslib.AppLifecycleTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 维护模式配置仓库
 * 
 * 页面切换时,若缓存已过期则刷新维护模式配置
 */
class MaintenanceRepo {

    companion object {

        private const val CACHE_EXPIRE_MS = 5 * 60_000L // 5分钟缓存策略
    }

    /**
     * Zero means the first page resume always counts as stale.
     */
    private var lastUpdateTime = 0L

    private val configState = MutableStateFlow(MaintenanceDto())
    @get:JvmName("configFlow")
    val config = configState.asStateFlow()


    /**
     * SupervisorJob keeps one failed launch from cancelling later refreshes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        AppLifecycleTracker.addListener(object : AppLifecycleTracker.AppStateListener {
            override fun onPageResumed(pageName: String) {
                // 检查缓存是否过期,过期则触发更新
                refreshIfStale()
            }

            override fun onAppForeground() {}
            override fun onPagePaused(pageName: String) {}
            override fun onAppBackground() {}
        })
    }

    private suspend fun fetchRemoteConfig() {
        // When the common config disables maintenance, no request is made and the stored value
        // stays unchanged.
        if (!AppConfigs.getCommonConfig().isMaintenanceEnable) {
            return
        }

        try {
            val appApi = MyApplication.getRepositoryManager().getService(MaintenanceApi::class.java)
            val response = appApi.fetchMaintenance()
            if (response.isSuccess) {
                configState.value = response.data
            }
        } catch (e: Exception) {
            // 请求失败时保留当前配置
        }
    }

    /**
     * 核心逻辑:如果缓存过期就更新
     */
    private fun refreshIfStale() {
        val currentTime = System.currentTimeMillis()
        // Example: last update at 1,000 ms and a resume at 300,999 ms give 299,999, which is still
        // fresh.
        val isExpired = (currentTime - lastUpdateTime) >= CACHE_EXPIRE_MS

        if (!isExpired) {
            return
        }

        forceUpdateConfig()
    }

    /**
     * 强制更新配置
     */
    fun forceUpdateConfig() {
        // 立即标记时间,防止重复请求
        lastUpdateTime = System.currentTimeMillis()

        // Because the time is set before this runs, a failed or skipped fetch is not retried for
        // five minutes.
        scope.launch {
            fetchRemoteConfig()
        }
    }

    /**
     * 获取当前配置
     */
    fun getConfig(): StateFlow<MaintenanceDto> {
        return config
    }

    /**
     * 查询特定页面是否处于维护状态
     */
    fun isPageUnderMaintenance(pageId: String): Boolean {
        val enabled = AppConfigs.getCommonConfig().isMaintenanceEnable
        if (!enabled) return false

        val currentConfig = config.value

        // 处于维护中且包含该页面
        return currentConfig.isMaintenanceCode() && currentConfig.isIncludePage(pageId)
    }
}
