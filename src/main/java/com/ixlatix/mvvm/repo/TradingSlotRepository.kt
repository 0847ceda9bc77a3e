/*
 * Loads trading slot data from CommonService through suspend functions on a shared repository.
 * Each one turns the CallbackObserver callbacks into a single resume. fetchContractSlot and
 * fetchSpotSlot both go through the private fetchTradingSlot with the page names CONTRACT and
 * SPOT, while fetchSlotFront calls a separate front query with any page name. Both service calls
 * pass 5 as their first argument. Any error becomes a null result rather than an exception, so
 * callers check for null.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.CallbackObserver
import app.callback3.DataListener
import com.ixlatix.app.MyApplication
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvvm.net.response.TradingSlotDto
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 *  @Description: 交易槽位仓库（处理交易槽位相关API调用）
 */
class TradingSlotRepository  {
    // API服务实例（延迟初始化）
    private val service by lazy {
        // Resolved on first use and shared by all three fetch paths.
        MyApplication.getRepositoryManager().getService(CommonService::class.java)
    }

    /**
     * 获取单例实例
     */
    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TradingSlotRepository()
        }

        fun getInstance(): TradingSlotRepository = lazyInstance
    }

    /**
     * 获取交易槽位详情
     *
     * @param placementPage 页面类型
     */
    private suspend fun fetchTradingSlot(
        placementPage: String
    ): TradingSlotDto? = suspendCoroutine { continuation ->
        service.getTradingSlot(5, placementPage)
            .subscribe(CallbackObserver(object : DataListener<TradingSlotDto> {
                // The error code and message are dropped, so callers get null without knowing
                // which error happened.
                override fun onError(code: Int, msg: String?) {
                    continuation.resume(null)
                }

                // The continuation is resumed once, either here or in onError.
                override fun onNext(t: TradingSlotDto) {
                    continuation.resume(t)
                }
            }))
    }

    /**
     * 合约交易槽位
     */
    suspend fun fetchContractSlot(): TradingSlotDto? {
        // Uses the fixed page name CONTRACT; fetchSpotSlot differs only in passing SPOT.
        return fetchTradingSlot("CONTRACT")
    }

    /**
     * 现货交易槽位
     */
    suspend fun fetchSpotSlot(): TradingSlotDto? {
        return fetchTradingSlot("SPOT")
    }

    /**
     * 查询指定页面的槽位
     *
     */
    suspend fun fetchSlotFront(
        placementPage: String
    ): TradingSlotDto? = suspendCoroutine { continuation ->
        service.getSlotFrontQuery(5, placementPage)
            .subscribe(CallbackObserver(object : DataListener<TradingSlotDto> {
                // As in fetchTradingSlot, a failure resumes with null instead of throwing.
                override fun onError(code: Int, msg: String?) {
                    continuation.resume(null)
                }

                override fun onNext(t: TradingSlotDto) {
                    // The DTO from the front query is returned unchanged.
                    continuation.resume(t)
                }

            }))
    }
}
