/*
 * Resumes a suspended caller with the listener's bean, then saves the bean's top-level items on
 * the IO dispatcher. A failure resumes the caller with an ApiException that carries the listener's
 * code and message.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.mvp.model.entity.HomePageFunctionWithGroupBean
import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SyncHomeFeatureCallback constructor(
    private val continuation: Continuation<HomePageFunctionWithGroupBean?>,
    private val repository: HomeRepository
) : DataListener<HomePageFunctionWithGroupBean?> {
    override fun onNext(bean: HomePageFunctionWithGroupBean?) {
        // Items are computed before resuming, on the listener's thread, so the IO coroutine only
        // receives the finished list; a null bean gives an empty list.
        val topLevelItems = bean
            ?.getTopLevelItems()
            ?: ArrayList<HomeFeature>()
        continuation.resume(bean)
        CoroutineScope(Dispatchers.IO).launch {
            bean?.let { checkEnableInviteFor(it) }
            repository.updateHomeFeatureLocal(topLevelItems)
        }
    }

    override fun onError(code: Int, msg: String) {
        // The suspended caller throws this exception where it resumes.
        continuation.resumeWithException(ApiException(ApiResponse<Any>().apply {
            setCode(code)
            setMessageText(msg)
        }))
    }
}
