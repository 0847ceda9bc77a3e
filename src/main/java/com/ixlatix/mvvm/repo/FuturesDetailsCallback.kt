/*
 * Turns a futures-details DataListener into a coroutine result in which null means the request
 * failed and a list means success.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import com.ixlatix.app.kline.entity.FuturesDetailDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 接口回调适配器
 */
class FuturesDetailsCallback internal constructor(
    private val continuation: Continuation<List<FuturesDetailDto>?>,
) : DataListener<List<FuturesDetailDto>> {

    override fun onError(errCode: Int, errMsg: String) {
        continuation.resume(null)
    }

    override fun onNext(it: List<FuturesDetailDto>?) {
        // A null payload becomes an empty list, so null stays reserved for errors.
        continuation.resume(it ?: arrayListOf())
    }
}
