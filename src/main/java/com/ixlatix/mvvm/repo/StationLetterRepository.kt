package com.ixlatix.mvvm.repo

import app.api.StationLetterApi
import app.net.observer.ApiErrorSubscriber
import com.ixlatix.app.MyApplication
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.NewsMenuDTO
import com.ixlatix.mvvm.net.response.StationLetterParentEntity
import com.ixlatix.mvvm.net.response.UnreadCountEntity
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.ixlatix.mvvm.net.ApiResponse
import result.CommonResult

/*
 *  @Description: 站内信仓库（处理站内信相关API调用）
 */
class StationLetterRepository {

    // API服务实例（延迟初始化）
    private val service by lazy {
        // The service is resolved on first request, not at construction.
        MyApplication.getRepositoryManager().getService(StationLetterApi::class.java)
    }


    companion object {
        // 单例实例
        private var instance: StationLetterRepository? = null

        /**
         * 获取单例实例
         *
         * @return StationLetterRepository实例
         */
        fun getSingleton(): StationLetterRepository {
            // The instance is read into a local so the return below uses one consistent reference.
            var temp = instance
            if (temp == null) {
                synchronized(this) {
                    temp = StationLetterRepository().also { instance = it }
                }
            }
            // temp is non-null here: it was either read as set or assigned inside the lock.
            return temp!!
        }
    }

    /**
     * This sends markAllAsRead; the caller subscribes to run it.
     */
    fun fetchLetterInfo(): Observable<CommonResult> {
        return ApiRxUtils.unwrap(service.markAllAsRead())
    }


    fun fetchNewsMenu(): Observable<List<NewsMenuDTO>> {
        return (ApiRxUtils.unwrap(service.getNewsMenuTypes()!!))
    }

    /**
     * 获取站内信未读消息
     *
     * @return 是否有未读消息，请求失败时为false
     */
    suspend fun hasUnreadMessages(): Boolean = suspendCoroutine { continuation ->
        fetchUnreadCount()
            .observeOn(Schedulers.io())
            .subscribe(object :ApiErrorSubscriber<UnreadCountEntity>(){
                // A failed request reports false, so "no unread messages" and "request failed"
                // look the same to callers.
                override fun onApiError(ex: ApiException) {
                    continuation.resume(false)

                }
                // The subscriber callbacks run on the IO scheduler because of observeOn above.
                override fun onNext(t: UnreadCountEntity) {
                    // For example, totalCount 0 gives false and 3 gives true.
                    continuation.resume(t.totalCount > 0)
                }

            })
    }


    /**
     * 获取站内信列表
     *
     * @param params 请求参数
     * @return 站内信列表数据
     */
    fun fetchLetterList(
        params: Map<String, Any>
    ): Observable<StationLetterParentEntity>
     = ApiRxUtils.unwrap(service.getStationLetterPage(params))


    /**
     * 获取站内信未读数量
     */
    fun fetchUnreadCount(): Observable<UnreadCountEntity>
            = ApiRxUtils.unwrap(service.getUnreadCount())


    /**
     * 标记站内信为已读
     *
     * @param letterId 站内信ID
     */
    fun markLetterRead(letterId: String): Observable<CommonResult>
            = ApiRxUtils.unwrap(service.markAsRead(letterId))

}
