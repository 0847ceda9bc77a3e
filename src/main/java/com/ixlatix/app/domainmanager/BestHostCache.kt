/*
 * Stores the preferred host as one key-value cache object and returns it only while it is under a
 * day old and still in the backup host list.
 */
package com.ixlatix.app.domainmanager

import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.CacheManager

/**
 * 首选域名缓存
 */
object BestHostCache {

    /**
     * 判断缓存是否有效，缓存超过一天或不在域名列表中，视为无效
     */
    private fun isCacheValid(data: BestHostModel): Boolean {
        val nowMills = System.currentTimeMillis()
        val gapMills = nowMills - data.updateTimeMills
        // 1000*60*60*24 is 86,400,000 ms, so an entry saved 25 hours ago has a larger gap and is
        // rejected.
        if (gapMills > 1000 * 60 * 60 * 24) return false

        val found = AppConfigs.getBackupHostList().find { it == data.host }
        return found != null
    }

    /**
     * 获取首选域名
     */
    fun getBestHost(): String? {
        val find = CacheManager.getKeyValueCache().getObject("BEST_HOST_CACHE", BestHostModel::class.java) ?: return null
        return if (isCacheValid(find)) find.host else null
    }

    fun saveBestHost(data: BestHostModel) {
        CacheManager.getKeyValueCache().putObject("BEST_HOST_CACHE", data)
    }
}
