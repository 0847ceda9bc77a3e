/*
 * Pairs a last-sync timestamp with a nullable list of default share posters.
 */
package com.ixlatix.mvp.model.entity.share

import com.ixlatix.app.database.entity.ShareDefaultPoster

data class SharePosterDefaultSync(
    val lastSyncTime: Long,
    val list: List<ShareDefaultPoster>?
)
