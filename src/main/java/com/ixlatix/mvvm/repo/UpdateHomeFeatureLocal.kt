/*
 * Starts two concurrent jobs in the receiver scope and returns their Deferreds; callers must await
 * them to see completion or failures.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.database.entity.HomeFeatureMaskCount
import com.ixlatix.app.utils.UserConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.updateHomeFeatureLocal(repository: HomeRepository, features: List<HomeFeature>): List<Deferred<Unit>> {
    return listOf(
        async {
            // Only refresh-flagged features get a HomeFeatureMaskCount row for the current user,
            // inserted one at a time.
            features
                .filter { feature -> feature.refreshFlag }
                .map { feature ->
                    HomeFeatureMaskCount(
                        feature.id,
                        UserConfigManager.getCurrentUserId(),
                        feature.name
                    )
                }
                .let { counts ->
                    counts.forEach { repository.getHomeFeatureMaskCountDao().insert(it) }
                }
        },
        async {
            // Saves the full list, flagged or not.
            repository.saveHomeFeatures(features)
        })
}
