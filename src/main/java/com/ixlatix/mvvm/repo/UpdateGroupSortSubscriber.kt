/*
 * Turns the callbacks of a group-reorder request into a suspended Boolean result. API errors are
 * printed and passed on to the caller. On success, the caller gets true before the given group
 * order is saved through the repository in its scope.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.ApiErrorSubscriber
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.mvvm.net.exception.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch

class UpdateGroupSortSubscriber(
    private val continuation: Continuation<Boolean>,
    private val repository: FavoriteRepository,
    private val groups: List<FavoriteGroup>
) : ApiErrorSubscriber<Any>() {

    override fun onApiError(ex: ApiException) {
        ex.printStackTrace()
        continuation.resumeWithException(ex)
    }

    override fun onNext(t: Any) {
        continuation.resume(true)
        repository.scope.launch {
            // The local order is saved only after the server accepts it; the error path never
            // reaches this call.
            repository.saveGroupSort(groups)
        }
    }
}
