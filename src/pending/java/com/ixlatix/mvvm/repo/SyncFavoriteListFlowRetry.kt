package com.ixlatix.mvvm.repo

import com.ixlatix.mvvm.net.exception.ApiException
import kotlinx.coroutines.delay

/** retry 谓词：仅 API 错误重试，延迟 2s。 */
private suspend fun shouldRetrySyncFavoriteList(cause: Throwable): Boolean {
    // Only ApiException is retried, after a 2 s pause; any other error returns false.
    return if (cause is ApiException) {
        delay(2000)
        true
    } else {
        false
    }
}
