/*
 * Suspends while passing each showLogo flag, with the model, to updateLogoVisibility.
 */
package com.ixlatix.app.share

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BaseShareFragment.collectShowLogo(model: ShareViewModel) {
    model.showLogo.collectLatest { updateLogoVisibility(model, it) }
}
