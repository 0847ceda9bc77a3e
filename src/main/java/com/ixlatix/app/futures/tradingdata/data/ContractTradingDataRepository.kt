/*
 * Fetches futures trading statistics for one symbol (open-interest holdings, long/short ratios,
 * liquidations and an aggregated liquidation map) from a network API on the IO dispatcher and maps
 * each response into a domain model. Callers use the one shared instance; it also holds a
 * MutableStateFlow per dataset. Only refreshSupportedSymbols writes into its flow here; the other
 * fetch methods return their result and leave their flows to callers. Each fetch throws
 * ApiException when the response reports failure, and returns null when the body or its key fields
 * are missing.
 */
package com.ixlatix.app.futures.tradingdata.data

import com.ixlatix.app.MyApplication
import com.ixlatix.app.futures.tradingdata.domain.model.LongShortRatioScene
import com.ixlatix.app.futures.tradingdata.domain.model.TradingDataInterval
import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import tradingapi.TradingDataApi
import app.market2.HoldingDetails
import app.market2.HoldingOverview
import app.market2.LiquidationDetails
import app.market2.LiquidationMap
import app.market2.LiquidationOverview
import app.market2.LongShortRatioDetails
import app.market2.LongShortRatioOverview

/**
 * The constructor is private, so the only way to get this class is the companion's instance.
 */
class ContractTradingDataRepository private constructor() {

    /**
     * Looking up the API service is put off until the first request, and the default lazy mode
     * runs that lookup only once across threads.
     */
    private val apiLazy = lazy { createApi() }
    private val api: TradingDataApi
        get() = apiLazy.value

    @Volatile
    private var refreshing = false

    /**
     * Null means the symbols have not loaded yet; it stays null if every refresh fails.
     */
    private val supportedSymbols = MutableStateFlow<Set<String>?>(null)
    private val holdingOverview = MutableStateFlow<HoldingOverview?>(null)
    private val longShortRatioOverview = MutableStateFlow<LongShortRatioOverview?>(null)
    private val liquidationOverview = MutableStateFlow<LiquidationOverview?>(null)
    private val aggregatedLiquidationMap = MutableStateFlow<LiquidationMap?>(null)
    private val holdingDetails = MutableStateFlow<HoldingDetails?>(null)
    private val holdingAccountRatioDetails = MutableStateFlow<LongShortRatioDetails?>(null)
    private val accountRatioDetails = MutableStateFlow<LongShortRatioDetails?>(null)
    private val liquidationDetails = MutableStateFlow<LiquidationDetails?>(null)

    /**
     * Each getter returns the mutable flow itself, so any holder can write to it as well as
     * collect from it.
     */
    fun getSupportedSymbolsFlow(): MutableStateFlow<Set<String>?> = supportedSymbols

    fun getHoldingOverviewFlow(): MutableStateFlow<HoldingOverview?> = holdingOverview

    fun getLongShortRatioOverviewFlow(): MutableStateFlow<LongShortRatioOverview?> =
        longShortRatioOverview

    fun getLiquidationOverviewFlow(): MutableStateFlow<LiquidationOverview?> = liquidationOverview

    fun getAggregatedLiquidationMapFlow(): MutableStateFlow<LiquidationMap?> = aggregatedLiquidationMap

    fun getHoldingDetailsFlow(): MutableStateFlow<HoldingDetails?> = holdingDetails

    fun getHoldingAccountRatioDetailsFlow(): MutableStateFlow<LongShortRatioDetails?> =
        holdingAccountRatioDetails

    fun getAccountRatioDetailsFlow(): MutableStateFlow<LongShortRatioDetails?> =
        accountRatioDetails

    fun getLiquidationDetailsFlow(): MutableStateFlow<LiquidationDetails?> = liquidationDetails

    suspend fun refreshSupportedSymbols() = withContext(Dispatchers.IO) {
        // Skip while another refresh is still running
        val acquired = synchronized(this@ContractTradingDataRepository) {
            // Check and set happen together under the lock, so of two overlapping calls exactly
            // one proceeds. The other returns at once without waiting, so it does not bring back a
            // fresh list.
            if (refreshing) false else { refreshing = true; true }
        }
        if (!acquired) return@withContext
        try {
            // Converting to a set drops duplicate symbols; on any exception the previous value is
            // kept.
            supportedSymbols.value = api.getSupportedSymbols().toSet()
        } catch (_: Exception) {
        } finally {
            // Cleared in finally so a failed request does not block every later refresh.
            refreshing = false
        }
    }

