/*
 * Suspends while passing each invite code from the model to updateInviteCode.
 */
package com.ixlatix.app.share

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BaseShareFragment.collectInviteCode(model: ShareViewModel) {
    model.inviteCode.collectLatest(this::updateInviteCode)
}
