package com.ixlatix.app.marketdatacenter.futures

/**
 * 行情加载状态
 */
sealed class FuturesLoadState {
    // 加载中
    data object Loading : FuturesLoadState()

    // 请求完成
    data object RequestComplete : FuturesLoadState()
}
