/*
 * Completes a suspended group sync. On success or a 401 error, the coroutine resumes with true and
 * the repository's syncGroup runs with the group and favorites. Any other ApiException resumes the
 * coroutine with that exception.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.ApiErrorSubscriber
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvvm.net.exception.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GroupSyncCallback(
    private val continuation: Continuation<Boolean>,
    private val repository: FavoriteRepository,
    private val group: FavoriteGroup,
    private val favorites: List<Favorite>,
) : ApiErrorSubscriber<Any?>() {

    override fun onApiError(exception: ApiException) {
        // A 401 still counts as success and the group is synced locally
        if (exception.errorCode == 401) {
            repository.syncGroup(group, favorites)
            continuation.resume(true)
        } else {
            continuation.resumeWithException(exception)
        }
    }

    override fun onNext(t: Any?) {
        // The coroutine resumes before syncGroup runs, whereas the 401 path syncs first.
        continuation.resume(true)
        repository.syncGroup(group, favorites)
    }
}
