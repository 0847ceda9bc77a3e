/*
 * Loads two lists of flexible "DEFI" earning data from AssetsRepository and publishes them on
 * shared flows that the UI collects through userFlow and recommendFlow.
 * fetchFlexibleEarningUserList turns each non-null profit summary into an EarnFlexibleItem before
 * emitting it. fetchFlexibleEarningRecommendList emits the raw activity responses, which callers
 * can convert one by one with toRecommendItem. Both fetches run their repository call and emit
 * inside the block given to scope.
 */
package com.ixlatix.mvp.ui.fragment.assets

import com.ixlatix.mvp.model.entity.assets.AssetEarnActivityResponse
import com.ixlatix.mvp.model.entity.assets.AssetProfitSummary
import com.ixlatix.mvp.ui.adapter.asset.EarnFlexibleItem
import com.ixlatix.mvvm.repo.AssetsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import app.viewmodel.silent.SilentErrorViewModel

class FlexibleEarningViewModel : SilentErrorViewModel() {

    /**
     * The repository is resolved from AssetsRepository.instance on first access, not when the view
     * model is built.
     */
    private val repositoryLazy = lazy { createRepository() }

    private val repository: AssetsRepository
        get() = repositoryLazy.value

    /**
     * Both flows are created with no replay and no buffer, so an emit with no active collector
     * drops the list; collectors should be subscribed before the fetch methods are called.
     */
    private val userListFlow = MutableSharedFlow<List<EarnFlexibleItem>>()
    private val recommendListFlow = MutableSharedFlow<List<AssetEarnActivityResponse>>()

    fun fetchFlexibleEarningUserList() {
        scope {
            val summaries = repository.profitSummary("DEFI").filterNotNull()
            userListFlow.emit(
                summaries.map { summary -> mapSummaryToItem(summary) }
            )
        }
    }

    fun fetchFlexibleEarningRecommendList() {
        scope {
            val apiList = repository.earnRecommendListActivity("DEFI")
            recommendListFlow.emit(apiList)
        }
    }

    /**
     * Null or non-numeric joiningRecordCount becomes 0 positions ("3" gives 3, "abc" gives 0), and
     * a null totalJoiningAmount becomes "0". The other fields are copied as they are and may stay
     * null.
     */
    private fun mapSummaryToItem(summary: AssetProfitSummary): EarnFlexibleItem {
        return EarnFlexibleItem(
            currency = summary.currency,
            currencyIcon = summary.icon,
            positions = summary.joiningRecordCount?.toIntOrNull() ?: 0,
            amount = summary.totalJoiningAmount ?: "0",
            todayEarnings = summary.todayProfit,
            estApy = summary.maxRate,
            cumulativeEarnings = summary.totalProfit,
            displayAlias = summary.displayAlias
        )
    }

    /**
     * Builds a display item for a recommended activity. The first defiPosList entry supplies
     * currency, id and alias. A single entry gives a fixed profitRate. Several entries give a
     * min/max range instead. An empty or null list leaves currency and alias as "" and every rate
     * field null.
     */
    fun toRecommendItem(response: AssetEarnActivityResponse): EarnFlexibleItem {
        val defiPosList = response.defiPosList
        val primaryActivity = defiPosList?.firstOrNull()
        val fixedRate = defiPosList
            ?.singleOrNull()
            ?.takeIf { defiPosList.size == 1 }
            ?.profitRate
        // Only used with more than one entry, and null or unparseable rates are skipped. For
        // example, rates "0.05", "0.12" and "x" give start "0.05" and end "0.12". If none parse,
        // both ends stay null. Values are re-rendered by Double.toString, so "5" becomes "5.0".
        val rateRange = defiPosList
            ?.takeIf { it.size > 1 }
            ?.mapNotNull { it.profitRate }
            ?.mapNotNull { raw -> raw.toDoubleOrNull() }
            ?.takeIf { it.isNotEmpty() }
            ?.let { values ->
                Pair(values.maxOrNull()?.toString(), values.minOrNull()?.toString())
            }

        val rawName = primaryActivity?.currency ?: ""
        return EarnFlexibleItem(
            currency = rawName,
            currencyIcon = response.icon,
            positions = 0,
            amount = "0",
            todayEarnings = null,
            estApy = null,
            cumulativeEarnings = null,
            profitRangeEnd = rateRange?.first,
            profitRangeStart = rateRange?.second,
            profitRate = fixedRate,
            id = primaryActivity?.id,
            displayAlias = primaryActivity?.displayAlias ?: ""
        )
    }

    val userFlow: MutableSharedFlow<List<EarnFlexibleItem>>
        get() = userListFlow

    val recommendFlow: MutableSharedFlow<List<AssetEarnActivityResponse>>
        get() = recommendListFlow

    private fun createRepository(): AssetsRepository {
        return AssetsRepository.instance
    }
}
