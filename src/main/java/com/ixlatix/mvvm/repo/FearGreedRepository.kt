/*
 * Exposes the fear and greed index. fetchFearGreedLatest subscribes to the RxJava request on the
 * IO scheduler and resumes a suspended coroutine through a DataListener callback, mapping any
 * failure to null. fearGreedFlow is only declared here, starting at null, for callers to publish
 * results into. The repository is a lazily created singleton.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import app.net.observer.CallbackObserver
import com.ixlatix.app.MyApplication
import com.ixlatix.app.feargreed.FearGreedHomeCardData
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.entity.home.FearGreedIndexItemDto
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 加密货币恐贪指数仓库。
 *
 * - [fearGreedFlow]：状态流，初始值为 null。
 * - [fetchFearGreedLatest] 内部用 `suspendCoroutine` 桥接 RxJava，失败时返回 null。
 */
class FearGreedRepository private constructor() {

    private val commonService: CommonService by lazy {
        MyApplication.getRepositoryManager().getService(CommonService::class.java)
    }

    val fearGreedFlow = MutableStateFlow<FearGreedHomeCardData?>(null)

    suspend fun fetchFearGreedLatest(): FearGreedHomeCardData? =
        suspendCoroutine { cont ->
            commonService.getFearGreedLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(CallbackObserver(null, FearGreedCallback(cont)))
        }

    /**
     * Links one CallbackObserver to the continuation: a success is turned into card data, and the
     * error code and message are dropped.
     */
    private class FearGreedCallback(
        private val cont: Continuation<FearGreedHomeCardData?>
    ) : DataListener<List<FearGreedIndexItemDto>> {
        /**
         * A null list is treated as empty before fromItems builds the card.
         */
        override fun onNext(t: List<FearGreedIndexItemDto>?) {
            cont.resume(FearGreedHomeCardData.fromItems(t.orEmpty()))
        }

        override fun onError(code: Int, msg: String?) {
            cont.resume(null)
        }
    }

    companion object {
        private val INSTANCE: Lazy<FearGreedRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FearGreedRepository()
        }

        fun getInstance(): FearGreedRepository = INSTANCE.value
    }
}
