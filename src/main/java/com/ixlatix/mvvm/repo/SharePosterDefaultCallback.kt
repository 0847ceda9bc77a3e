/*
 * Bridges a DataListener callback into a suspended coroutine, resuming it with the delivered
 * poster sync data.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import com.ixlatix.mvp.model.entity.share.SharePosterDefaultSync
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SharePosterDefaultCallback(
    val continuation: Continuation<SharePosterDefaultSync?>
) : DataListener<SharePosterDefaultSync?> {

    /**
     * Error code and message are dropped, so callers see null exactly as for a null payload.
     */
    override fun onError(code: Int, msg: String?) {
        continuation.resume(null)
    }

    override fun onNext(data: SharePosterDefaultSync?) {
        continuation.resume(data)
    }
}
