/*
 * Turns two Rx contract address lookups, futures and spot, into suspend functions on one shared
 * repository. Each call passes the symbol to a CommonService endpoint and sends the stream through
 * ApiRxUtils.unwrap. It then subscribes with an ApiErrorSubscriber whose callbacks resume the
 * suspended coroutine. An ApiException reaches the caller as a thrown exception, an ApiResponse
 * item becomes a null result, and a ContractAddressDto is returned as is.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.ApiErrorSubscriber
import com.ixlatix.app.MyApplication
import com.ixlatix.app.contract.address.ContractAddressDto
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.exception.ApiException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.ixlatix.mvvm.net.ApiResponse

/**
 *  @Description: 合约地址仓库（处理合约地址相关API调用）
 */
class ContractAddressRepository {
    // API服务实例（延迟初始化）
    private val service by lazy {
        // Runs on the first access of service, so CommonService is only requested from the
        // repository manager when a fetch first runs.
        MyApplication.getRepositoryManager().getService(CommonService::class.java)
    }

    /**
     * 获取单例实例
     */
    companion object {
        /**
         * SYNCHRONIZED mode means that when several threads call getInstance at once, only one
         * constructor runs and all of them get the same object.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ContractAddressRepository()
        }

        fun getInstance(): ContractAddressRepository = lazyInstance
    }

    /**
     * 获取期货合约地址详情
     *
     * @param symbol 交易对
     * @return 合约地址详情 (可空)
     */
    suspend fun fetchFutureAddress(
        symbol: String
    ): ContractAddressDto? = suspendCoroutine { continuation ->
        ApiRxUtils.unwrap(service.getContractAddressDetailOfFuture(symbol))
            .subscribe(object : ApiErrorSubscriber<Any>() {
                // The exception is printed and then rethrown into the suspended caller, so it
                // surfaces as a thrown ApiException from fetchFutureAddress.
                override fun onApiError(ex: ApiException) {
                    ex.printStackTrace()
                    continuation.resumeWithException(ex)

                }

                // The subscriber is typed Any so that onNext can separate an ApiResponse item from
                // a ContractAddressDto item with is checks.
                override fun onNext(data: Any) {
                    // 处理API返回的空结果
                    if (data is ApiResponse<*>) {
                        // The return stops the DTO check below from running for this item.
                        continuation.resume(null)
                        return
                    }
                    // 转换为期望的数据类型
                    if (data is ContractAddressDto) {
                        // The is check smart-casts data, so the DTO is handed back without an
                        // explicit cast.
                        continuation.resume(data)
                    }
                }
            })
    }


    /**
     * 获取现货合约地址详情
     *
     * @param symbol 交易对
     * @return 合约地址详情 (可空)
     */
    suspend fun fetchSpotAddress(
        symbol: String
    ): ContractAddressDto? = suspendCoroutine { continuation ->
        ApiRxUtils.unwrap(service.getContractAddressDetailOfSpot(symbol))
            .subscribe(object : ApiErrorSubscriber<Any>() {
                // Same handling as the futures call: the error is printed and then thrown from
                // fetchSpotAddress.
                override fun onApiError(ex: ApiException) {
                    ex.printStackTrace()
                    continuation.resumeWithException(ex)
                }
                override fun onNext(data: Any) {
                    // 处理API返回的空结果
                    if (data is ApiResponse<*>) {
                        // An ApiResponse item gives the caller null, just as in
                        // fetchFutureAddress.
                        continuation.resume(null)
                        return
                    }
                    // 转换为期望的数据类型
                    if (data is ContractAddressDto) {
                        continuation.resume(data)
                    }
                }
            })
    }
}
