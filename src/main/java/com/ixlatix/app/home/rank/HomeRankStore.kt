/*
 * Passes rank requests through to HomeRankRepository and re-exposes its flows. selectRank stores
 * the chosen RankInfo in a shared RankSession, and loadCurrentRank later syncs that RankInfo with
 * doLoop set. loadCurrentRank does nothing if no RankInfo was selected.
 */
package com.ixlatix.app.home.rank

import com.ixlatix.mvvm.repo.HomeRankRepository

class HomeRankStore(
    private val repository: HomeRankRepository,
    private val session: RankSession
) {

    val orderInfos = repository.rankOrderFlow
    val loadingState = repository.enabledFlow
    val rankEvents = repository.rankSyncFlow

    fun loadRankItems(rankType: String) = repository.getRankFlow(rankType)

    fun selectRank(rankInfo: RankInfo) {
        session.rankInfo = rankInfo
    }

    fun isRegularRank(rankInfo: RankInfo): Boolean {
        // A rank is regular only if its type has no "favorite" substring, so "favorite_hot" is not
        // regular.
        return !rankInfo.type.contains("favorite")
    }

    suspend fun loadCurrentRank() {
        val rankInfo = session.rankInfo ?: return
        repository.syncRank(rankInfo, doLoop = true)
    }

    suspend fun refreshRank(rankInfo: RankInfo, doLoop: Boolean) {
        repository.syncRank(rankInfo, doLoop)
    }

    suspend fun loadNextPage() {
        repository.syncRankTabs()
    }

    companion object
}
