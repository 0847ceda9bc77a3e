/*
 * Bridges an RxJava observer to a coroutine continuation that resumes with a list of custom ad
 * views. It passes the server data through on success, and gives an empty list on a non-OK code, a
 * null payload or a stream error.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.CustomAdViewsInfo
import io.reactivex.observers.DisposableObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 自定义广告Observer
 */
class CustomAdViewsObserver internal constructor(
    private val continuation: CancellableContinuation<List<CustomAdViewsInfo>>,
) : DisposableObserver<BaseJson<List<CustomAdViewsInfo>>>() {

    override fun onNext(result: BaseJson<List<CustomAdViewsInfo>>) {
        if (result.code != BaseJson.CODE_MAIN_OK) {
            // A bad code goes through onError so it gets the same log-and-empty-list handling as a
            // stream error.
            onError(Throwable(result.msg))
            return
        }
        val data = result.data
        continuation.resume(data ?: arrayListOf())
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        continuation.resume(arrayListOf())
    }

    override fun onComplete() {}
}
