/*
 * Bridges the asset and earn endpoints of AssetService into suspend functions and keeps a shared
 * state flow of per-currency header rows. Each fetch subscribes to the service's Rx stream on the
 * IO scheduler. It then suspends until a DataListener callback resumes the coroutine, either with
 * the data or with an ApiException built from the error code and message. syncAssetOverview is the
 * only method here that writes headItems: it loads the overview, derives a fiat value for each row
 * and emits the new list while holding a mutex. Callers reach the repository through the lazily
 * created singleton in the companion object.
 */
package com.ixlatix.mvvm.repo

import android.text.TextUtils

import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.mvp.model.api.service.AssetService
import com.ixlatix.mvp.model.entity.assets.AssetEarnActivityResponse
import com.ixlatix.mvp.model.entity.assets.AssetEarnHoldAutoEarnEstimateProfit
import com.ixlatix.mvp.model.entity.assets.AssetEarnPersonalProcessing
import com.ixlatix.mvp.model.entity.assets.AssetEarnPersonalProfit
import com.ixlatix.mvp.model.entity.assets.AssetItemHeadCustomEntity
import com.ixlatix.mvp.model.entity.assets.AssetProfitSummary
import com.ixlatix.mvp.model.entity.assets.AssetRecentDepositWithdrawRecord
import com.ixlatix.mvp.model.entity.assets.OverviewInfoEntity
import com.ixlatix.mvp.model.entity.assets.PersonalProfitCalendar
import com.ixlatix.mvvm.net.exception.ApiException
import io.reactivex.schedulers.Schedulers
import app.callback3.DataListener
import app.net.observer.CallbackObserver
import app.net.observer.SimpleObserver

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds only the lazily built service, the header flow and the mutex; apart from
 * syncAssetOverview, every method is a pass-through that keeps no state and may run concurrently
 * with the others.
 */
class AssetsRepository {
    /**
     * The default lazy is synchronized, so the service is fetched from the application's
     * repository manager once, on the first call of any method, and not at construction.
     */
    private val serviceLazy = lazy { createService() }
    private val service: AssetService get() = serviceLazy.value

    /**
     * Starts as an empty list, so collectors see no rows until the first successful
     * syncAssetOverview; as a StateFlow, a new list equal to the current one is not delivered
     * again.
     */
    private val headItems = MutableStateFlow<List<AssetItemHeadCustomEntity>>(mutableListOf())
    /**
     * Hands out the same MutableStateFlow instance rather than a read-only view, so code outside
     * this class can also set its value.
     */
    val headFlow: MutableStateFlow<List<AssetItemHeadCustomEntity>> get() = headItems

    /**
     * Guards syncAssetOverview so that only one fetch-and-emit runs at a time; a second caller
     * waits until the first has emitted or thrown.
     */
    private val mutex = Mutex()

