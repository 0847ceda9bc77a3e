/*
 * Wraps HomeRepository for banners. Callers collect the repository's shared banner list, and
 * refresh asks the repository to sync it.
 */
package com.ixlatix.app.home.banner

import com.ixlatix.mvp.model.entity.CustomAdViewsInfo
import com.ixlatix.mvvm.repo.HomeRepository
import kotlinx.coroutines.flow.SharedFlow

class BannerDataSource(
    private val repository: HomeRepository,
) {
    /**
     * Banner list held by the repository.
     */
    val banners: SharedFlow<List<CustomAdViewsInfo>> = repository.getAdsState()

    /**
     * Returns nothing: a synced list can reach callers only through banners.
     */
    suspend fun refresh() {
        repository.syncBigBanner()
    }
}
