/*
 * Wraps the announcement repository, exposing its announcement flow and asking it to sync, with no
 * limit by default.
 */
package com.ixlatix.app.home.announcement

import com.ixlatix.mvvm.repo.AnnouncementRepository

class AnnouncementFeed(
    private val repository: AnnouncementRepository,
) {
    val announcements = repository.getAnnouncements()

    suspend fun fetchAnnouncements(limit: Int = Int.MAX_VALUE) {
        repository.syncAnnouncements(limit)
    }
}
