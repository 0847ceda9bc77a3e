/*
 * Suspends while passing each share data value from the model to updateShareData.
 */
package com.ixlatix.app.share

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BaseShareFragment.collectShareData(model: ShareViewModel) {
    model.shareData.collectLatest(this::updateShareData)
}
