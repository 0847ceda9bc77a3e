/*
 * Fetches one page of K-line news by wrapping the callback-based CommonService call in a suspend
 * function. The query parameters go into a map. onNext resumes with the page and onError resumes
 * with null, so a null result covers both a failure and a null payload. The service is resolved on
 * first access, and callers get the shared instance from getInstance.
 */
package com.ixlatix.app.kline.news

import app.callback3.DataListener
import app.net.observer.CallbackObserver
import com.ixlatix.app.MyApplication
import com.ixlatix.mvp.model.api.service.CommonService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * K 线 tab 内轻量新闻 Repository。
 *
 * 按页拉取资讯列表，失败时返回 null。
 *
 * 接口封装在自身内部的 [Lazy] 内：[createCommonService] 走 `MyApplication.getRepositoryManager().getService(CommonService::class.java)`。
 */
class KLineNewsRepository {

    private val commonService: CommonService by lazy { createCommonService() }

    suspend fun fetchNewsPage(
        currency: String,
        page: Int,
        pageSize: Int,
        currencyType: String,
        filterType: String,
    ): KLineNewsPageDto? = suspendCoroutine { cont ->
        val map: MutableMap<String, Any> = mutableMapOf(
            "page" to page,
            "pageSize" to pageSize,
            "currencyType" to currencyType,
            "currency" to currency,
            "filterType" to filterType,
        )
        // Subscribing returns at once, and the coroutine stays suspended until a callback resumes
        // it; suspendCoroutine does not react to cancellation, and resuming it twice throws
        // IllegalStateException.
        commonService.getKLineNewsList(map )
            .subscribe(
                CallbackObserver(object : DataListener<KLineNewsPageDto> {
                    override fun onNext(data: KLineNewsPageDto?) {
                        cont.resume(data)
                    }
                    override fun onError(code: Int, msg: String?) {
                        // The error code and message are discarded.
                        cont.resume(null)
                    }
                })
            )
    }

    companion object {
        /** 线程安全单例持有者。 */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        /** service 通过 [createCommonService] 集中构造 */
        private fun createCommonService(): CommonService =
            MyApplication.getRepositoryManager().getService(CommonService::class.java)

        /**
         * The SYNCHRONIZED lazy builds at most one repository, even when several threads call this
         * concurrently.
         */
        fun getInstance(): KLineNewsRepository = lazyInstance.value

        private fun createInstance() = KLineNewsRepository()
    }
}
