/*
 * Resumes a coroutine with futures details from a DataListener in the same way as
 * FuturesDetailsCallback: an error yields null and a missing payload yields an empty list.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import com.ixlatix.app.kline.entity.FuturesDetailDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 接口回调适配器
 */
class FuturesDetailsRetryCallback internal constructor(
    private val continuation: Continuation<List<FuturesDetailDto>?>,
) : DataListener<List<FuturesDetailDto>> {

    override fun onError(errCode: Int, errMsg: String) {
        // The error code and message are dropped, so only the null result tells the caller that
        // the call failed.
        continuation.resume(null)
    }

    override fun onNext(it: List<FuturesDetailDto>?) {
        continuation.resume(it ?: arrayListOf())
    }
}
