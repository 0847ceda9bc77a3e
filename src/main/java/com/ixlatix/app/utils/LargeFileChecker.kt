/*
 * Checks whether a byte size exceeds a limit. The limit is read once from common config in KB and
 * cached in bytes.
 */
package com.ixlatix.app.utils

object LargeFileChecker {

    private var cachedThreshold: Long = 0L

    // 配置值以 KB 为单位，未配置时默认 10KB
    private fun loadThreshold(): Long {
        val sizeKb = AppConfigs.getCommonConfig().getInterceptorLargeThreshold()
        // A configured value of 0 or less gives 10 * 1024 = 10240 bytes, and a value of 50 gives
        // 51200 bytes.
        return (if (sizeKb <= 0) 10 else sizeKb) * 1024L
    }

    @JvmStatic
    fun isLargeFile(size: Long): Boolean {
        if (cachedThreshold <= 0L) {
            cachedThreshold = loadThreshold()
        }
        // The comparison is strict, so a size exactly equal to the threshold does not count as
        // large.
        return size > cachedThreshold
    }
}
