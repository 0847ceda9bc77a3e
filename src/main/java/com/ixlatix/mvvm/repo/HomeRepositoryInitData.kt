package com.ixlatix.mvvm.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// ==================== 扩展: 批量初始化 ====================
suspend fun HomeRepository.initDataAsync(scope: CoroutineScope) {
    // 确保服务器可用性检查
    val serverJob = scope.async { checkServerAvailable() }
    // 同步大横幅
    val bannerJob = scope.async { syncBigBanner() }
    // 等待全部完成
    listOf(serverJob, bannerJob).awaitAll()
}
