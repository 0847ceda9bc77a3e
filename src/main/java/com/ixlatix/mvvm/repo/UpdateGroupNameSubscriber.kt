/*
 * Turns the callbacks of a group-rename request into a suspended Boolean result. API errors are
 * printed and passed on to the caller. On success, the caller gets true, and then newName is
 * written to the local group row through the repository's DAO in the repository scope.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.ApiErrorSubscriber
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.mvvm.net.exception.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch

class UpdateGroupNameSubscriber(
    private val continuation: Continuation<Boolean>,
    private val repository: FavoriteRepository,
    private val group: FavoriteGroup,
    private val newName: String
) : ApiErrorSubscriber<Any>() {

    override fun onApiError(ex: ApiException) {
        ex.printStackTrace()
        continuation.resumeWithException(ex)
    }

    /**
     * The response body is ignored; only the fact that it arrived is taken as success.
     */
    override fun onNext(t: Any) {
        continuation.resume(true)
        repository.scope.launch {
            // The local name changes only after the server accepts the rename, so a failed request
            // leaves the stored group unchanged.
            group.name = newName
            repository.favoriteGroupDao.update(group)
        }
    }
}
