/*
 * Supplies the banner fragment's data. A BannerDataSource over the HomeRepository singleton is
 * built lazily, its shared banner flow is exposed, and refreshes run in the inherited scope
 * helper.
 */
package com.ixlatix.app.home.banner

import com.ixlatix.mvvm.repo.HomeRepository
import app.viewmodel.silent.SilentErrorViewModel

class HomeBannerViewModel : SilentErrorViewModel() {

    private val lazyBannerRepo by lazy {
        createBannerRepo()
    }

    private fun getBannerRepo(): BannerDataSource = lazyBannerRepo

    private fun createBannerRepo(): BannerDataSource {
        return BannerDataSource(HomeRepository.getInstance())
    }

    /**
     * Initialising this property forces the lazy data source to be created during construction.
     */
    val banners = getBannerRepo().banners

    fun refreshBanners() {
        scope {
            getBannerRepo().refresh()
        }
    }
}
