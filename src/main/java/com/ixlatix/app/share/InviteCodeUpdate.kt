/*
 * Shows the invite code in the second text view; null leaves it empty.
 */
package com.ixlatix.app.share

/**
 * 更新邀请码
 */
internal fun BaseShareFragment.updateInviteCode(inviteCode: String?) {
    baseBinding.textSecond.text = inviteCode
}
