package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import app.net.observer.ApiErrorSubscriber
import app.net.observer.CallbackObserver
import app.search.SearchHistoryManager
import com.ixlatix.app.MyApplication
import com.ixlatix.app.market.HotSearchItem
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.api.service.MarketService
import com.ixlatix.mvp.model.entity.assets.CurrencyDepositWithdrawState
import com.ixlatix.mvp.model.entity.market.HotSearchEntity
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.exception.ApiException
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Hot searches, the deposit and withdrawal state of currencies, and the market search history.
 */
class SearchRepository private constructor() {

    private val marketService by lazy { MyApplication.getRepositoryManager().obtainRetrofitService(MarketService::class.java) }
    private val commonService by lazy { MyApplication.getRepositoryManager().obtainRetrofitService(CommonService::class.java) }

    /** The last hot search list fetched; empty until the first fetch succeeds. */
    val hotSearchFlow = MutableStateFlow<List<HotSearchEntity>>(emptyList())

    /** The hot search item chosen on any page. */
    val selectedItemFlow = MutableSharedFlow<HotSearchItem>(replay = 1)

    /**
     * Publishes the hot search list; a failure keeps the previous one.
     */
    suspend fun fetchHotSearch() {
        val list = suspendCoroutine<List<HotSearchEntity>?> { continuation ->
            ApiRxUtils.unwrap(marketService.getHotSearch())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiErrorSubscriber<List<HotSearchEntity>>() {
                    override fun onNext(data: List<HotSearchEntity>) {
                        continuation.resume(data)
                    }

                    override fun onApiError(ex: ApiException) {
                        continuation.resume(null)
                    }
                })
        }
        if (list != null) {
            hotSearchFlow.emit(list)
        }
    }

    /**
     * Empty when the request fails.
     */
    suspend fun fetchDepositWithdrawState(): List<CurrencyDepositWithdrawState> = suspendCoroutine { continuation ->
        commonService.getCurrencyDepositWithdrawStatus()
            .subscribeOn(Schedulers.io())
            .subscribe(CallbackObserver(object : DataListener<List<CurrencyDepositWithdrawState>> {
                override fun onNext(data: List<CurrencyDepositWithdrawState>?) {
                    continuation.resume(data ?: emptyList())
                }

                override fun onError(code: Int, errorMsg: String?) {
                    continuation.resume(emptyList())
                }
            }))
    }

    fun cacheSearchHistory(record: String) {
        SearchHistoryManager.getInstance().addMarketRecord(record)
    }

    fun clearHistoryList() {
        SearchHistoryManager.getInstance().clearMarketHistory()
    }

    fun loadSearchHistoryData(): List<String> = SearchHistoryManager.getInstance().marketHistory

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SearchRepository() }

        @JvmStatic
        fun getInstance(): SearchRepository = lazyInstance
    }
}
