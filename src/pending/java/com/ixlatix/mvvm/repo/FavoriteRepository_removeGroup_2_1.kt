package com.ixlatix.mvvm.repo

import com.ixlatix.mvvm.net.exception.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import app.net.observer.ApiErrorSubscriber

/**
 * 删除分组接口回调：成功后再删除本地分组
 */
class FavoriteRepository_removeGroup_2_1(
    private val continuation: Continuation<Boolean>,
    private val repository: FavoriteRepository,
    private val businessType: String,
    private val groupId: String
) : ApiErrorSubscriber<Any?>() {
    override fun onApiError(ex: ApiException) {
        ex.printStackTrace()
        // On failure the caller gets the exception and the local group is kept.
        continuation.resumeWithException(ex)
    }

    override fun onNext(symbols: Any?) {
        // The caller resumes first; local removal runs afterwards on repository.scope.
        continuation.resume(true)
        repository.scope.launch { repository.removeLocalGroup(businessType, groupId) }
    }
}
