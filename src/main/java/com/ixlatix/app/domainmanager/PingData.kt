/*
 * Holds one ping round's per-host results; findByHost returns the first entry whose host matches,
 * or null.
 */
package com.ixlatix.app.domainmanager

/**
 * 一次ping操作的结果
 */
data class PingData(
    // 单独的域名ping结果
    val hostDelayInfoList: List<PingSingleHostData>
) {
    /**
     * 根据域名查找ping信息
     */
    fun findByHost(host: String): PingSingleHostData? {
        return hostDelayInfoList.find { it.host == host }
    }
}
