/*
 * Suspends while passing each poster URL from the model to updatePosterUrl.
 */
package com.ixlatix.app.share

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BaseShareFragment.collectPosterUrl(model: ShareViewModel) {
    model.posterUrl.collectLatest(this::updatePosterUrl)
}
