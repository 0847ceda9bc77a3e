/*
 * Loads "FIXED" earning data from AssetsRepository and publishes it on two MutableSharedFlows:
 * recommended activities as raw responses, and the user's holdings mapped to EarnFlexibleItem. The
 * public buildItem turns a recommended response into the same row type, and its rate fields depend
 * on how many lock positions exist. The flows have no replay, so a collector must subscribe before
 * a fetch emits or it misses that result.
 */
package com.ixlatix.mvp.ui.fragment.assets

import com.ixlatix.mvp.model.entity.assets.AssetEarnActivityResponse
import com.ixlatix.mvp.model.entity.assets.AssetProfitSummary
import com.ixlatix.mvp.ui.adapter.asset.EarnFlexibleItem
import com.ixlatix.mvvm.repo.AssetsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import app.viewmodel.silent.SilentErrorViewModel

class FixedEarningViewModel : SilentErrorViewModel() {
    //推荐列表Flow
    val recommendListFlow = MutableSharedFlow<List<AssetEarnActivityResponse>>()

    //用户列表Flow
    val userListFlow = MutableSharedFlow<List<EarnFlexibleItem>>()

    private val repository by lazy { AssetsRepository.instance }

    fun buildItem(response: AssetEarnActivityResponse): EarnFlexibleItem {
        // Currency, id and alias come from the first lock position only; missing values become ""
        // and a missing id stays null.
        val currency = response.fixedLockPosList?.firstOrNull()?.currency ?: ""
        val icon = response.icon
        val activityId = response.fixedLockPosList?.firstOrNull()?.id
        val displayAlias = response.fixedLockPosList?.firstOrNull()?.displayAlias ?: ""

        var minRate: String? = null
        var maxRate: String? = null
        var rightValue: String? = null

        val list = response.fixedLockPosList
        if (!list.isNullOrEmpty()) {
            // One position puts its profitRate into profitRate and leaves the range null. Two or
            // more fill the range and leave profitRate null: rates "5", "8.5", "abc" give start
            // "5.0" and end "8.5". Unparsable rates are dropped, and if none parse, both ends stay
            // null.
            if (list.size == 1) {
                rightValue = list.last().profitRate
            } else {
                // 汇总所有 profitRate
                val rateList = list.mapNotNull { it.profitRate }
                val rateDoubleList = rateList.mapNotNull { it.toDoubleOrNull() }

                if (rateDoubleList.isNotEmpty()) {
                    maxRate = rateDoubleList.maxOrNull()?.toString()
                    minRate = rateDoubleList.minOrNull()?.toString()
                }
            }
        }

        return EarnFlexibleItem(
            currency = currency,
            currencyIcon = icon,
            positions =  0,
            amount = "0",
            todayEarnings = null,
            estApy = null,
            cumulativeEarnings = null,
            profitRangeEnd = maxRate,
            profitRangeStart = minRate,
            profitRate = rightValue,
            id = activityId ,
            displayAlias = displayAlias,
        )
    }



    /**
     * A null or non-numeric record count gives 0 positions, and a null amount gives "0"; maxRate
     * is used as estApy.
     */
    private fun buildEarnItem(summary: AssetProfitSummary): EarnFlexibleItem = EarnFlexibleItem(
        currency = summary.currency,
        currencyIcon = summary.icon,
        positions = summary.joiningRecordCount?.toIntOrNull() ?: 0,
        amount = summary.totalJoiningAmount ?: "0",
        todayEarnings = summary.todayProfit,
        estApy = summary.maxRate,
        cumulativeEarnings = summary.totalProfit,
        displayAlias = summary.displayAlias
    )

    fun fetchFixedEarningRecommendList() {
        scope {
            val list = repository.earnRecommendListActivity("FIXED")
            // A null repository result is emitted as an empty list, so collectors still get a
            // value.
            recommendListFlow.emit(list ?: emptyList())
        }
    }

    fun fetchFixedEarningUserList() {
        scope {
            // Null summaries are dropped before mapping.
            val items = repository.profitSummary("FIXED").filterNotNull().map(::buildEarnItem)
            userListFlow.emit(items)
        }
    }
}