    /**
     * 关闭持币生息
     */
    suspend fun disableHoldPoolAutoEarn(): Boolean {
        // suspendCoroutine allows the continuation to be resumed only once, so the call relies on
        // the observer delivering exactly one onNext or one onError.
        return suspendCoroutine { continuation ->
            service.disableHoldPoolAutoEarn()
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(object : DataListener<Any?> {
                    override fun onNext(data: Any?) {
                        // The response body is ignored and any successful emission counts as done,
                        // so the result is either true or a thrown exception, never false.
                        continuation.resume(true)
                    }

                    override fun onError(code: Int, msg: String) {
                        // The code and message from the observer travel in an ApiException, which
                        // the suspended caller receives as a thrown exception at its call site.
                        continuation.resumeWithException(
                            ApiException.builder().apply {
                                errorCode(code)
                                errorMsg(msg)
                            }
                        )
                    }
                }))
        }
    }

    /**
     * 开启持币生息
     */
    suspend fun enableHoldPoolAutoEarn(): Boolean {
        // Mirrors disableHoldPoolAutoEarn: one Rx call on the IO scheduler, with the coroutine
        // suspended until the single callback resumes it.
        return suspendCoroutine { continuation ->
            service.enableHoldPoolAutoEarn()
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(object : DataListener<Any?> {
                    override fun onNext(data: Any?) {
                        // As with disabling, success always yields true; a failure surfaces only
                        // as the thrown ApiException.
                        continuation.resume(true)
                    }

                    override fun onError(code: Int, msg: String) {
                        continuation.resumeWithException(
                            ApiException.builder().apply {
                                errorCode(code)
                                errorMsg(msg)
                            }
                        )
                    }
                }))
        }
    }

    /**
     * 持币生息预计收益
     */
    suspend fun holdPoolAutoEarnEstimateProfit(): AssetEarnHoldAutoEarnEstimateProfit {
        // Returns the estimate object from the service unchanged.
        return suspendCoroutine { continuation ->
            service.holdPoolAutoEarnEstimateProfit()
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(object : DataListener<AssetEarnHoldAutoEarnEstimateProfit> {
                    override fun onNext(data: AssetEarnHoldAutoEarnEstimateProfit) {
                        continuation.resume(data)
                    }

                    override fun onError(code: Int, msg: String) {
                        continuation.resumeWithException(
                            ApiException.builder().apply {
                                errorCode(code)
                                errorMsg(msg)
                            }
                        )
                    }
                }))
        }
    }

    /**
     * 获取理财推荐活动
     */
    suspend fun earnRecommendListActivity(zone: String): List<AssetEarnActivityResponse> {
        // The zone is passed straight to the service, and the returned list is handed back without
        // filtering or sorting.
        return suspendCoroutine { continuation ->
            service.getEarnRecommendListActivity(zone)
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(object : DataListener<List<AssetEarnActivityResponse>> {
                    override fun onNext(data: List<AssetEarnActivityResponse>) {
                        continuation.resume(data)
                    }

                    override fun onError(code: Int, msg: String) {
                        continuation.resumeWithException(
                            ApiException.builder().apply {
                                errorCode(code)
                                errorMsg(msg)
                            }
                        )
                    }

                }))
        }
    }

    /**
     * 获取处理中的资产
     */
    suspend fun personalProcessingAssets(): AssetEarnPersonalProcessing {
        return suspendCoroutine { continuation ->
            service.getPersonalProcessingAssets()
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(object : DataListener<AssetEarnPersonalProcessing> {
                    override fun onNext(data: AssetEarnPersonalProcessing) {
                        continuation.resume(data)
                    }

                    override fun onError(code: Int, msg: String) {
                        continuation.resumeWithException(
                            ApiException.builder().apply {
                                errorCode(code)
                                errorMsg(msg)
                            }
                        )
                    }

                }))
        }
    }

    /**
     * startTime, endTime and timeType are forwarded as given, with no range check or reordering
     * here, so the service decides how an inverted or empty range is answered.
     */
    suspend fun personalProfitCalendar(
        startTime: Long,
        endTime: Long,
        timeType: String,
    ): List<PersonalProfitCalendar> {
        return suspendCoroutine { continuation ->
            service.getPersonalProfitCalendar(startTime, endTime, timeType)
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(object :
                    DataListener<List<PersonalProfitCalendar>> {
                    override fun onNext(data: List<PersonalProfitCalendar>) {
                        continuation.resume(data)
                    }

                    override fun onError(code: Int, msg: String) {
                        continuation.resumeWithException(
                            ApiException.builder().apply {
                                errorCode(code)
                                errorMsg(msg)
                            }
                        )
                    }
                }))
        }
    }

    suspend fun personalProfitStatistics(): AssetEarnPersonalProfit {
        return suspendCoroutine { continuation ->
            service.getPersonalProfitStatistics()
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(object : DataListener<AssetEarnPersonalProfit> {
                    override fun onNext(data: AssetEarnPersonalProfit) {
                        continuation.resume(data)
                    }

                    override fun onError(code: Int, msg: String) {
                        continuation.resumeWithException(
                            ApiException.builder().apply {
                                errorCode(code)
                                errorMsg(msg)
                            }
                        )
                    }
                }))
        }
    }

    /**
     * The element type is nullable, so callers must handle null entries in the returned list.
     */
    suspend fun profitSummary(zone: String): List<AssetProfitSummary?> {
        return suspendCoroutine { continuation ->
            service.getProfitSummary(zone)
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(object : DataListener<List<AssetProfitSummary?>> {
                    override fun onNext(data: List<AssetProfitSummary?>) {
                        continuation.resume(data)
                    }

                    override fun onError(code: Int, msg: String) {
                        continuation.resumeWithException(
                            ApiException.builder().apply {
                                errorCode(code)
                                errorMsg(msg)
                            }
                        )
                    }

                }))
        }
    }

    /**
     * Returns null when the service yields null data; otherwise it returns at most the configured
     * notification limit of records.
     */
    suspend fun recentDepositWithdrawRecord(): List<AssetRecentDepositWithdrawRecord>? {
        return suspendCoroutine { continuation ->
            service.getRecentDepositWithdrawRecord()
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(object :
                    DataListener<MutableList<AssetRecentDepositWithdrawRecord>?> {
                    override fun onNext(data: MutableList<AssetRecentDepositWithdrawRecord>?) {
                        // Keeps the first min(size, limit) records in server order. With 12
                        // records and a limit of 5 it returns records 0 to 4; with 3 records it
                        // returns all 3. subList is a view backed by the received list, not a
                        // copy.
                        continuation.resume(
                            data?.subList(
                                0,
                                min(data.size, AppConfigs.getCommonConfig().getAssetsNotificationLimit())
                            )
                        )
                    }

                    override fun onError(code: Int, msg: String) {
                        continuation.resumeWithException(
                            ApiException.builder().apply {
                                errorCode(code)
                                errorMsg(msg)
                            }
                        )
                    }
                }))
        }
    }

    /**
     * Uses SimpleObserver instead of CallbackObserver but keeps the same DataListener contract of
     * one onNext or one onError.
     */
    private suspend fun assetOverview(): List<OverviewInfoEntity> {
        return suspendCoroutine { continuation ->
            service.getAssetOverview()
                .subscribeOn(Schedulers.io())
                .subscribe(SimpleObserver<MutableList<OverviewInfoEntity>?>(object :
                    DataListener<MutableList<OverviewInfoEntity>?> {
                    override fun onNext(data: MutableList<OverviewInfoEntity>?) {
                        // Copies the rows into a fresh list so that a null response becomes an
                        // empty list rather than null, which lets syncAssetOverview map the result
                        // without null checks.
                        continuation.resume(mutableListOf<OverviewInfoEntity>().apply {
                            data?.let { addAll(it) }
                        })
                    }

                    override fun onError(code: Int, msg: String) {
                        // Errors resume with an exception, like the other calls.
                        continuation.resumeWithException(
                            ApiException.builder().apply {
                                errorCode(code)
                                errorMsg(msg)
                            }
                        )
                    }
                }))
        }
    }

    /**
     * 同步资产总览；存在USDT总额时统一按USDT总额折算
     */
    suspend fun syncAssetOverview() {
        // Holding the lock across both the fetch and the emit means concurrent syncs emit one
        // after another, in the order they acquire the mutex.
        mutex.withLock {
            // assetOverview throws on an API error, so a failed fetch emits nothing and earlier
            // rows stay in headItems.
            assetOverview().let { backend ->
                backend.find {
                    // Only the first row whose currency is exactly "USDT" is used, and the match
                    // is case-sensitive; because `?.total.let` runs its block even when no row
                    // matches, defaultTotal is null in that case.
                    it.currency == "USDT"
                }?.total.let { defaultTotal ->
                    backend.map {
                        // Each backend row maps to one header row in the same order, so an empty
                        // overview emits an empty list and clears the header.
                        AssetItemHeadCustomEntity().apply {
                            total = it.total
                            currency = it.currency
                            fiatConvert =
                                if (TextUtils.isEmpty(defaultTotal))
                                    ValuationHelper.getInstance().convertAmountFromIso(
                                        it.currency,
                                        it.total
                                    )
                                else ValuationHelper.getInstance().convertAmountFromIso(
                                    "USDT",
                                    defaultTotal
                                )
                        }
                    }
                }.let { headItems.emit(it) }
            }
        }
    }

    /**
     * Resolved through the application's repository manager; it is called only from serviceLazy.
     */
    private fun createService(): AssetService {
        return MyApplication.getRepositoryManager().getService(AssetService::class.java)
    }

    companion object {
        /**
         * A SYNCHRONIZED lazy guarantees a single AssetsRepository across threads, and so a single
         * headItems flow and a single mutex shared by every caller.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        val instance: AssetsRepository get() = instanceLazy.value

        private fun createInstance(): AssetsRepository {
            return AssetsRepository()
        }
    }
}
