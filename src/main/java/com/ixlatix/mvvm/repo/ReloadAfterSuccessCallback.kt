/*
 * Completes a suspended favorites call and then reloads local data. On success or a 401 error, the
 * coroutine resumes with true and reload is called with copies of the favorites and groups plus
 * flag. Any other ApiException resumes the coroutine with that exception.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.ApiErrorSubscriber
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvvm.net.exception.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ReloadAfterSuccessCallback(
    private val continuation: Continuation<Boolean>,
    private val repository: FavoriteRepository,
    private val favorites: List<Favorite>,
    private val groups: List<FavoriteGroup>,
    private val flag: Boolean,
) : ApiErrorSubscriber<Any?>() {

    override fun onApiError(exception: ApiException) {
        // A 401 still counts as success and the local data is reloaded
        if (exception.errorCode == 401) {
            // Both paths resume the coroutine before reloading, unlike FavoriteSyncCallback's 401
            // path.
            continuation.resume(true)
            repository.reload(ArrayList(favorites), ArrayList(groups), flag)
        } else {
            continuation.resumeWithException(exception)
        }
    }

    override fun onNext(t: Any?) {
        continuation.resume(true)
        repository.reload(ArrayList(favorites), ArrayList(groups), flag)
    }
}
