/*
 * Refreshing the home page only asks the repository to report stale device info.
 */
package com.ixlatix.app.home

import com.ixlatix.mvvm.repo.HomeRepository

/**
 * Home 页刷新用例。
 */
class HomeRefreshUseCase(
    private val repository: HomeRepository,
) {
    suspend fun refresh() {
        repository.reportDeviceInfoIfStale()
    }
}
