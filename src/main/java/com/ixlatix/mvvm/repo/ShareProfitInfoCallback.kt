/*
 * Bridges a DataListener callback into a suspended coroutine, resuming it with the delivered
 * profit info.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ShareProfitInfoCallback(
    private val continuation: Continuation<ShareProfitInfoEntity?>
) : DataListener<ShareProfitInfoEntity?> {

    /**
     * Failures are reported as null; the code and message never reach the awaiting caller.
     */
    override fun onError(code: Int, msg: String?) {
        continuation.resume(null)
    }

    override fun onNext(data: ShareProfitInfoEntity?) {
        continuation.resume(data)
    }
}
