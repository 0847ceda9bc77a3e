/*
 * Deletes the current user's mask-count rows for the given feature ids, returning early on an
 * empty list without touching the DAO.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.HomeFeatureMaskCount

suspend fun HomeRepository.deleteMaskCount(features: List<HomeFeatureMaskCount>) {
    if (features.isEmpty()) return
    getHomeFeatureMaskCountDao().deleteByUserIdAndFeatureIds(
        getUserIdState().value, features.map { it.id })
}
