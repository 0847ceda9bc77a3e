/*
 * Wraps futures and asset network calls as suspend functions by bridging RxJava observables into
 * coroutines. awaitNetResult hands back the first value it emits and throws errors reported
 * through onApiError to the caller. awaitFuturesAsset instead turns a failure or a non-success
 * response into null. getRepayCurrencyList runs the asset and pledge-config requests concurrently
 * and filters the assets against the pledge set. combineAssetInfo reorders assets USDT-first and
 * bundles them with the multi-asset info, and the companion's lazy instance is the only way to
 * obtain the repository.
 */
package com.ixlatix.mvvm.future

import com.google.gson.Gson
import com.ixlatix.app.MyApplication
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.api.service.AssetService
import com.ixlatix.mvp.model.api.service.FuturesService
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMultiAssetInfo
import com.ixlatix.mvp.model.entity.contract.FuturesPledgeCurrencyConfig
import com.ixlatix.mvp.model.entity.contract.FuturesPrePayDebtInfo
import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.utilslib.DecimalUtils
import app.net.observer.ApiErrorSubscriber
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FuturesAssetModeRepository private constructor() {
    /**
     * The service is obtained from the application's repository manager on first access and reused
     * after that.
     */
    private val futuresService: FuturesService by lazy { MyApplication.getRepositoryManager().obtainRetrofitService(FuturesService::class.java) }
    private val assetService: AssetService by lazy { MyApplication.getRepositoryManager().obtainRetrofitService(AssetService::class.java) }

    /**
     * Never throws for a failed request: both an error and an unsuccessful response come back as
     * null.
     */
    suspend fun getFuturesAsset(): FuturesAssetEntity? = awaitFuturesAsset()

    /**
     * Errors delivered to onApiError surface here as a thrown ApiException.
     */
    suspend fun getMultiAssetInfo(): FuturesMultiAssetInfo? = awaitNetResult(futuresService.getMultiAsset())

    /**
     * Any exception collapses to an empty list, which makes getRepayCurrencyList return an empty
     * list instead of failing.
     */
    private suspend fun getPledgeCurrencyConfigs(): List<FuturesPledgeCurrencyConfig> = try {
        awaitNetResult(futuresService.getPledgeCurrencyConfigs())
    } catch (_: Exception) {
        emptyList()
    }

    // USDT entries first, the rest keep their order
    private fun sortUsdtFirst(assets: List<FuturesItemEntity>): List<FuturesItemEntity> {
        if (assets.isEmpty()) return emptyList()
        val usdtList = mutableListOf<FuturesItemEntity>()
        val otherList = mutableListOf<FuturesItemEntity>()
        assets.forEach { entity ->
            val currency = entity.currency
            // Matching ignores case and a null currency goes to the other list, so [BTC, usdt,
            // ETH, USDT] becomes [usdt, USDT, BTC, ETH].
            if ("USDT".equals(currency, ignoreCase = true)) usdtList.add(entity) else otherList.add(entity)
        }
        return usdtList + otherList
    }

    suspend fun changeAssetMode(params: Map<String, Any?>) {
        // Null entries are dropped before serialization, so the body carries only keys that have
        // values.
        val clean = params.filterValues { it != null }
        val body = Gson().toJson(clean).toRequestBody(Api.JSON)
        // The returned value is discarded; only a thrown error tells the caller the change failed.
        awaitNetResult(futuresService.changeAssetMode(body))
    }

    // Other currencies with a positive balance that are accepted as pledge and can repay the debt
    suspend fun getRepayCurrencyList(debtCurrency: String): List<FuturesRepayCurrencyItem> = coroutineScope {
        // Both requests start before either is awaited, so they run concurrently within this
        // scope.
        val assetsDef = async { getFuturesAsset()?.assets.orEmpty() }
        // Codes are upper-cased so the lookup below ignores case, and null or empty codes are
        // dropped.
        val pledgeDef = async { getPledgeCurrencyConfigs().mapNotNull { it.currency?.uppercase().orEmpty().takeIf { s -> s.isNotEmpty() } }.toSet() }
        val assets = assetsDef.await()
        val pledgeSet = pledgeDef.await()
        // An empty asset list results either from an empty response or from a failed asset call,
        // because that call yields null.
        if (assets.isEmpty() || pledgeSet.isEmpty()) return@coroutineScope emptyList()
        val result = mutableListOf<FuturesRepayCurrencyItem>()
        assets.forEach { entity ->
            val currency = entity.currency.orEmpty()
            if (currency.isEmpty()) return@forEach
            // Example: with debtCurrency "usdt", assets USDT 10, BTC 0.5 and ETH 0, and pledge set
            // {BTC, ETH}, only BTC 0.5 survives: USDT is the debt itself and ETH has no positive
            // balance.
            if (currency.equals(debtCurrency, ignoreCase = true)) return@forEach
            if (!DecimalUtils.isPositive(entity.walletBalance)) return@forEach
            if (pledgeSet.contains(currency.uppercase())) {
                result.add(FuturesRepayCurrencyItem(currency, entity.walletBalance.orEmpty()))
            }
        }
        result
    }

    suspend fun isMultiAssetEnabled(): Boolean = awaitBooleanResult(futuresService.isEnableMultiAssetMode())

    suspend fun supportsMultiAssetMode(): Boolean = awaitBooleanResult(futuresService.supportMultiAssetMode())

    fun combineAssetInfo(assetEntity: FuturesAssetEntity?, multiAsset: FuturesMultiAssetInfo?): FuturesAccountAssetsBundle? {
        if (assetEntity == null) return null
        // The passed entity is modified in place, so the caller's own object also sees the
        // reordered list.
        assetEntity.assets = sortUsdtFirst(assetEntity.assets.orEmpty())
        return FuturesAccountAssetsBundle(assetEntity, multiAsset)
    }

    suspend fun payDebt(businessId: String) {
        // The body is the JSON object with the single key businessId, and any result value is
        // ignored.
        val body = Gson().toJson(mapOf("businessId" to businessId)).toRequestBody(Api.JSON)
        awaitNetResult(futuresService.payDebt(body))
    }

    suspend fun prePayDebt(currency: String, payCurrency: String): FuturesPrePayDebtInfo? {
        val body = Gson().toJson(
            mapOf(
                "currency" to currency,
                "payCurrency" to payCurrency,
            )
        ).toRequestBody(Api.JSON)
        // The result can be null, as the declared return type allows.
        return awaitNetResult(futuresService.prePayDebt(body))
    }

    /**
     * The coroutine stays suspended until the Rx observer calls onNext or onError, and the
     * subscription runs on the io scheduler.
     */
    private suspend fun awaitFuturesAsset(): FuturesAssetEntity? = withContext(Dispatchers.IO) {
        suspendCoroutine { continuation ->
            assetService.getContractCurrencyList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : DisposableObserver<BaseJson<FuturesAssetEntity>>() {
                    override fun onNext(baseJson: BaseJson<FuturesAssetEntity>) {
                        // When isSuccess is false, the result is null, just as it is on error.
                        continuation.resume(if (baseJson.isSuccess()) baseJson.data else null)
                    }

                    override fun onError(e: Throwable) {
                        continuation.resume(null)
                    }

                    override fun onComplete() = Unit
                })
        }
    }

    /**
     * The upstream passes through ApiRxUtils.unwrapWithFlag, and the value of type T it emits
     * resumes the coroutine.
     */
    private suspend fun <T> awaitNetResult(upstream: Observable<ApiResponse<T>>): T = withContext(Dispatchers.IO) {
        suspendCoroutine { continuation ->
            ApiRxUtils.unwrapWithFlag(upstream, false)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : ApiErrorSubscriber<T>() {
                    override fun onNext(data: T) {
                        continuation.resume(data)
                    }

                    override fun onApiError(ex: ApiException) {
                        continuation.resumeWithException(ex)
                    }
                })
        }
    }

    /**
     * Only narrows awaitNetResult to Boolean, so errors propagate the same way.
     */
    private suspend fun awaitBooleanResult(upstream: Observable<ApiResponse<Boolean>>): Boolean = awaitNetResult(upstream)

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls still create a single
        // repository.
        val instance: FuturesAssetModeRepository by lazy { FuturesAssetModeRepository() }
    }
}
