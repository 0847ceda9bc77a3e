/*
 * Estimates the offset between the server and device clocks from a server-time response and stores
 * it on the application. It resumes the coroutine with true on success, or with false on error.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import app.context.AppContext
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.TextUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 接口回调适配器
 */
class ServerTimeSyncCallback internal constructor(
    private val startTime: Long,
    private val continuation: Continuation<Boolean>,
) : DataListener<String> {
    override fun onError(errCode: Int, errMsg: String) {
        continuation.resume(false)
    }

    override fun onNext(it: String) {
        val endTime = System.currentTimeMillis()
        // Half the round trip stands in for the one-way delay. A start of 1000 and an end of 1200
        // give 100, so a server time of 5000 read at about 1200 gives an offset of 5000 + 100 -
        // 1200 = 3900.
        val latency = (endTime - startTime) / 2
        val serverTime = TextUtil.parseLongSafe(it)
        val timeSync = serverTime + latency - System.currentTimeMillis()
        (AppContext.getContext() as MyApplication).setTimestamp(timeSync)
        continuation.resume(true)
    }
}
