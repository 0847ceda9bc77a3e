/*
 * Turns the callbacks of a favorite-list API request into the result of a suspended call. The
 * continuation resumes with the favorite symbols on success, or with the ApiException on error. On
 * success, the symbols are also saved through the repository in a separate IO coroutine. The
 * caller does not wait for that save.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.ApiErrorSubscriber
import com.ixlatix.mvp.model.entity.market.MarketFavoriteSymbols
import com.ixlatix.mvvm.net.exception.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncFavoriteListSubscriber(
    private val continuation: Continuation<MarketFavoriteSymbols>,
    private val repository: FavoriteRepository
) : ApiErrorSubscriber<MarketFavoriteSymbols>() {

    override fun onApiError(ex: ApiException) {
        // 如果登陆状态错误, 尝试再次同步
        if (ex.errorCode == 401) {
            // A 401 starts a new sync in the repository scope for the current user and fails
            // this continuation with the error.
            repository.scope.launch {
                repository.syncFavorites(repository.userIdState.value)
            }
            continuation.resumeWithException(ex)
            return
        }
        // Errors other than 401 go straight to the caller, and no new sync is started.
        continuation.resumeWithException(ex)
    }

    override fun onNext(t: MarketFavoriteSymbols) {
        // The caller is resumed first. The save that follows is launched but not joined, so it
        // finishes on its own after the caller already has the data.
        continuation.resume(t)
        CoroutineScope(Dispatchers.IO).launch {
            repository.saveFavorites("ALL,SPOT,SWAP", t)
        }
    }

}
