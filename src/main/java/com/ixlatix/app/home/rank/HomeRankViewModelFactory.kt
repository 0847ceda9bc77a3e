/*
 * Builds a HomeRankViewModel with a fixed RankPage for ViewModelProvider, and maps a caller's page
 * name to that RankPage.
 */
package com.ixlatix.app.home.rank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeRankViewModelFactory(private val page: RankPage) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts HomeRankViewModel or any of its supertypes; any other class throws.
        if (modelClass.isAssignableFrom(HomeRankViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HomeRankViewModel(page) as T
        }
        throw IllegalArgumentException("Unknown ViewModel: ${modelClass.name}")
    }

    companion object {
        fun pageFromName(fromPageName: String?): RankPage {
            // Only this exact name gives RANK; null or any other name gives HOME.
            return if (fromPageName == "榜单更多") {
                RankPage.RANK
            } else {
                RankPage.HOME
            }
        }
    }
}
