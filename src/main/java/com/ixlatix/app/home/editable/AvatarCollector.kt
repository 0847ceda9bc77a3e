/*
 * Updates the home header's user icon from user-info updates, ignoring the reward-activity half of
 * the pair.
 */
package com.ixlatix.app.home.editable

import com.ixlatix.app.utils.AppSession
import com.ixlatix.client.R
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvp.model.entity.activity.NewUserRewardActivityEntity

internal class AvatarCollector(
    private val fragment: EditableHomeFragment
) {
    suspend fun onUserInfo(value: Pair<UserInfoEntity?, NewUserRewardActivityEntity?>) {
        val userInfo = value.first
        when {
            // Without a session token the fixed user-center icon wins, even when user info is
            // present.
            !AppSession.hasUserToken() -> {
                // Safe calls skip the update once the view binding is gone.
                fragment._binding?.ivArrow?.setImageResource(R.drawable.home_user_center)
            }
            userInfo != null -> fragment.loadAvatar(userInfo.avatar)
        }
    }
}
