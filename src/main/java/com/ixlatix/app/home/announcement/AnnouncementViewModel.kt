/*
 * Builds a feed over the shared repository instance and exposes its announcements to the screen.
 */
package com.ixlatix.app.home.announcement

import com.ixlatix.mvvm.repo.AnnouncementRepository
import app.viewmodel.silent.SilentErrorViewModel

class AnnouncementViewModel : SilentErrorViewModel() {
    private val feed =
        AnnouncementFeed(
            AnnouncementRepository.instance,
        )

    val announcements = feed.announcements

    fun syncAnnouncements() {
        scope {
            // Called without a limit, so the feed's default of Int.MAX_VALUE applies.
            feed.fetchAnnouncements()
        }
    }
}
