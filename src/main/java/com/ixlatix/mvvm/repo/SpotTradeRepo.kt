package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import app.net.observer.CallbackObserver
import com.ixlatix.app.MyApplication
import com.ixlatix.app.kline.entity.CurrencyMatchFuturesDto
import com.ixlatix.app.utils.ShareManager
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.api.service.FuturesService
import com.ixlatix.mvp.model.api.service.OrderService
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.market.BstockCompanyActionItem
import com.ixlatix.mvp.model.entity.strategy.RecurringConfigEntity
import com.ixlatix.mvp.model.entity.strategy.RecurringListRequest
import com.ixlatix.mvp.model.entity.strategy.RecurringStrategyIdRequest
import com.ixlatix.mvp.model.entity.strategy.RecurringStrategyListResult
import com.ixlatix.mvp.model.entity.transaction.CurrencyDetailEntity
import com.ixlatix.mvvm.net.exception.ApiException
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Spot trading data outside the order book: recurring-buy strategies, currency details, the
 * matching futures symbol, tokenised-stock company actions and the share threshold.
 */
/**
 * Resumes with the data of a successful response; a failed one throws ApiException.
 */
internal suspend fun <T> Observable<BaseJson<T>>.awaitData(): T? = suspendCoroutine { continuation ->
    subscribeOn(Schedulers.io())
        .subscribe(CallbackObserver(object : DataListener<T> {
            override fun onNext(data: T?) {
                continuation.resume(data)
            }

            override fun onError(code: Int, errorMsg: String?) {
                continuation.resumeWithException(ApiException.builder().errorCode(code).errorMsg(errorMsg))
            }
        }))
}

class SpotTradeRepo private constructor() {

    private val commonService by lazy { service(CommonService::class.java) }
    private val orderService by lazy { service(OrderService::class.java) }
    private val futuresService by lazy { service(FuturesService::class.java) }

    private fun <S> service(type: Class<S>): S = MyApplication.getRepositoryManager().obtainRetrofitService(type)

    suspend fun fetchRecurringConfigs(): List<RecurringConfigEntity> =
        orderService.getRecurringConfigs().awaitData() ?: emptyList()

    /**
     * activeOnly keeps running and paused strategies; otherwise every status is listed.
     */
    suspend fun fetchRecurringList(currency: String?, activeOnly: Boolean, page: Int, pageSize: Int): RecurringStrategyListResult {
        val status = if (activeOnly) listOf("RUNNING", "PAUSED") else null
        val data = orderService.getRecurringList(RecurringListRequest(page, pageSize, currency, status)).awaitData()
        return RecurringStrategyListResult(data?.result ?: emptyList(), data?.total ?: 0)
    }

    suspend fun pauseStrategy(strategyId: Long) {
        orderService.pauseRecurring(RecurringStrategyIdRequest(strategyId)).awaitData()
    }

    suspend fun resumeStrategy(strategyId: Long) {
        orderService.resumeRecurring(RecurringStrategyIdRequest(strategyId)).awaitData()
    }

    suspend fun stopStrategy(strategyId: Long) {
        orderService.stopRecurring(RecurringStrategyIdRequest(strategyId)).awaitData()
    }

    suspend fun fetchBstockCompanyActions(): List<BstockCompanyActionItem> =
        commonService.getBstockCompanyActions().awaitData() ?: emptyList()

    /**
     * Null when the request fails.
     */
    suspend fun fetchCurrencyDetail(currency: String): CurrencyDetailEntity? =
        runCatching { commonService.getCurrencyDetail(currency).awaitData() }.getOrNull()

    /**
     * The futures symbol matching a spot one; null when there is none or the request fails.
     */
    suspend fun fetchJumpSymbol(baseCoin: String): CurrencyMatchFuturesDto? =
        runCatching { commonService.getJumpSymbol(baseCoin).awaitData() }.getOrNull()

    /**
     * Keeps a non-empty threshold from the server in ShareManager; failures keep the previous one.
     */
    suspend fun awaitContractShareThreshold() {
        val threshold = runCatching { futuresService.getContractShareThreshold().awaitData() }.getOrNull()
        if (!threshold.isNullOrEmpty()) {
            ShareManager.setShareThreshold(threshold)
        }
    }

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpotTradeRepo() }

        @JvmStatic
        fun getInstance(): SpotTradeRepo = lazyInstance
    }
}
