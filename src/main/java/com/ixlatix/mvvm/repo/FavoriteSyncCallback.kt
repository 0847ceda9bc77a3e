/*
 * Completes a suspended sync call and refreshes local favorites. On success or a 401 error, the
 * coroutine resumes with true and the repository reloads copies of the given favorites and groups.
 * Any other ApiException resumes the coroutine with that exception.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.ApiErrorSubscriber
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvvm.net.exception.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FavoriteSyncCallback(
    private val continuation: Continuation<Boolean>,
    private val repository: FavoriteRepository,
    private val favorites: List<Favorite>,
    private val groups: List<FavoriteGroup>,
) : ApiErrorSubscriber<Any?>() {

    override fun onApiError(exception: ApiException) {
        // A 401 still counts as success and the local data is reloaded
        if (exception.errorCode == 401) {
            repository.reload(ArrayList(favorites), ArrayList(groups))
            continuation.resume(true)
        } else {
            continuation.resumeWithException(exception)
        }
    }

    override fun onNext(t: Any?) {
        // Here the coroutine resumes before reload runs, unlike the 401 path, which reloads first.
        continuation.resume(true)
        repository.reload(ArrayList(favorites), ArrayList(groups))
    }
}
