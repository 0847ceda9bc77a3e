/*
 * Suspends while passing each nickname from the model to updateNickName.
 */
package com.ixlatix.app.share

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BaseShareFragment.collectNickName(model: ShareViewModel) {
    model.nickName.collectLatest(this::updateNickName)
}
