/*
 * Suspends while passing each user info from the model to updateUserInfo.
 */
package com.ixlatix.app.share

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BaseShareFragment.collectUserInfo(model: ShareViewModel) {
    model.userInfo.collectLatest(this::updateUserInfo)
}
