/*
 * Fetches analysis data from PnlAnalysisApi: overview, details, monthly, summary, today and
 * converted equity. For most calls the account type picks the TOTAL or SPOT endpoint. Each public
 * suspend method switches to the IO dispatcher and calls the lazily created service. Every
 * response goes through unwrapResponse, which throws on failure. List results fall back to empty
 * lists when the data is null.
 */
package com.ixlatix.app.assets.pnlanalyze.repo

import com.ixlatix.app.MyApplication
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisDetailV2Entity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisMonthlyEntity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisOverviewV2Entity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisSummaryV2Entity
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetPnlRepository {
    /**
     * The service is created once per repository, on the first getApi call rather than at
     * construction.
     */
    private val apiLazy = lazy { createApi() }

    private fun getApi(): PnlAnalysisApi {
        return apiLazy.value
    }

    // Normalizes both ends to the start of day and keeps the end no later than yesterday.
    private fun clampRange(from: Long, to: Long): Pair<Long, Long> {
        val tz = "Asia/Shanghai"
        val f = DateUtils.getStartOfDayMillis(from, tz)
        val t = DateUtils.getStartOfDayMillis(to, tz)
        // Taking 24 hours off the corrected current time gives the start of the previous day as
        // the latest allowed end.
        val maxTo = DateUtils.getStartOfDayMillis(DateUtils.getCorrectedTimeMillis() - 24 * 60 * 60 * 1000L, tz)
        val cappedTo = if (t <= maxTo) t else maxTo
        // If the start falls after the capped end, both ends collapse to it; for example, from and
        // to both today become yesterday to yesterday.
        return if (f <= cappedTo) Pair(f, cappedTo) else Pair(cappedTo, cappedTo)
    }

    private fun <T> unwrapResponse(response: ApiResponse<T>): T {
        // A non-success response becomes a thrown ApiException, so callers only receive data from
        // successful responses.
        if (!response.isSuccess) {
            throw ApiException.builder(response)
        }
        return response.data
    }

    suspend fun fetchDistribution(accountType: AssetPnlAccountType): SpotPnlAnalysisOverviewV2Entity = withContext(Dispatchers.IO) {
        if (accountType == AssetPnlAccountType.TOTAL) {
            unwrapResponse(getApi().fetchTotalOverview())
        } else {
            unwrapResponse(getApi().fetchSpotOverview())
        }
    }

    suspend fun fetchDetail(accountType: AssetPnlAccountType, from: Long, to: Long): List<SpotPnlAnalysisDetailV2Entity> {
        // Only the TOTAL range is clamped, and SPOT requests pass the caller's timestamps through
        // unchanged.
        val r = if (accountType == AssetPnlAccountType.TOTAL) clampRange(from, to) else Pair(from, to)
        return withContext(Dispatchers.IO) {
            val res = if (accountType == AssetPnlAccountType.TOTAL) {
                unwrapResponse(getApi().fetchTotalDetails(r.first, r.second))
            } else {
                unwrapResponse(getApi().fetchSpotDetails(from, to))
            }
            res ?: emptyList()
        }
    }

    suspend fun fetchMonthly(accountType: AssetPnlAccountType): List<SpotPnlAnalysisMonthlyEntity> = withContext(Dispatchers.IO) {
        val res = if (accountType == AssetPnlAccountType.TOTAL) {
            unwrapResponse(getApi().fetchTotalMonthly())
        } else {
            unwrapResponse(getApi().fetchSpotMonthly())
        }
        res ?: emptyList()
    }

    suspend fun fetchSummary(accountType: AssetPnlAccountType): SpotPnlAnalysisSummaryV2Entity = withContext(Dispatchers.IO) {
        if (accountType == AssetPnlAccountType.TOTAL) {
            unwrapResponse(getApi().fetchTotalSummary())
        } else {
            unwrapResponse(getApi().fetchSpotSummary())
        }
    }

    /**
     * Here the account type is a raw string forwarded with the optional currency, with no endpoint
     * choice.
     */
    suspend fun fetchToday(accountType: String, currency: String?): SpotPnlAnalysisTodayEntity = withContext(Dispatchers.IO) {
        unwrapResponse(getApi().fetchTodayAnalysis(accountType, currency))
    }

    suspend fun fetchUsdtTotalEquity(): String? = withContext(Dispatchers.IO) {
        val list = unwrapResponse(getApi().fetchConvertOverview())
        // The currency match ignores case and the first match wins; the result is null for a null
        // list, no USDT entry or a null total.
        list?.firstOrNull { it.currency.equals("USDT", ignoreCase = true) }?.total
    }

    companion object {
        private fun createApi(): PnlAnalysisApi {
            return MyApplication.getRepositoryManager().createService(PnlAnalysisApi::class.java)
        }
    }
}
