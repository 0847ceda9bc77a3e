package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.FingerprintResponse
import com.lanmelix.android.FingerprintSource
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlin.coroutines.suspendCoroutine

/**
 * The request that FingerprintClient hands out: each fetch runs on a worker thread and resumes
 * the caller with the response, or throws the error as a FingerprintException.
 */
class FingerprintRequester(private val internalSource: FingerprintFetchTask) : FingerprintSource {

    fun providerResult(): TypedOutcome<ClientComponents, Throwable> = internalSource.components

    override suspend fun fetch(): FingerprintResponse = suspendCoroutine { continuation ->
        val resumed = AtomicBoolean(false)
        val request = RequestLambda(
            this, null, null, emptyMap(), null,
            ResponseResumeLambda(resumed, continuation),
            ErrorResumeLambda(resumed, continuation)
        )
        thread { request() }
    }
}
