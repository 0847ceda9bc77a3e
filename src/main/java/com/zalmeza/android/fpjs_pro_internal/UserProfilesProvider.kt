/*
 * Reports the number of user profiles, whether this is a managed profile and whether the current
 * user is the system user. If the lookup fails, it returns an info with all three fields null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build
import android.os.UserManager

internal class UserProfilesProvider(
    private val userManager: UserManager?,
) : UserProfilesInfoProvider {

    override fun getUserProfilesInfo(): UserProfilesInfo {
        // Runs the block with a timeout and falls back to an empty info on any error
        return ResultUnwrap.unwrapOr(
            setPivotYN16904 {
                computeUserProfilesInfo()
            },
            UserProfilesInfo(null, null, null),
        )
    }

    private fun computeUserProfilesInfo(): UserProfilesInfo {
        val userProfileCount = userManager!!.userProfiles.size
        // isManagedProfile is read only on API 30 (R) and later; on older versions the field stays
        // null.
        val managedProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            userManager!!.isManagedProfile
        } else {
            null
        }

        val deviceOwner = userManager!!.isSystemUser

        return UserProfilesInfo(userProfileCount, managedProfile, deviceOwner)
    }
}