    suspend fun getHoldingOverview(symbol: String): HoldingOverview? = withContext(Dispatchers.IO) {
        val overview = api.getHoldingOverview(symbol).requireBody()?.overview ?: return@withContext null
        // Counted as empty only when both timestamp and holdingUSD are null; if either is present
        // the overview is mapped.
        if (overview.timestamp == null && overview.holdingUSD == null) null else overview.toHoldingOverview()
    }

    suspend fun getLongShortRatioOverview(symbol: String): LongShortRatioOverview? = withContext(Dispatchers.IO) {
        val overview = api.getLongShortRatioOverview(symbol).requireBody()?.overview ?: return@withContext null
        // A missing timestamp becomes an empty string. Each window is converted on its own, so a
        // result can have 1h present and 24h null.
        if (overview.timestamp == null && overview.longPercent1h == null) null else LongShortRatioOverview(
            overview.timestamp ?: "",
            overview.longPercent1h?.toLongShortPercent(),
            overview.longPercent4h?.toLongShortPercent(),
            overview.longPercent12h?.toLongShortPercent(),
            overview.longPercent24h?.toLongShortPercent()
        )
    }

    suspend fun getLiquidationOverview(symbol: String): LiquidationOverview? = withContext(Dispatchers.IO) {
        val overview = api.getLiquidationOverview(symbol).requireBody()?.overview ?: return@withContext null
        if (overview.timestamp == null && overview.liquidation1h == null) null else LiquidationOverview(
            overview.timestamp ?: "",
            overview.liquidation1h?.toLiquidationAmount(),
            overview.liquidation4h?.toLiquidationAmount(),
            overview.liquidation12h?.toLiquidationAmount(),
            overview.liquidation24h?.toLiquidationAmount()
        )
    }

    suspend fun getAggregatedLiquidationMap(symbol: String): LiquidationMap? = withContext(Dispatchers.IO) {
        val data = api.getAggregatedLiquidationMap(symbol).requireBody()
        // Counted as empty only when ts and lp are null and prices is null or empty.
        if (data == null || (data.ts == null && data.lp == null && data.prices.isNullOrEmpty())) {
            null
        } else {
            data.toLiquidationAggregatedMap()
        }
    }

    suspend fun getHoldingDetails(symbol: String, interval: TradingDataInterval): HoldingDetails? = withContext(Dispatchers.IO) {
        val details = api.getHoldingDetails(symbol, interval.value).requireBody()?.details ?: return@withContext null
        // Only times decides emptiness; missing prices or holdings become empty lists, so their
        // lengths may differ from times.
        if (details.times.isNullOrEmpty()) null else HoldingDetails(
            times = details.times,
            prices = details.prices.orEmpty(),
            holdings = details.holdings.orEmpty()
        )
    }

    suspend fun getLongShortRatioDetails(
        symbol: String,
        interval: TradingDataInterval,
        scene: LongShortRatioScene
    ): LongShortRatioDetails? = withContext(Dispatchers.IO) {
        val response = api.getLongShortRatioDetails(symbol, interval.value, scene.value).requireBody()
        // The scene picks which response field is read; every scene except TOP_HOLDING_ACCOUNT
        // reads topAccountDetails.
        val details = if (scene == LongShortRatioScene.TOP_HOLDING_ACCOUNT) {
            response?.topHoldingAccountDetails
        } else {
            response?.topAccountDetails
        }

        if (details == null || details.times.isNullOrEmpty()) {
            null
        } else {
            LongShortRatioDetails(
                times = details.times,
                longSide = details.longSide.orEmpty(),
                shortSide = details.shortSide.orEmpty(),
                longSideRatio = details.longSideRatio.orEmpty()
            )
        }
    }

    suspend fun getLiquidationDetails(symbol: String, interval: TradingDataInterval): LiquidationDetails? = withContext(Dispatchers.IO) {
        val details = api.getLiquidationDetails(symbol, interval.value).requireBody()?.details ?: return@withContext null
        if (details.times.isNullOrEmpty()) null else LiquidationDetails(
            times = details.times,
            prices = details.prices.orEmpty(),
            longSide = details.longSide.orEmpty(),
            shortSide = details.shortSide.orEmpty()
        )
    }

    private fun createApi(): TradingDataApi {
        return MyApplication.getRepositoryManager().getService(TradingDataApi::class.java)
    }

    /**
     * A failed response throws. A successful one with null data returns null, which each caller
     * turns into a null result.
     */
    private fun <T> ApiResponse<T>.requireBody(): T? {
        if (!isSuccess) {
            throw ApiException.builder(this)
        }
        return data
    }

    companion object {
        /**
         * Created on first access under a lock, so concurrent callers share one instance.
         */
        val instance: ContractTradingDataRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ContractTradingDataRepository()
        }
    }
}
