/*
 * Bridges a futures-ticker DataListener to a cancellable continuation. It resumes with null on
 * error and with the ticker list, or an empty list if none arrives, on success.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 接口回调适配器
 */
class FuturesTickerCallback internal constructor(
    private val continuation: CancellableContinuation<List<FuturesTickerEntity>?>,
) : DataListener<List<FuturesTickerEntity>> {

    override fun onError(errCode: Int, errMsg: String) {
        continuation.resume(null)
    }

    override fun onNext(it: List<FuturesTickerEntity>?) {
        // Null is kept for failure only, so callers can tell a failed fetch from an empty one.
        continuation.resume(it ?: arrayListOf())
    }
}
